package shared.app.core.api.model.menu;

import java.util.ArrayList;

/**
 * One menu with its item tree.
 */
public class MenuResponse {
    private Integer id;
    private String name;
    private ArrayList<MenuEntry> items;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<MenuEntry> getItems() {
        if (items == null) items = new ArrayList<>();
        return items;
    }
}
