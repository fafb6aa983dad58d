// Stand-in for the WordPress site the app reads: answers the REST API calls of ApiService, the pages and the featured image,
// from stubs/data/site.json (run from the repo root). It fills in what the data leaves out: slugs from titles, post dates
// (weekly from 2024-01-05 in id order), sticky false, parent 0, category counts, menu item urls from the objects they name.
package stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class StubSite {
    private static final String API = "/wp-json/wp/v2/", MENUS = "/wp-json/wp-api-menus/v2/menus";
    private final HttpServer server;
    private final String site;
    private final JsonObject data;
    private int lastCommentId;

    private StubSite(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        site = "http://localhost:" + server.getAddress().getPort() + "/";
        data = new JsonParser().parse(Files.readString(Path.of("stubs/data/site.json"))).getAsJsonObject();
        for (JsonObject p : all("pages")) p.addProperty("slug", slug(p.get("title")));
        for (JsonObject p : all("posts")) {
            p.addProperty("slug", slug(p.get("title")));
            p.addProperty("date", LocalDate.of(2024, 1, 5).plusWeeks(p.get("id").getAsInt() - 101) + "T09:00:00");
            fill(p, "sticky", false);
        }
        for (JsonObject c : all("categories")) {
            fill(c, "parent", 0);
            c.addProperty("count", all("posts").stream().filter(p -> p.getAsJsonArray("categories").contains(c.get("id"))).count());
        }
        for (JsonObject c : all("comments")) {
            fill(c, "parent", 0);
            lastCommentId = Math.max(lastCommentId, c.get("id").getAsInt());
        }
        for (JsonObject m : all("menus")) urls(m.getAsJsonArray("items"));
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
        List<JsonObject> list = new ArrayList<>();
        try {
            if (path.equals(API + "categories")) {
                paged(ex, all("categories"), q, null);
            } else if (path.equals(API + "posts")) {
                for (JsonObject p : all("posts")) {
                    if ((!q.containsKey("categories") || p.getAsJsonArray("categories").contains(new JsonPrimitive(Integer.valueOf(q.get("categories")))))
                            && (!"true".equals(q.get("sticky")) || p.get("sticky").getAsBoolean())
                            && (str(p, "title") + " " + str(p, "content")).toLowerCase().contains(q.getOrDefault("search", "").toLowerCase()))
                        list.add(post(p, false));
                }
                list.sort(Comparator.comparing((JsonObject p) -> str(p, "date")).reversed());
                paged(ex, list, q, "rest_post_invalid_page_number");
            } else if (path.startsWith(API + "posts/")) {
                JsonObject p = find("posts", path.substring(21));
                if (p == null) error(ex, 404, "rest_post_invalid_id");
                else json(ex, 200, post(p, q.containsKey("_embed")));
            } else if (path.equals(API + "comments") && ex.getRequestMethod().equals("POST")) {
                addComment(ex, form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            } else if (path.equals(API + "comments")) {
                for (JsonObject c : all("comments")) {
                    // With no post in the query no comment matches, whereas WordPress lists
                    // comments of every post when post is not given.
                    if (str(c, "post").equals(q.get("post")) && str(c, "parent").equals(q.getOrDefault("parent", str(c, "parent")))) list.add(comment(c));
                }
                // Oldest first, with any order argument ignored; WordPress lists comments newest
                // first by default.
                list.sort(Comparator.comparing(c -> str(c, "date")));
                paged(ex, list, q, null);
            } else if (path.equals(MENUS)) {
                JsonArray out = new JsonArray();
                for (JsonObject m : all("menus")) out.add(tree(Map.of("id", m.get("id"), "name", m.get("name"))));
                json(ex, 200, out);
            } else if (path.startsWith(MENUS + "/")) {
                JsonObject m = find("menus", path.substring(MENUS.length() + 1));
                if (m == null) error(ex, 404, "json_menu_invalid_id");
                else json(ex, 200, m);
            } else if (path.equals("/wp-content/uploads/image.png")) {
                send(ex, 200, "image/png", Files.readAllBytes(Path.of("stubs/data/image.png")));
            } else {
                for (JsonObject p : all("pages")) {
                    if (path.equals("/" + str(p, "slug") + "/")) {
                        send(ex, 200, "text/html; charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(p, "title")
                                + "</title></head><body><h1>" + str(p, "title") + "</h1>" + str(p, "content") + "</body></html>").getBytes(UTF_8));
                        return;
                    }
                }
                error(ex, 404, "rest_no_route");
            }
        } catch (RuntimeException e) {
            error(ex, 400, "rest_invalid_param");
        }
    }

    /**
     * Takes a comment with no login, email or author name, which WordPress's REST API refuses by
     * default with rest_comment_login_required unless a filter allows anonymous comments.
     */
    private void addComment(HttpExchange ex, Map<String, String> f) throws IOException {
        if (find("posts", f.get("post")) == null) {
            error(ex, 400, "rest_comment_invalid_post_id");
        } else if (f.getOrDefault("content", "").trim().isEmpty()) {
            error(ex, 400, "rest_comment_content_invalid");
        } else {
            JsonObject c = tree(Map.of("id", ++lastCommentId, "post", Integer.valueOf(f.get("post")),
                    "parent", Math.max(0, Integer.parseInt(f.getOrDefault("parent", "0"))), "author_name", f.getOrDefault("author_name", ""),
                    "date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")), "content", f.get("content")));
            data.getAsJsonArray("comments").add(c);
            json(ex, 201, comment(c));
        }
    }

    private JsonObject post(JsonObject p, boolean embed) {
        String text = str(p, "content").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        String[] words = text.split(" ");
        JsonObject o = tree(Map.of("link", site + str(p, "slug") + "/", "title", rendered(str(p, "title")),
                "excerpt", rendered("<p>" + (words.length <= 20 ? text : String.join(" ", Arrays.copyOf(words, 20)) + " [&hellip;]") + "</p>\n"),
                "content", rendered(str(p, "content")), "jetpack_featured_media_url", site + "wp-content/uploads/image.png",
                "_links", Map.of("replies", List.of(Map.of("href", site + API.substring(1) + "comments?post=" + p.get("id"))))));
        for (String key : new String[] {"id", "date", "categories", "sticky"}) o.add(key, p.get(key));
        if (embed) o.add("_embedded", tree(Map.of("author", List.of(Map.of("name", str(p, "author"))))));
        return o;
    }

    private static JsonObject comment(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.add("content", tree(rendered("<p>" + str(c, "content") + "</p>\n")));
        return o;
    }

    /** Gives each menu item of the tree its url on this site (its object's, unless it names one) and its children. */
    private void urls(JsonArray items) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            String type = str(o, "type"), id = str(o, "object_id");
            if (!o.has("url")) o.addProperty("url", type.equals("category")
                    ? "/category/" + slug(find("categories", id).get("name")) + "/" : "/" + str(find(type + "s", id), "slug") + "/");
            o.addProperty("url", site + str(o, "url").substring(1));
            fill(o, "children", List.of());
            urls(o.getAsJsonArray("children"));
        }
    }

    private void paged(HttpExchange ex, List<JsonObject> list, Map<String, String> q, String invalidPage) throws IOException {
        // per_page is not held to WordPress's range of 1 to 100; 0 makes the division below throw,
        // which handle answers as rest_invalid_param.
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "10")), page = Integer.parseInt(q.getOrDefault("page", "1"));
        int pages = (list.size() + perPage - 1) / perPage;
        if (invalidPage != null && page > Math.max(1, pages)) {
            error(ex, 400, invalidPage);
            return;
        }
        JsonElement out = tree(list.subList(Math.min(list.size(), (page - 1) * perPage), Math.min(list.size(), page * perPage)));
        ex.getResponseHeaders().set("X-WP-Total", "" + list.size());
        ex.getResponseHeaders().set("X-WP-TotalPages", "" + pages);
        json(ex, 200, out);
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String name, String id) {
        for (JsonObject o : all(name)) if (str(o, "id").equals(id)) return o;
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static void fill(JsonObject o, String key, Object value) {
        if (!o.has(key)) o.add(key, tree(value));
    }

    private static String slug(JsonElement title) {
        return title.getAsString().toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static Map<String, String> rendered(String html) {
        return Map.of("rendered", html);
    }

    /** The JSON of maps, lists and JSON elements. */
    @SuppressWarnings("unchecked")
    private static <T extends JsonElement> T tree(Object value) {
        return (T) new Gson().toJsonTree(value);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8));
        }
        return map;
    }

    /**
     * Errors carry only code and status, without the message field that WordPress's errors
     * include.
     */
    private static void error(HttpExchange ex, int status, String code) throws IOException {
        json(ex, status, tree(Map.of("code", code, "data", Map.of("status", status))));
    }

    private static void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=UTF-8", body.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
