package common.notes.app.scores;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Keeps the scores screen's lists across configuration changes; the screen fills them from the
 * repository.
 */
public class QuizScoresViewModel extends AndroidViewModel {

    public QuizScoresRepository repository;
    public LiveData<List<QuizScore>> scores;
    public LiveData<List<QuizScore>> mockScores;

    public QuizScoresViewModel(@NonNull Application application) {
        super(application);
        repository = new QuizScoresRepository(application);
    }
}
