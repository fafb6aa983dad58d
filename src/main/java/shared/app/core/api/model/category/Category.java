package shared.app.core.api.model.category;

import java.io.Serializable;
/**
 * A category of the site, as the REST API gives it. position and selected are kept only on the
 * device, for the home categories screen.
 */
public class Category implements Serializable {
    private Integer id;
    private String name;
    private Double count;
    private Double parent;
    private transient int position;
    private transient boolean selected;

    public Category(Integer id, String name, Double count, Double parent) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.parent = parent;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getCount() {
        return count;
    }

    /**
     * 0 for a top-level category.
     */
    public Double getParent() {
        return parent;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
