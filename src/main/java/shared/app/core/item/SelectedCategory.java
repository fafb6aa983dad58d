package shared.app.core.item;

/**
 * A category chosen for the home screen, with its place in the home screen's order.
 */
public class SelectedCategory {
    private final int categoryId;
    private final String categoryName;
    private final int position;

    public SelectedCategory(int categoryId, String categoryName, int position) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.position = position;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getPosition() {
        return position;
    }
}
