/*
 * A data holder that Gson fills from the question list NetworkCall fetches. There are no setters,
 * so Gson writes the private fields directly. Any field missing from the JSON keeps its default:
 * null for text and 0 for numberOfAnswer.
 */
package today.khmerpress.letquiz.models;

/**
 * One question with up to five choices, the right answer's text and an optional explanation.
 */
public class Question {

    private String title;
    private String choiceA;
    private String choiceB;
    private String choiceC;
    private String choiceD;
    private String choiceE;
    /**
     * Holds the answer's text, so a check must compare it against the choice strings, not a
     * letter.
     */
    private String answer;
    private String explanation;
    private String thumbnail;
    private int numberOfAnswer;

    public String getTitle() {
        return title;
    }

    public String getChoiceA() {
        return choiceA;
    }

    public String getChoiceB() {
        return choiceB;
    }

    public String getChoiceC() {
        return choiceC;
    }

    public String getChoiceD() {
        return choiceD;
    }

    public String getChoiceE() {
        return choiceE;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getNumberOfAnswer() {
        return numberOfAnswer;
    }
}
