/*
 * Room database holding the single quiz_scores table, opened through one shared instance that is
 * built lazily.
 */
package common.notes.app.scores;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's one quiz scores database.
 */
@Database(entities = {QuizScore.class}, version = 1, exportSchema = false)
public abstract class QuizScoresDatabase extends RoomDatabase {

    public static final String NAME = "quiz_scores.db";

    private static QuizScoresDatabase instance;

    public abstract QuizScoreDao quizScoreDao();

    // synchronized so that two threads cannot build two instances. The application context is kept
    // rather than the caller's context, so an activity passed in is not held.
    public static synchronized QuizScoresDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), QuizScoresDatabase.class, NAME).build();
        }
        return instance;
    }
}
