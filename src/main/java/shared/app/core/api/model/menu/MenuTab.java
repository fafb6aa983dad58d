package shared.app.core.api.model.menu;

/**
 * A tab of the home screen's horizontal menu strip.
 */
public class MenuTab {
    private final Integer id;
    private final String name;

    public MenuTab(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
