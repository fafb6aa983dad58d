package shared.app.core.listener;

import java.util.List;

import shared.app.core.api.model.category.Category;

/**
 * Told the new order after a category row was dragged.
 */
public interface OnCategoriesChangedListener {
    void onCategoriesChanged(List<Category> categories);
}
