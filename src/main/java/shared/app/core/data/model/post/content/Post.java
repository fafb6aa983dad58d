package shared.app.core.data.model.post.content;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A post of the site. Title and content come as {"rendered": html}.
 */
public class Post implements Serializable {
    private Integer id;
    private String date;
    private String link;
    private Rendered title;
    private Rendered content;
    @SerializedName("jetpack_featured_media_url")
    private String imageUrl;

    public Integer getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return Rendered.text(title);
    }

    public String getContent() {
        return Rendered.text(content);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The {"rendered": html} object the REST API wraps texts in.
     */
    public static class Rendered implements Serializable {
        String rendered;

        static String text(Rendered value) {
            return value == null ? "" : value.rendered;
        }
    }
}
