package shared.app.core.api.model.menu;

/**
 * One menu of the site, as listed by the menus endpoint.
 */
public class SubMenu {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
