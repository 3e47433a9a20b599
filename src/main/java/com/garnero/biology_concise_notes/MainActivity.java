package com.garnero.biology_concise_notes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.garnero.biology_concise_notes.mcqs_quiz.McqQuestion;

import app.mcq.list.McqCategoryAdapter;

/**
 * The launcher: a toolbar as the action bar over the navigation host, and an options menu that
 * reaches the top-level screens.
 */
public class MainActivity extends AppCompatActivity implements McqCategoryAdapter.CategorySelectionListener {

    public Toolbar toolbar;
    public NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = host.getNavController();
        // Each screen's label becomes the title; every screen but the chapters list can go up.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            toolbar.setTitle(destination.getLabel());
            getSupportActionBar().setDisplayHomeAsUpEnabled(destination.getId() != R.id.chaptersFragment);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        int destination;
        Bundle args = new Bundle();
        if (id == R.id.menu_chapters) {
            navController.popBackStack(R.id.chaptersFragment, false);
            return true;
        } else if (id == R.id.menu_solved_mcqs || id == R.id.menu_practice || id == R.id.menu_quiz) {
            destination = R.id.mcqCategoryFragment;
            args.putBoolean("is_solved_mode", id == R.id.menu_solved_mcqs);
            args.putBoolean("is_quiz_mode", id == R.id.menu_quiz);
        } else if (id == R.id.menu_quiz_scores || id == R.id.menu_mock_scores) {
            destination = R.id.quizTopLevelDetailsFragment;
            args.putBoolean("is_request_for_mock_scores", id == R.id.menu_mock_scores);
        } else if (id == R.id.menu_about) {
            destination = R.id.aboutFragment;
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Top-level screens replace each other above the chapters list, so back returns there.
        navController.navigate(destination, args, new NavOptions.Builder().setPopUpTo(R.id.chaptersFragment, false).build());
        toolbar.setTitle(item.getTitle());
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navController.navigateUp() || super.onSupportNavigateUp();
    }

    /** The search field of the category list may have left the keyboard open. */
    @Override
    public void onCategorySelected() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    /** Called after a category row has navigated; onCategorySelected() has already run, so nothing is left to do. */
    public void onNavigated() {
    }

    /** Hands the question, its lettered options and its answer to the system's share chooser. */
    public void shareMcq(McqQuestion mcq) {
        StringBuilder text = new StringBuilder(mcq.getQuestion());
        char letter = 'a';
        for (String option : mcq.getOptions()) {
            text.append('\n').append(letter++).append(") ").append(option);
        }
        text.append("\n\n").append(getString(R.string.share_answer, mcq.getAnswer()));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(send, getString(R.string.share_via)));
    }
}
