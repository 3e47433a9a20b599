/*
 * Dialog button handler that only cancels the dialog it is attached to; the fragment passed to the
 * constructor is ignored.
 */
package app.mcq.list;

import android.content.DialogInterface;

import com.garnero.biology_concise_notes.mcqs_quiz.McqsPracticeFragment;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(McqsPracticeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
