// Stand-in for the WordPress site the app reads: answers the REST API calls of ApiService, the pages and the featured image, from stubs/data/site.json (run from the repo root).
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class StubSite {
    private static final String DATA = "stubs/data/";
    private final HttpServer server;
    private final JsonObject data;
    private final String site;
    private int lastCommentId;

    private StubSite(int port) throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(DATA + "site.json")), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonObject c : all("comments")) lastCommentId = Math.max(lastCommentId, c.get("id").getAsInt());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        site = "http://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the site on 127.0.0.1:port (0 picks a free port); comments posted are kept until stop. */
    public static StubSite start(int port) throws IOException {
        return new StubSite(port);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stub site on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).site);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        try {
            if (path.equals("/wp-json/wp/v2/categories")) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : all("categories")) {
                    JsonObject o = c.deepCopy();
                    int count = 0;
                    for (JsonObject p : all("posts")) if (p.getAsJsonArray("categories").contains(c.get("id"))) count++;
                    o.addProperty("count", count);
                    list.add(o);
                }
                paged(ex, list, q, null);
            } else if (path.equals("/wp-json/wp/v2/posts")) {
                List<JsonObject> list = new ArrayList<>();
                String search = q.containsKey("search") ? q.get("search").toLowerCase() : null;
                for (JsonObject p : all("posts")) {
                    if (q.containsKey("categories") && !p.getAsJsonArray("categories").contains(new JsonPrimitive(Integer.parseInt(q.get("categories"))))) continue;
                    if ("true".equals(q.get("sticky")) && !p.get("sticky").getAsBoolean()) continue;
                    if (search != null && !(p.get("title").getAsString() + " " + p.get("content").getAsString()).toLowerCase().contains(search)) continue;
                    list.add(post(p, false));
                }
                list.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
                paged(ex, list, q, "rest_post_invalid_page_number");
            } else if (path.startsWith("/wp-json/wp/v2/posts/")) {
                JsonObject p = find(all("posts"), path.substring(21));
                if (p == null) error(ex, 404, "rest_post_invalid_id");
                else json(ex, 200, post(p, q.containsKey("_embed")));
            } else if (path.equals("/wp-json/wp/v2/comments") && ex.getRequestMethod().equals("POST")) {
                addComment(ex, form(new BufferedReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).lines().collect(Collectors.joining("\n"))));
            } else if (path.equals("/wp-json/wp/v2/comments")) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : all("comments")) {
                    if (c.get("post").getAsString().equals(q.get("post")) && (!q.containsKey("parent") || c.get("parent").getAsString().equals(q.get("parent")))) list.add(comment(c));
                }
                list.sort((a, b) -> a.get("date").getAsString().compareTo(b.get("date").getAsString()));
                paged(ex, list, q, null);
            } else if (path.equals("/wp-json/wp-api-menus/v2/menus")) {
                JsonArray out = new JsonArray();
                for (JsonObject m : all("menus")) {
                    JsonObject o = new JsonObject();
                    o.add("id", m.get("id"));
                    o.add("name", m.get("name"));
                    out.add(o);
                }
                json(ex, 200, out);
            } else if (path.startsWith("/wp-json/wp-api-menus/v2/menus/")) {
                JsonObject m = find(all("menus"), path.substring(31));
                if (m == null) error(ex, 404, "json_menu_invalid_id");
                else {
                    JsonObject o = m.deepCopy();
                    o.add("items", items(m.getAsJsonArray("items")));
                    json(ex, 200, o);
                }
            } else if (path.equals("/wp-content/uploads/image.png")) {
                send(ex, 200, "image/png", Files.readAllBytes(Paths.get(DATA + "image.png")));
            } else {
                for (JsonObject p : all("pages")) {
                    if (path.equals("/" + p.get("slug").getAsString() + "/")) {
                        String title = p.get("title").getAsString();
                        send(ex, 200, "text/html; charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                                + "</title></head><body><h1>" + title + "</h1>" + p.get("content").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
                error(ex, 404, "rest_no_route");
            }
        } catch (RuntimeException e) {
            error(ex, 400, "rest_invalid_param");
        }
    }

    private void addComment(HttpExchange ex, Map<String, String> f) throws IOException {
        if (!f.containsKey("post") || find(all("posts"), f.get("post")) == null) {
            error(ex, 400, "rest_comment_invalid_post_id");
        } else if (f.get("content") == null || f.get("content").trim().isEmpty()) {
            error(ex, 400, "rest_comment_content_invalid");
        } else {
            JsonObject c = new JsonObject();
            c.addProperty("id", ++lastCommentId);
            c.addProperty("post", Integer.parseInt(f.get("post")));
            c.addProperty("parent", Math.max(0, Integer.parseInt(f.getOrDefault("parent", "0"))));
            c.addProperty("author_name", f.getOrDefault("author_name", ""));
            c.addProperty("date", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            c.addProperty("content", f.get("content"));
            data.getAsJsonArray("comments").add(c);
            json(ex, 201, comment(c));
        }
    }

    private JsonObject post(JsonObject p, boolean embed) {
        String id = p.get("id").getAsString();
        String text = p.get("content").getAsString().replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        String[] words = text.split(" ");
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("date", p.get("date"));
        o.addProperty("link", site + p.get("slug").getAsString() + "/");
        o.add("title", rendered(p.get("title").getAsString()));
        o.add("excerpt", rendered("<p>" + (words.length <= 20 ? text : String.join(" ", Arrays.copyOf(words, 20)) + " [&hellip;]") + "</p>\n"));
        o.add("content", rendered(p.get("content").getAsString()));
        o.add("categories", p.get("categories"));
        o.add("sticky", p.get("sticky"));
        o.addProperty("jetpack_featured_media_url", site + "wp-content/uploads/image.png");
        o.add("_links", new Gson().toJsonTree(one("replies", Arrays.asList(one("href", site + "wp-json/wp/v2/comments?post=" + id)))));
        if (embed) o.add("_embedded", new Gson().toJsonTree(one("author", Arrays.asList(one("name", p.get("author").getAsString())))));
        return o;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.add("content", rendered("<p>" + c.get("content").getAsString() + "</p>\n"));
        return o;
    }

    /** A menu's item tree, urls starting with / made absolute on this site. */
    private JsonArray items(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String url = o.get("url").getAsString();
            if (url.startsWith("/")) o.addProperty("url", site + url.substring(1));
            o.add("children", items(o.has("children") ? o.getAsJsonArray("children") : new JsonArray()));
            out.add(o);
        }
        return out;
    }

    private void paged(HttpExchange ex, List<JsonObject> list, Map<String, String> q, String invalidPage) throws IOException {
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "10"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int pages = (list.size() + perPage - 1) / perPage;
        if (invalidPage != null && page > Math.max(1, pages)) {
            error(ex, 400, invalidPage);
            return;
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) out.add(list.get(i));
        ex.getResponseHeaders().set("X-WP-Total", String.valueOf(list.size()));
        ex.getResponseHeaders().set("X-WP-TotalPages", String.valueOf(pages));
        json(ex, 200, out);
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    private static JsonObject rendered(String html) {
        JsonObject o = new JsonObject();
        o.addProperty("rendered", html);
        return o;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }

    private static void error(HttpExchange ex, int status, String code) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", new Gson().toJsonTree(one("status", status)));
        json(ex, status, o);
    }

    private static void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
