package codepro;

/**
 * A row of the navigation drawer: title, id (as text) and icon.
 */
public class NavItem {
    private String title;
    /**
     * The id is the row's position as text, built by FragmentDrawer from the label index.
     */
    private String id;
    private int iconResId;

    public NavItem(String title, String id, int iconResId) {
        this.title = title;
        this.id = id;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public int getIconResId() {
        return iconResId;
    }
}
