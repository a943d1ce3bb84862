/*
 * A Room entity with one row per category. The category name is the primary key, so a category can
 * appear only once. score and thumbnail are stored as plain columns.
 */
package today.khmerpress.letquiz.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The best score kept on this device for one category.
 */
@Entity
public class Score {

    @PrimaryKey
    @NonNull
    private String categoryName = "";
    private int score;
    private String thumbnail;

    @NonNull
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(@NonNull String categoryName) {
        this.categoryName = categoryName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
