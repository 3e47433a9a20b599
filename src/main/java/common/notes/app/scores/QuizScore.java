package common.notes.app.scores;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One finished quiz: its category, the right answers out of its questions, and whether it was a
 * mock test.
 */
@Entity(tableName = "quiz_scores")
public class QuizScore {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String categoryName;
    public int score;
    public int totalQuestions;
    public boolean isMock;
}
