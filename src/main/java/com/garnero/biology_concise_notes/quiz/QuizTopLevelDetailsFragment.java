/*
 * Shows a list of quiz scores, either the regular ones or the mock ones, chosen by a boolean
 * fragment argument. onCreate gets the fragment-scoped view model and reads the flag.
 * onViewCreated then fetches the chosen score source once, caches it on both the repository and
 * the view model, and observes it. Each emitted list hides the progress bar and switches between
 * an empty view and a recycler view.
 */
package com.garnero.biology_concise_notes.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.notes.app.databinding.FragmentQuizTopLevelDetailsBinding;
import common.notes.app.scorelist.QuizScoreAdapter;
import common.notes.app.scores.QuizScore;
import common.notes.app.scores.QuizScoresRepository;
import common.notes.app.scores.QuizScoresViewModel;

import java.util.List;

public class QuizTopLevelDetailsFragment extends Fragment {
    public FragmentQuizTopLevelDetailsBinding binding;
    /**
     * False unless the arguments carry the flag; it selects which score source onViewCreated
     * observes.
     */
    public boolean mockScoresRequested;
    public QuizScoresViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init viewModel
        viewModel = new ViewModelProvider(this).get(QuizScoresViewModel.class);

        // A missing bundle or a missing key leaves mockScoresRequested at its default false, so
        // the regular scores are shown.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String arg = "is_request_for_mock_scores";
            if (bundle.containsKey(arg)) {
                mockScoresRequested = getArguments().getBoolean(arg);
            }
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Binding
        binding = FragmentQuizTopLevelDetailsBinding.inflate(inflater, container, false);
        // The binding is kept in a field because the observers below write to its views when data
        // arrives.
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!mockScoresRequested) {
            // The DAO is queried only when neither the view model nor the repository holds the
            // source yet, so a recreated view reuses the same object instead of querying again.
            if (viewModel.scores == null) {
                QuizScoresRepository repo = viewModel.repository;
                if (repo.scores == null) {
                    repo.scores = repo.dao.getScores();
                }
                viewModel.scores = repo.scores;
            }
            Observer<List<QuizScore>> observer = new Observer<List<QuizScore>>() {
                @Override
                public void onChanged(List<QuizScore> list) {
                    // The progress bar is hidden on the first emission, even when the list is
                    // empty.
                    binding.progressBar.setVisibility(View.GONE);
                    if (list.size() == 0) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // A fresh layout manager and adapter are installed on every emission, so
                        // each change rebuilds the whole list.
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.recyclerView.setAdapter(new QuizScoreAdapter(list));
                    }
                }
            };
            // Observing with the view lifecycle owner ties delivery to the view, so callbacks stop
            // once the view is destroyed.
            viewModel.scores.observe(getViewLifecycleOwner(), observer);
        } else {
            // This branch mirrors the one above for mock scores, with its own cache fields on the
            // view model and the repository.
            if (viewModel.mockScores == null) {
                QuizScoresRepository repo = viewModel.repository;
                if (repo.mockScores == null) {
                    repo.mockScores = repo.dao.getMockScores();
                }
                viewModel.mockScores = repo.mockScores;
            }
            Observer<List<QuizScore>> observer = new Observer<List<QuizScore>>() {
                @Override
                public void onChanged(List<QuizScore> list) {
                    binding.progressBar.setVisibility(View.GONE);
                    if (list.size() == 0) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.recyclerView.setAdapter(new QuizScoreAdapter(list));
                    }
                }
            };
            viewModel.mockScores.observe(getViewLifecycleOwner(), observer);
        }
    }
}
