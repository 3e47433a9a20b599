/*
 * Shows MCQ chapters in a RecyclerView with a search filter, and sends a tapped chapter to one of
 * three screens. The constructor keeps the caller's list as the visible list and copies it into a
 * full snapshot. Filtering always searches the snapshot, rewrites the visible list in place and
 * stores the typed text so that binding can highlight it. Rows are numbered by visible position,
 * so the numbers shift after filtering. The host context must be a MainActivity that also
 * implements CategorySelectionListener, because both casts are unchecked.
 */
package app.mcq.list;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.biology_concise_notes.MainActivity;
import com.garnero.biology_concise_notes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class McqCategoryAdapter extends RecyclerView.Adapter<McqCategoryAdapter.McqCategoryViewHolder> implements Filterable {

    public Context context;
    public List<McqCategory> categories;
    public List<McqCategory> allCategories;
    public final boolean isQuizMode;
    public boolean isSolvedMode;
    public String filterText;
    public CategorySelectionListener categoryListener;

    /**
     * Solved mode takes priority: if both flags are true, a tap goes to the solved-questions
     * screen and the quiz flag is never read.
     */
    public McqCategoryAdapter(List<McqCategory> categories, boolean isSolvedMode, boolean isQuizMode) {
        this.categories = categories;
        this.allCategories = new ArrayList<>(categories);
        this.isSolvedMode = isSolvedMode;
        this.isQuizMode = isQuizMode;
    }

    @Override
    public McqCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Throws ClassCastException unless the parent's context implements
        // CategorySelectionListener; it is captured again on each holder creation.
        categoryListener = (CategorySelectionListener) parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mcqs_category, parent, false);
        return new McqCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(McqCategoryViewHolder holder, int position) {
        String categoryName = categories.get(position).title;

        // Highlight the first match of the filter text
        if (filterText != null && filterText.length() > 0) {
            // Case-insensitive search on the untrimmed filter text; endPos is computed before the
            // -1 check but is only used once a match is found.
            int startPos = categoryName.toLowerCase().indexOf(filterText.toLowerCase());
            int endPos = startPos + filterText.length();

            if (startPos != -1) {
                // Taking the substring from the title keeps the title's own case. For example, the
                // filter cell on The Cell gives startPos 4, endPos 8 and highlightText Cell, which
                // is wrapped in a font tag that fromHtml renders as yellow text.
                String highlightText = categoryName.substring(startPos, endPos);
                categoryName = categoryName.replaceFirst(highlightText, "<font color='#FFEB3B'>" + highlightText + "</font>");
            }
        }

        holder.counterView.setText(String.valueOf(position + 1));
        holder.categoryNameView.setText(HtmlCompat.fromHtml(categoryName, HtmlCompat.FROM_HTML_MODE_COMPACT));

        // Random divider colour for each row
        Random rand = new Random();
        // nextInt gives 0 to 2345677, so the value spans 10000000 to 12345677, which is hex 989680
        // to bc614d. That always gives exactly six hex digits, so parseColor reads it as an opaque
        // RGB colour.
        int randomNumber = rand.nextInt(2345678) + 10000000;
        String randomRGB = "#" + Integer.toHexString(randomNumber);
        int color = Color.parseColor(randomRGB);
        holder.dividerView.setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            List<McqCategory> filteredCategories = new ArrayList<>();

            // An empty query restores every chapter and clears the highlight. A non-empty query is
            // lowercased and trimmed for matching, while filterText keeps the raw text for
            // highlighting.
            if (constraint.toString().isEmpty()) {
                filteredCategories.addAll(allCategories);
                filterText = null;

            } else {
                filterText = constraint.toString();
                String filteredKey = constraint.toString().toLowerCase().trim();
                for (McqCategory category : allCategories) {
                    String categoryName = category.title.toLowerCase();
                    if (categoryName.contains(filteredKey)) {
                        filteredCategories.add(category);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredCategories;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering. The visible list is the constructor's
            // argument, so the caller's own list is cleared and refilled here rather than
            // replaced.
            categories.clear();
            categories.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public interface CategorySelectionListener {
        void onCategorySelected();
    }

    public class McqCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView counterView, categoryNameView;
        public View dividerView;

        public McqCategoryViewHolder(View itemView) {
            super(itemView);
            counterView = itemView.findViewById(R.id.tv_item_facts_category_counter);
            categoryNameView = itemView.findViewById(R.id.tv_item_facts_category);
            dividerView = itemView.findViewById(R.id.divider_facts_category);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the first three categories open without this check passing
            if (getAdapterPosition() > 2 && !c.c.b.b.a_2.e(context))
                return;

            // The chapter's JSON file name goes to every destination; quiz mode also adds the id
            // and the title.
            Bundle bundle = new Bundle();
            bundle.putString("mcq_chapter_file_name", categories.get(getAdapterPosition()).fileName);

            if (isSolvedMode) {
                // getText().toString() drops the highlight styling, so the toolbar shows the plain
                // title.
                Navigation.findNavController(v).navigate(R.id.action_mcqCategoryFragment_to_solvedMcqsFragment, bundle, null);
                ((MainActivity) context).toolbar.setTitle(categoryNameView.getText().toString());

            } else if(isQuizMode) {
                bundle.putInt("category_id", categories.get(getAdapterPosition()).categoryId);
                bundle.putString("category_name", categories.get(getAdapterPosition()).title);
                Navigation.findNavController(v).navigate(R.id.action_mcqCategoryFragment_to_quizSettingsFragment, bundle, null);

            } else {
                Navigation.findNavController(v).navigate(R.id.action_mcqCategoryFragment_to_mcqsPracticeFragment, bundle, null);
                ((MainActivity) context).toolbar.setTitle(categoryNameView.getText().toString());
            }
            // Both callbacks run after navigation in every mode, including quiz mode, which leaves
            // the toolbar title unchanged.
            categoryListener.onCategorySelected();
            ((MainActivity) context).onNavigated();
        }
    }
}
