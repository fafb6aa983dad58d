package shared.app.core.api.model.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a menu: its type is "category", "post", "page" or "custom"; object_id is the id of
 * the category or post it points at, and children are the items nested under it.
 */
public class MenuEntry implements Serializable {
    private String title;
    private String url;
    private String type;
    @SerializedName("object_id")
    private Integer objectId;
    private ArrayList<MenuEntry> children;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public Integer getObjectId() {
        return objectId;
    }

    /**
     * Never null: an item the site sends without children has none.
     */
    public ArrayList<MenuEntry> getChildren() {
        if (children == null) children = new ArrayList<>();
        return children;
    }
}
