/*
 * Dialog button handler that keeps a practice fragment and calls its resetPractice on every click,
 * whichever button index arrives.
 */
package app.mcq.list;

import android.content.DialogInterface;

import com.garnero.biology_concise_notes.mcqs_quiz.McqsPracticeFragment;

public class PracticeResetDialogListener implements DialogInterface.OnClickListener {
    public final McqsPracticeFragment fragment;

    public PracticeResetDialogListener(McqsPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.resetPractice();
    }
}
