package today.khmerpress.letquiz.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import today.khmerpress.letquiz.models.Score;

/**
 * Room generates this interface's implementation for the Score table. getAll lists the rows
 * highest score first. findByCategoryName returns one row or null. insert uses Room's default
 * abort on conflict, so a second row for the same category fails. totalScore returns 0 for an
 * empty table.
 */
@Dao
public interface ScoreDao {

    @Query("SELECT * FROM Score ORDER BY score DESC")
    List<Score> getAll();

    @Query("SELECT * FROM Score WHERE categoryName = :categoryName LIMIT 1")
    Score findByCategoryName(String categoryName);

    @Insert
    void insert(Score score);

    @Query("UPDATE Score SET score = :score WHERE categoryName = :categoryName")
    void updateScore(int score, String categoryName);

    @Query("SELECT COALESCE(SUM(score), 0) FROM Score")
    int totalScore();

    @Query("DELETE FROM Score")
    void deleteAll();
}
