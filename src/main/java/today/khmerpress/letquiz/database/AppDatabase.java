package today.khmerpress.letquiz.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import today.khmerpress.letquiz.models.Score;

/**
 * The local database of best scores. Its callers run on the main thread, so queries are allowed
 * there.
 */
@Database(entities = {Score.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract ScoreDao scoreDao();

    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "letquiz-database")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
