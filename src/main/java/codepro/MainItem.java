package codepro;

/**
 * A main menu item (a category): its name, id and the drawable name of its icon.
 */
public class MainItem {
    private String name;
    private int id;
    private String iconName;

    /**
     * iconName is a drawable name, not a resource id, so it needs a lookup by name.
     */
    public MainItem(String name, int id, String iconName) {
        this.name = name;
        this.id = id;
        this.iconName = iconName;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getIconName() {
        return iconName;
    }
}
