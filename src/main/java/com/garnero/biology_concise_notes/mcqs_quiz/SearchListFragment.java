/*
 * Base for a searchable list screen. A subclass supplies the adapter from the screen's arguments,
 * and onCreateView puts that adapter in a vertical RecyclerView and passes every change of the
 * search field's text to the adapter's Filter.
 */
package com.garnero.biology_concise_notes.mcqs_quiz;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.biology_concise_notes.R;

/**
 * A list under a search field: whatever is typed goes to the filter of the list's adapter.
 */
public abstract class SearchListFragment extends Fragment {

    /** The list's adapter, made from the screen's arguments; it must be Filterable. */
    protected abstract RecyclerView.Adapter<?> createAdapter(Bundle arguments);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mcq_list, container, false);
        // requireArguments() throws if the screen was opened without arguments. A new adapter is
        // made each time the view is built.
        RecyclerView.Adapter<?> adapter = createAdapter(requireArguments());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_mcqs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        EditText search = view.findViewById(R.id.edit_text_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The cast fails unless createAdapter() returned a Filterable. Filter.filter works off
            // the main thread and posts its result back, so the list changes after this returns.
            // An empty string is passed on as well; the tests use it to bring back the full list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((Filterable) adapter).getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }
}
