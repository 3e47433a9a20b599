package com.garnero.biology_concise_notes.mcqs_quiz;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.mcq.list.SolvedMcqsAdapter;

/**
 * The searchable solved questions of the category file named by "mcq_chapter_file_name".
 */
public class SolvedMcqsFragment extends SearchListFragment {

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Bundle arguments) {
        String fileName = arguments.getString("mcq_chapter_file_name");
        // Favourites are kept in one prefs file per category, named after its question file.
        return new SolvedMcqsAdapter(requireContext(), McqQuestion.readAll(requireContext(), fileName),
                fileName.replace(".json", ""));
    }
}
