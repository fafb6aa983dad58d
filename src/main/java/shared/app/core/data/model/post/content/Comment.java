package shared.app.core.data.model.post.content;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment on a post; parent is 0 for a comment that replies to no other comment.
 */
public class Comment implements Serializable {
    private Integer id;
    private Integer parent;
    @SerializedName("author_name")
    private String authorName;
    private String date;
    private Post.Rendered content;

    public Integer getId() {
        return id;
    }

    public Integer getParent() {
        return parent;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return Post.Rendered.text(content);
    }
}
