/*
 * Thin static wrappers over ScoreDao. Each takes the database instance and passes its arguments
 * straight to one DAO method.
 */
package today.khmerpress.letquiz.database;

import java.util.List;

import today.khmerpress.letquiz.models.Score;

/**
 * The score queries the screens run on the local database.
 */
public class DatabaseCall {

    public static List<Score> getAllScores(AppDatabase db) {
        return db.scoreDao().getAll();
    }

    /**
     * Room returns null when no row matches.
     */
    public static Score findByCategoryName(AppDatabase db, String categoryName) {
        return db.scoreDao().findByCategoryName(categoryName);
    }

    public static void addScoreData(AppDatabase db, Score score) {
        db.scoreDao().insert(score);
    }

    /**
     * Changes nothing if the category has no row yet. Callers insert such rows with addScoreData.
     */
    public static void updateScoreBycategory(AppDatabase db, int score, String categoryName) {
        db.scoreDao().updateScore(score, categoryName);
    }

    /**
     * Returns 0 on an empty table because of the COALESCE in the query.
     */
    public static int totalScore(AppDatabase db) {
        return db.scoreDao().totalScore();
    }

    public static void deleteAllData(AppDatabase db) {
        db.scoreDao().deleteAll();
    }
}
