package today.khmerpress.letquiz.models;

/**
 * A quiz category as the server sends it. childrenCount and limitQuestions arrive as numeric
 * strings; a category with children opens the next level, one without opens its questions.
 */
public class Category {

    private Integer id;
    private String title;
    private String description;
    private String thumbnail;
    private String childrenCount;
    private String limitQuestions;
    private Integer questionCount;
    private boolean quick;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getChildrenCount() {
        return childrenCount;
    }

    public String getLimitQuestions() {
        return limitQuestions;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public boolean getQuick() {
        return quick;
    }
}
