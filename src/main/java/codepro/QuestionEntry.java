/*
 * Holds one question and its answer state in plain fields. The constructor sets all of them and
 * the getters read them. Three setters change only the user's pick and the two result counts, so
 * the question and answer texts stay fixed once the object is built.
 */
package codepro;

/**
 * A question of the 20-question test: two question rows, four answers, the index of the right
 * one (0 - 3), the user's pick (-1 if none) and the result counts shown after finishing.
 */
public class QuestionEntry {
    private String questionRow1;
    private String questionRow2;
    private String answer1;
    private String answer2;
    private String answer3;
    private String answer4;
    private int rowTrue;
    private int rowUserSelected;
    private int markCorrect;
    private int markEmpty;

    /**
     * Arguments go in field order. rowTrue, rowUserSelected, markCorrect and markEmpty are four
     * ints in a row, so passing them in the wrong order still compiles and shows up only as wrong
     * marks.
     */
    public QuestionEntry(String questionRow1, String questionRow2, String answer1, String answer2,
                         String answer3, String answer4, int rowTrue, int rowUserSelected,
                         int markCorrect, int markEmpty) {
        this.questionRow1 = questionRow1;
        this.questionRow2 = questionRow2;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.rowTrue = rowTrue;
        this.rowUserSelected = rowUserSelected;
        this.markCorrect = markCorrect;
        this.markEmpty = markEmpty;
    }

    public String getQuestionRow1() {
        return questionRow1;
    }

    public String getQuestionRow2() {
        return questionRow2;
    }

    public String getAnswer1() {
        return answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public String getAnswer4() {
        return answer4;
    }

    public int getRowTrue() {
        return rowTrue;
    }

    public int getRowUserSelected() {
        return rowUserSelected;
    }

    /**
     * There is no range check, so any int is stored exactly as given.
     */
    public void setSelectedAnswer(int rowUserSelected) {
        this.rowUserSelected = rowUserSelected;
    }

    public int getMarkCorrect() {
        return markCorrect;
    }

    /**
     * Writes markCorrect, which getMarkCorrect reads back. The setter and getter have different
     * names, so search for both when changing this field.
     */
    public void setCorrectCount(int markCorrect) {
        this.markCorrect = markCorrect;
    }

    public int getMarkEmpty() {
        return markEmpty;
    }

    /**
     * Writes markEmpty, which getMarkEmpty reads back. The setter and getter names differ here
     * too.
     */
    public void setEmptyCount(int markEmpty) {
        this.markEmpty = markEmpty;
    }
}
