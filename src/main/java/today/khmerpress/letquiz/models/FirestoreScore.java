package today.khmerpress.letquiz.models;

/**
 * A player's entry in the online leaders collection: the total of their best scores.
 */
public class FirestoreScore {

    private String name;
    private String photo;
    private Number score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Number getScore() {
        return score;
    }

    public void setScore(Number score) {
        this.score = score;
    }
}
