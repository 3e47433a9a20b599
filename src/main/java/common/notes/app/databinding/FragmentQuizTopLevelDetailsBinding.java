/*
 * Looks up the score screen's three views once in an inflated layout so the screen can reach them
 * as fields. inflate() is the only way to get an instance.
 */
package common.notes.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnero.biology_concise_notes.R;

/**
 * View binding of layout fragment_quiz_top_level_details, written by hand.
 */
public final class FragmentQuizTopLevelDetailsBinding {

    public final View root;
    public final ProgressBar progressBar;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    private FragmentQuizTopLevelDetailsBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progress_bar);
        emptyView = root.findViewById(R.id.empty_view);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentQuizTopLevelDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                             boolean attachToParent) {
        // The layout is inflated unattached and added by hand when asked, so attachToParent true
        // needs a non-null parent. With false, the caller attaches root itself.
        View root = inflater.inflate(R.layout.fragment_quiz_top_level_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentQuizTopLevelDetailsBinding(root);
    }
}
