package com.garnero.biology_concise_notes.mcqs_quiz;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.mcq.list.McqCategory;
import app.mcq.list.McqCategoryAdapter;

/**
 * The searchable category list. "is_solved_mode" and "is_quiz_mode" say where a row leads; with
 * neither it leads to practice.
 */
public class McqCategoryFragment extends SearchListFragment {

    @Override
    protected RecyclerView.Adapter<?> createAdapter(Bundle arguments) {
        return new McqCategoryAdapter(McqCategory.getAllCategories(),
                arguments.getBoolean("is_solved_mode"), arguments.getBoolean("is_quiz_mode"));
    }
}
