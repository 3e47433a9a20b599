package common.notes.app.scores;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The scores' source. The two lists are left null until a screen first asks the DAO for them.
 */
public class QuizScoresRepository {

    public QuizScoreDao dao;
    public LiveData<List<QuizScore>> scores;
    public LiveData<List<QuizScore>> mockScores;

    public QuizScoresRepository(Application application) {
        dao = QuizScoresDatabase.getInstance(application).quizScoreDao();
    }
}
