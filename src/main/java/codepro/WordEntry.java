package codepro;

/**
 * A sentence or word: its English text, notes (the voice column, the name of its recording),
 * translation, romanization, level (1 marks a favourite) and id.
 */
public class WordEntry {
    private String english;
    private String notes;
    private String translation;
    private String romanization;
    private int level;
    private int id;

    /**
     * Argument order is english, notes (recording name), translation, romanization, level, id.
     * Callers shown here pass "" for romanization.
     */
    public WordEntry(String english, String notes, String translation, String romanization, int level, int id) {
        this.english = english;
        this.notes = notes;
        this.translation = translation;
        this.romanization = romanization;
        this.level = level;
        this.id = id;
    }

    public String getEnglish() {
        return english;
    }

    public String getNotes() {
        return notes;
    }

    public String getTranslation() {
        return translation;
    }

    public String getRomanization() {
        return romanization;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Changes only this object; storing the favourite flag is up to the caller.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getId() {
        return id;
    }
}
