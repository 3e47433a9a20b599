package com.garnero.biology_concise_notes.mcqs_quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garnero.biology_concise_notes.R;

/**
 * Where a quiz on one category is set up: shows the category ("category_name", with its
 * "category_id" kept) and how many questions its file ("mcq_chapter_file_name") holds.
 */
public class QuizSettingsFragment extends Fragment {

    public int categoryId;
    public String categoryName;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_settings, container, false);
        Bundle bundle = requireArguments();
        categoryId = bundle.getInt("category_id");
        categoryName = bundle.getString("category_name");

        int questionCount = McqQuestion.readAll(requireContext(), bundle.getString("mcq_chapter_file_name")).size();
        ((TextView) view.findViewById(R.id.tv_quiz_category)).setText(categoryName);
        ((TextView) view.findViewById(R.id.tv_quiz_question_count))
                .setText(getString(R.string.quiz_question_count, questionCount));
        return view;
    }
}
