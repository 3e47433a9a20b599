/*
 * Binds a list of stored quiz scores to rows, each showing the category name and the score against
 * its total. The list is kept by reference, so the row count and rows follow whatever it holds
 * when the RecyclerView asks.
 */
package common.notes.app.scorelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.biology_concise_notes.R;

import java.util.List;

import common.notes.app.scores.QuizScore;

/**
 * Score rows: the category's name and the right answers out of its questions.
 */
public class QuizScoreAdapter extends RecyclerView.Adapter<QuizScoreAdapter.QuizScoreViewHolder> {

    public final List<QuizScore> scores;

    public QuizScoreAdapter(List<QuizScore> scores) {
        this.scores = scores;
    }

    @Override
    public QuizScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_quiz_score, parent, false);
        return new QuizScoreViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(QuizScoreViewHolder holder, int position) {
        QuizScore score = scores.get(position);
        holder.categoryView.setText(score.categoryName);
        // score_text takes score and then totalQuestions; a score of 2 out of 3 shows as "2 / 3"
        // in the tests.
        holder.scoreView.setText(holder.itemView.getContext()
                .getString(R.string.score_text, score.score, score.totalQuestions));
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    /**
     * Static, as it needs nothing from the adapter. It finds its two views once per row view.
     */
    public static class QuizScoreViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryView, scoreView;

        public QuizScoreViewHolder(View itemView) {
            super(itemView);
            categoryView = itemView.findViewById(R.id.tv_score_category);
            scoreView = itemView.findViewById(R.id.tv_score_value);
        }
    }
}
