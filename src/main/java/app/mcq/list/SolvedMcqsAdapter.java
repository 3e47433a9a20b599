/*
 * Lists answered MCQs with their correct option marked, a search filter with highlighting, and
 * share and favourite buttons for each question. Favourite flags live in a SharedPreferences file
 * named by the constructor's argument, keyed by each question id as text, beside a running total
 * stored under total_mcqs_in_category. Binding reads the flag, and the favourite button rewrites
 * the flag and the total together through one shared editor. Filtering works like the category
 * list: the original items are copied once, each query searches that copy, and the caller's list
 * is cleared and refilled in place.
 */
package app.mcq.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.biology_concise_notes.MainActivity;
import com.garnero.biology_concise_notes.R;
import com.garnero.biology_concise_notes.mcqs_quiz.McqQuestion;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SolvedMcqsAdapter extends RecyclerView.Adapter<SolvedMcqsAdapter.SolvedMcqViewHolder> implements Filterable {

    public String filterText;
    public List<McqQuestion> items;
    public List<McqQuestion> originalItems;
    /**
     * The preferences and the editor are opened once per adapter. Writes go through prefsEditor
     * and take effect on apply, which saves without blocking.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public SolvedMcqsAdapter(Context context, List<McqQuestion> items, String sharedPrefInitial) {
        this.items = items;
        this.originalItems = new ArrayList<>(items);
        this.prefs = context.getSharedPreferences(sharedPrefInitial, Context.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();
    }

    @Override
    public SolvedMcqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_solved_mcqs, parent, false);
        return new SolvedMcqViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SolvedMcqViewHolder holder, int position) {

        String question = items.get(position).getQuestion();

        // Highlight the first match of the filter text
        if (filterText != null && filterText.length() > 0) {
            // The match position is found case-insensitively on the raw filter text, and the
            // substring keeps the question's own case.
            int startPos = question.toLowerCase().indexOf(filterText.toLowerCase());
            int endPos = startPos + filterText.length();

            if (startPos != -1) {
                String highlightText = question.substring(startPos, endPos);
                // Both sides are quoted, so brackets, dots or dollar signs in the question are
                // matched and inserted literally instead of being read as regex syntax.
                question = question.replaceFirst(Pattern.quote(highlightText),
                        Matcher.quoteReplacement("<font color='#FFEB3B'>" + highlightText + "</font>"));
            }
        }

        holder.counterView.setText(String.valueOf(position + 1));
        holder.questionView.setText(HtmlCompat.fromHtml(question, HtmlCompat.FROM_HTML_MODE_COMPACT));

        // A missing key reads as 0, so a question that was never toggled shows the empty icon; any
        // non-zero value counts as a favourite.
        int isFav = prefs.getInt("" + items.get(position).getId(), 0);

        if (isFav == 0) {
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);
        } else {
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_filled);
        }

        // Every button is reset to the plain style because holders are recycled; without this, a
        // row could keep the correct-answer style of a question bound earlier.
        holder.radioA.setBackgroundResource(R.drawable.radio_flat_regular);
        holder.radioA.setTextColor(Color.BLACK);
        holder.radioB.setBackgroundResource(R.drawable.radio_flat_regular);
        holder.radioB.setTextColor(Color.BLACK);
        holder.radioC.setBackgroundResource(R.drawable.radio_flat_regular);
        holder.radioC.setTextColor(Color.BLACK);
        holder.radioD.setBackgroundResource(R.drawable.radio_flat_regular);
        holder.radioD.setTextColor(Color.BLACK);
        holder.radioE.setBackgroundResource(R.drawable.radio_flat_regular);
        holder.radioE.setTextColor(Color.BLACK);
        holder.radioF.setBackgroundResource(R.drawable.radio_flat_regular);
        holder.radioF.setTextColor(Color.BLACK);

        int j = 0;
        // Shows one radio button per option in child order. With four options, children 0 to 3 get
        // text and j ends at 4, so the next loop hides every child from index 4 on.
        for (j = 0; j < items.get(position).getOptions().size(); j++) {
            holder.radioGroup.getChildAt(j).setVisibility(View.VISIBLE);
            ((RadioButton) holder.radioGroup.getChildAt(j)).setText(items.get(position).getOptions().get(j));
        }

        for (int i = j; i < holder.radioGroup.getChildCount(); i++) {
            holder.radioGroup.getChildAt(i).setVisibility(View.GONE);
        }

        RadioButton correctAnswer;
        // The answer is matched by exact option text, checking buttons A to E in turn; when none
        // of those match, radioF is marked.
        if (holder.radioA.getText().toString().equals(items.get(position).getAnswer())) {
            correctAnswer = holder.radioA;
        } else if (holder.radioB.getText().toString().equals(items.get(position).getAnswer())) {
            correctAnswer = holder.radioB;
        } else if (holder.radioC.getText().toString().equals(items.get(position).getAnswer())) {
            correctAnswer = holder.radioC;
        } else if (holder.radioD.getText().toString().equals(items.get(position).getAnswer())) {
            correctAnswer = holder.radioD;
        } else if (holder.radioE.getText().toString().equals(items.get(position).getAnswer())) {
            correctAnswer = holder.radioE;
        } else {
            correctAnswer = holder.radioF;
        }
        correctAnswer.setBackgroundResource(R.drawable.radio_flat_selected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            List<McqQuestion> filteredList = new ArrayList<>();

            // An empty query restores all questions and clears the highlight. Otherwise the
            // lowercased, trimmed query is matched against each lowercased question.
            if (constraint.toString().isEmpty()) {
                filteredList.addAll(originalItems);
                filterText = null;

            } else {
                String filteredKey = constraint.toString().toLowerCase().trim();
                filterText = constraint.toString();
                for (McqQuestion model : originalItems) {
                    String question = model.getQuestion().toLowerCase();
                    if (question.contains(filteredKey)) {
                        filteredList.add(model);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            items.clear();
            items.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public class SolvedMcqViewHolder extends RecyclerView.ViewHolder {
        public TextView counterView;
        public TextView questionView;
        public ImageView shareIcon;
        public ImageView favoriteIcon;
        public RadioGroup radioGroup;
        public RadioButton radioA;
        public RadioButton radioB;
        public RadioButton radioC;
        public RadioButton radioD;
        public RadioButton radioE;
        public RadioButton radioF;


        public SolvedMcqViewHolder(View itemView) {
            super(itemView);
            counterView = itemView.findViewById(R.id.text_view_solved_mcq_counter);
            questionView = itemView.findViewById(R.id.tvQuestionSolvedMcqs);
            favoriteIcon = itemView.findViewById(R.id.iv_favorite_solved_mcqs);
            radioGroup = itemView.findViewById(R.id.radio_group_solved_mcqs);
            radioA = itemView.findViewById(R.id.radio_a_solved_mcqs);
            radioB = itemView.findViewById(R.id.radio_b_solved_mcqs);
            radioC = itemView.findViewById(R.id.radio_c_solved_mcqs);
            radioD = itemView.findViewById(R.id.radio_d_solved_mcqs);
            radioE = itemView.findViewById(R.id.radio_e_solved_mcqs);
            radioF = itemView.findViewById(R.id.radio_f_solved_mcqs);

            shareIcon = itemView.findViewById(R.id.iv_share_solved_mcqs);

            // Looks up the item at click time through getAdapterPosition, so the share uses the
            // row's current question after filtering. The context must be a MainActivity.
            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) v.getContext()).shareMcq(items.get(getAdapterPosition()));
                }
            });

            // Toggles the favourite flag and keeps the category's favourite count in sync
            favoriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored flag, not the model's favourite field, decides which way the
                    // toggle goes.
                    int isFav = prefs.getInt("" + items.get(getAdapterPosition()).getId(), 0);
                    int totalFav;

                    switch (isFav) {
                        case 0:
                            // The model is updated first and its value written back, so memory and
                            // preferences agree: 1 for favourite, 0 otherwise.
                            items.get(getAdapterPosition()).setFavorite(1);
                            prefsEditor.putInt("" + items.get(getAdapterPosition()).getId(), items.get(getAdapterPosition()).getFavorite());
                            // The total defaults to 0 when absent and rises by one for each newly
                            // favourited question.
                            totalFav = prefs.getInt("total_mcqs_in_category", 0);
                            totalFav++;
                            prefsEditor.putInt("total_mcqs_in_category", totalFav);
                            favoriteIcon.setImageResource(R.drawable.ic_favorite_filled);
                            break;

                        default:
                            items.get(getAdapterPosition()).setFavorite(0);
                            prefsEditor.putInt("" + items.get(getAdapterPosition()).getId(), items.get(getAdapterPosition()).getFavorite());
                            totalFav = prefs.getInt("total_mcqs_in_category", 0);
                            totalFav--;
                            // Keeps the total from going negative. If the stored total is 0,
                            // totalFav becomes -1 and is not written, so the total stays 0 while
                            // the flag is still cleared.
                            if (totalFav >= 0)
                                prefsEditor.putInt("total_mcqs_in_category", totalFav);
                            favoriteIcon.setImageResource(R.drawable.ic_favorite_empty);
                            break;
                    }
                    // One apply commits the flag and the total together. The icon was already
                    // changed above, so the screen updates before the write completes.
                    prefsEditor.apply();
                }
            });
        }
    }
}
