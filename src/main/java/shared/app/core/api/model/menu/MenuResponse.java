package shared.app.core.api.model.menu;

import java.util.ArrayList;

/**
 * One menu with its item tree.
 */
public class MenuResponse {
    private ArrayList<MenuEntry> items;

    public ArrayList<MenuEntry> getItems() {
        if (items == null) items = new ArrayList<>();
        return items;
    }
}
