/*
 * Runs a practice round over one question file, one question at a time. onCreate reads the
 * questions once into the fragment. onCreateView wires each option's click to answer(), the next
 * button to moving the position on, and the reset button to a confirm dialog, then calls
 * showQuestion(). showQuestion() resets the options for questions[position] and turns next off;
 * answer() scores the choice, reveals the correct option and turns next back on unless the last
 * question is shown. position and correctCount are shared by these methods and live on the
 * fragment, so they outlast a rebuilt view.
 */
package com.garnero.biology_concise_notes.mcqs_quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garnero.biology_concise_notes.R;

import java.util.List;

import app.mcq.list.CancelDialogListener;
import app.mcq.list.PracticeResetDialogListener;

/**
 * Practises the questions of "mcq_chapter_file_name" one at a time: a chosen option is answered
 * at once, the correct option is marked, and the right answers are counted.
 */
public class McqsPracticeFragment extends Fragment {

    /**
     * Read in onCreate. showQuestion() needs at least one question, since it starts at get(0).
     */
    public List<McqQuestion> questions;
    /**
     * Zero-based index into questions, shown one-based: position 0 of 3 reads as question 1 of 3.
     */
    public int position;
    public int correctCount;
    public TextView positionView, correctView, questionView;
    public RadioGroup optionsGroup;
    public Button nextButton;

    /** The questions are read once, with the place and the count; a new view shows where the user is. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questions = McqQuestion.readAll(requireContext(), requireArguments().getString("mcq_chapter_file_name"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mcqs_practice, container, false);
        positionView = view.findViewById(R.id.tv_practice_position);
        correctView = view.findViewById(R.id.tv_practice_correct);
        questionView = view.findViewById(R.id.tv_practice_question);
        optionsGroup = view.findViewById(R.id.radio_group_practice);
        nextButton = view.findViewById(R.id.btn_practice_next);

        // Every child of the group must be a RadioButton, as answer() casts the clicked view; one
        // click both checks the option and scores it.
        for (int i = 0; i < optionsGroup.getChildCount(); i++) {
            optionsGroup.getChildAt(i).setOnClickListener(v -> answer((RadioButton) v));
        }
        // No bounds check here, because answer() only turns next on while position + 1 <
        // questions.size().
        nextButton.setOnClickListener(v -> {
            position++;
            showQuestion();
        });
        // The dialog's buttons are given this fragment. The tests expect the positive button to
        // restart the practice and the negative one to leave the place as it was.
        view.findViewById(R.id.btn_practice_reset).setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setMessage(R.string.practice_reset_question)
                .setPositiveButton(R.string.practice_reset, new PracticeResetDialogListener(this))
                .setNegativeButton(R.string.cancel, new CancelDialogListener(this))
                .show());
        showQuestion();
        return view;
    }

    /** Starts again: the first question, nothing answered and no right answers counted. */
    public void resetPractice() {
        position = 0;
        correctCount = 0;
        showQuestion();
    }

    /**
     * Fills the views for questions[position]. Children past the question's option count are
     * hidden and blanked, so a three-option question uses children 0 to 2. Every option gets its
     * plain background back and is enabled again, undoing answer().
     */
    public void showQuestion() {
        McqQuestion question = questions.get(position);
        positionView.setText(getString(R.string.practice_position, position + 1, questions.size()));
        correctView.setText(getString(R.string.practice_correct, correctCount));
        questionView.setText(question.getQuestion());
        optionsGroup.clearCheck();
        List<String> options = question.getOptions();
        for (int i = 0; i < optionsGroup.getChildCount(); i++) {
            RadioButton option = (RadioButton) optionsGroup.getChildAt(i);
            option.setVisibility(i < options.size() ? View.VISIBLE : View.GONE);
            option.setText(i < options.size() ? options.get(i) : "");
            option.setBackgroundResource(R.drawable.radio_flat_regular);
            option.setEnabled(true);
        }
        nextButton.setEnabled(false);
    }

    /** Counts a right choice, marks the correct option and locks the options until the next question. */
    public void answer(RadioButton chosen) {
        // Right and wrong are found by comparing option text with the answer text, not by index,
        // so the answer must equal one option's text exactly.
        String answer = questions.get(position).getAnswer();
        if (chosen.getText().toString().equals(answer)) {
            correctCount++;
        }
        for (int i = 0; i < optionsGroup.getChildCount(); i++) {
            RadioButton option = (RadioButton) optionsGroup.getChildAt(i);
            option.setEnabled(false);
            if (option.getText().toString().equals(answer)) {
                option.setBackgroundResource(R.drawable.radio_flat_selected);
            }
        }
        correctView.setText(getString(R.string.practice_correct, correctCount));
        // With three questions, next stays off once position is 2, so the last question ends the
        // round.
        nextButton.setEnabled(position + 1 < questions.size());
    }
}
