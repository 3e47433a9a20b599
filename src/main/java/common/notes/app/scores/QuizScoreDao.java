/*
 * Room reads of the quiz_scores table as observable lists, newest first, with ordinary quizzes and
 * mock tests kept apart.
 */
package common.notes.app.scores;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface QuizScoreDao {

    /**
     * Room stores the boolean isMock as an integer, so 0 selects ordinary quizzes and 1 mock
     * tests.
     */
    @Query("SELECT * FROM quiz_scores WHERE isMock = 0 ORDER BY id DESC")
    LiveData<List<QuizScore>> getScores();

    @Query("SELECT * FROM quiz_scores WHERE isMock = 1 ORDER BY id DESC")
    LiveData<List<QuizScore>> getMockScores();
}
