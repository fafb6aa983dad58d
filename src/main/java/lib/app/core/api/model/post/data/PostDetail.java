package lib.app.core.api.model.post.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import shared.app.core.data.model.post.content.Post;

/**
 * One post as requested with _embed: its author's name and the link to its comments (replies)
 * come beside the post's own fields.
 */
public class PostDetail extends Post {
    @SerializedName("_links")
    private Links links;
    @SerializedName("_embedded")
    private Embedded embedded;

    public Links getLinks() {
        return links;
    }

    /**
     * The name of the first embedded author, or "" when the site sent none.
     */
    public String getAuthorName() {
        if (embedded == null || embedded.author == null || embedded.author.isEmpty()) return "";
        return embedded.author.get(0).name;
    }

    public static class Links {
        private List<Link> replies;

        public List<Link> getReplies() {
            return replies;
        }
    }

    public static class Link {
        private String href;

        public String getHref() {
            return href;
        }
    }

    static class Embedded {
        List<Author> author;
    }

    static class Author {
        String name;
    }
}
