package codepro;

/**
 * A grammar note of the npt table: its id and title.
 */
public class GrammarItem {
    private int id;
    private String name;

    /**
     * Filled from columns 0 and 1 of the npt title query.
     */
    public GrammarItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
