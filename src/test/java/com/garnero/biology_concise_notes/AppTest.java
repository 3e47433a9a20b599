/*
 * Robolectric tests that drive the real app from its launcher activity through the toolbar menu,
 * list taps and the search field, then check the screen the navigation host shows. Helpers find
 * the current destination fragment, scroll to and tap rows, and read texts, spans and drawable
 * resource ids. Work that finishes off the main thread, such as list filtering and Room queries,
 * is awaited with waitUntil(). idle() runs what is queued on the main looper, and each step that
 * changes the screen is followed by one of the two.
 */
package com.garnero.biology_concise_notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garnero.biology_concise_notes.mcqs_quiz.McqCategoryFragment;
import com.garnero.biology_concise_notes.mcqs_quiz.McqsPracticeFragment;
import com.garnero.biology_concise_notes.mcqs_quiz.QuizSettingsFragment;
import com.garnero.biology_concise_notes.mcqs_quiz.SolvedMcqsFragment;
import com.garnero.biology_concise_notes.quiz.QuizTopLevelDetailsFragment;
import com.garnero.biology_concise_notes.ui.about.AboutFragment;
import com.garnero.biology_concise_notes.ui.detail.DetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import common.notes.app.scores.QuizScoresDatabase;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private MainActivity activity;

    /**
     * Checks that the package's launch intent resolves to MainActivity, then builds the activity
     * through to resumed and runs the main looper so the first destination is in place before each
     * test.
     */
    @Before
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        idle();
    }

    /**
     * There are fourteen chapters. The third row's notes load with the bio/ asset folder as base.
     * The shadow WebView loads nothing, so the page-finished callback is called by hand to see the
     * progress bar hidden.
     */
    @Test
    public void chaptersListOpensEachChaptersNotes() {
        RecyclerView chapters = list(R.id.recycler_view_chapters);
        assertEquals(14, chapters.getAdapter().getItemCount());
        assertEquals("Introduction to Biology", text(row(chapters, 0), R.id.tv_chapter_title));

        tap(chapters, 2);
        DetailFragment detail = (DetailFragment) screen();
        assertEquals("file:///android_asset/bio/", shadowOf(detail.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(page(detail).contains("<h1>Cell & Cell Theory</h1>"));
        shadowOf(detail.webView).getWebViewClient().onPageFinished(detail.webView, null);
        assertEquals(View.INVISIBLE, detail.progressBar.getVisibility());

        // After going back, the list is looked up again from the screen now shown.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        tap(list(R.id.recycler_view_chapters), 13);
        assertTrue(page((DetailFragment) screen()).contains("<h1>Body Planes</h1>"));
    }

    /**
     * Searching "cell" leaves 2 of the 41 categories. The second row's counter reads "2", and the
     * highlighted span covers only the matched word, in the row's own case.
     */
    @Test
    public void categorySearchFiltersNumbersAndHighlights() {
        menu(R.id.menu_solved_mcqs);
        RecyclerView rows = list(R.id.recycler_view_mcqs);
        assertEquals(41, rows.getAdapter().getItemCount());
        assertEquals("Introduction", text(row(rows, 0), R.id.tv_item_facts_category));

        search("cell");
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("2", text(row(rows, 1), R.id.tv_item_facts_category_counter));
        assertEquals("Cell", highlighted(row(rows, 1).findViewById(R.id.tv_item_facts_category)));

        search("");
        waitUntil(() -> rows.getAdapter().getItemCount() == 41);
    }

    /**
     * Each menu item opens the category list in its own mode, so the same list leads to the solved
     * list, the quiz settings or practice. Row 2 carries category id 3, and its file holds three
     * questions.
     */
    @Test
    public void categoryRowsOpenTheScreenOfTheirMode() {
        menu(R.id.menu_solved_mcqs);
        tap(list(R.id.recycler_view_mcqs), 1);
        assertTrue(screen() instanceof SolvedMcqsFragment);
        assertEquals("The Cell", activity.toolbar.getTitle().toString());

        menu(R.id.menu_quiz);
        tap(list(R.id.recycler_view_mcqs), 2);
        QuizSettingsFragment quiz = (QuizSettingsFragment) screen();
        assertEquals(3, quiz.categoryId);
        assertEquals("Cell Cycle", text(quiz.requireView(), R.id.tv_quiz_category));
        assertEquals("3 questions", text(quiz.requireView(), R.id.tv_quiz_question_count));

        menu(R.id.menu_practice);
        tap(list(R.id.recycler_view_mcqs), 0);
        assertTrue(screen() instanceof McqsPracticeFragment);
    }

    /**
     * While unpaid, tapping index 3 leaves the category list showing; with the purchased flag set,
     * the same tap opens the solved list.
     */
    @Test
    public void rowsPastTheThirdOpenOnlyWhenPaid() {
        menu(R.id.menu_solved_mcqs);
        tap(list(R.id.recycler_view_mcqs), 3);
        assertTrue(screen() instanceof McqCategoryFragment);

        // Filtered to one row, it stands first and opens.
        search("enzy");
        waitUntil(() -> list(R.id.recycler_view_mcqs).getAdapter().getItemCount() == 1);
        tap(list(R.id.recycler_view_mcqs), 0);
        assertTrue(screen() instanceof SolvedMcqsFragment);

        menu(R.id.menu_solved_mcqs);
        // The flag is static state, so it is put back in finally for the tests that follow, even
        // if the tap fails.
        c.c.b.b.a_2.purchased = true;
        try {
            tap(list(R.id.recycler_view_mcqs), 3);
        } finally {
            c.c.b.b.a_2.purchased = false;
        }
        assertTrue(screen() instanceof SolvedMcqsFragment);
    }

    /**
     * Backgrounds are checked by the drawable resource each was created from. The search matches
     * question text, and its highlight keeps the text's own case: "Proteins" for "proteins".
     */
    @Test
    public void solvedQuestionsMarkTheAnswerAndSearch() {
        RecyclerView rows = openSolvedCell();
        assertEquals(3, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals(R.drawable.radio_flat_selected, background(first, R.id.radio_b_solved_mcqs));
        assertEquals(R.drawable.radio_flat_regular, background(first, R.id.radio_a_solved_mcqs));
        assertEquals(View.GONE, first.findViewById(R.id.radio_e_solved_mcqs).getVisibility());

        search("proteins");
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Proteins", highlighted(row(rows, 0).findViewById(R.id.tvQuestionSolvedMcqs)));
        assertEquals(R.drawable.radio_flat_selected, background(row(rows, 0), R.id.radio_a_solved_mcqs));
    }

    /**
     * Favourites live in the prefs file "cell", named after the category's question file, with a 0
     * or 1 flag per question and a running count. Two taps set both and then clear both.
     */
    @Test
    public void favouriteTogglesTheFlagAndACountThatNeverGoesBelowZero() {
        RecyclerView rows = openSolvedCell();
        SharedPreferences prefs = activity.getSharedPreferences("cell", 0);
        ImageView heart = row(rows, 1).findViewById(R.id.iv_favorite_solved_mcqs);
        heart.performClick();
        assertEquals(1, prefs.getInt("2", 0));
        assertEquals(1, prefs.getInt("total_mcqs_in_category", 0));
        assertEquals(R.drawable.ic_favorite_filled, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertEquals(0, prefs.getInt("2", 1));
        assertEquals(0, prefs.getInt("total_mcqs_in_category", 1));

        // A flag that is set while the count is already zero is cleared, and the count stays zero.
        prefs.edit().putInt("1", 1).commit();
        row(rows, 0).findViewById(R.id.iv_favorite_solved_mcqs).performClick();
        assertEquals(0, prefs.getInt("1", 1));
        assertEquals(0, prefs.getInt("total_mcqs_in_category", 1));
    }

    /**
     * The expected text follows shareMcq(): the question, the options lettered from a), a blank
     * line, then the answer line.
     */
    @Test
    public void shareSendsTheQuestionItsOptionsAndItsAnswer() {
        RecyclerView rows = openSolvedCell();
        row(rows, 0).findViewById(R.id.iv_share_solved_mcqs).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Which organelle makes ATP by respiration?\na) Ribosome\nb) Mitochondrion\nc) Golgi body"
                + "\nd) Lysosome\n\nAnswer: Mitochondrion", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Option 1 of the first question is right, so the count is 1. Option 0 of the second is wrong,
     * so the count stays 1 and option 2 gets the marked background as the correct one.
     */
    @Test
    public void practiceCountsRightAnswersAndTheResetDialogResetsOrCloses() {
        menu(R.id.menu_practice);
        tap(list(R.id.recycler_view_mcqs), 0);
        McqsPracticeFragment practice = (McqsPracticeFragment) screen();
        assertEquals("Question 1 of 3", practice.positionView.getText().toString());
        practice.optionsGroup.getChildAt(1).performClick();
        assertEquals("Correct: 1", practice.correctView.getText().toString());
        practice.nextButton.performClick();
        practice.optionsGroup.getChildAt(0).performClick();
        assertEquals("Correct: 1", practice.correctView.getText().toString());
        assertEquals(R.drawable.radio_flat_selected, background(practice.optionsGroup, 2));

        // Each press opens the dialog afresh, so the negative button is checked first, before the
        // positive one resets the state.
        pressResetDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Question 2 of 3", practice.positionView.getText().toString());
        pressResetDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Question 1 of 3", practice.positionView.getText().toString());
        assertEquals("Correct: 0", practice.correctView.getText().toString());
        assertEquals(R.drawable.radio_flat_regular, background(practice.optionsGroup, 1));
    }

    /**
     * Both score screens start with no rows and show the empty view once loading ends. Rows stored
     * afterwards reach the open screen through its live query.
     */
    @Test
    public void scoresShowTheEmptyViewThenTheQuizOrTheMockRows() {
        menu(R.id.menu_quiz_scores);
        QuizTopLevelDetailsFragment quiz = (QuizTopLevelDetailsFragment) screen();
        waitUntil(() -> quiz.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, quiz.binding.emptyView.getVisibility());

        store(new Object[][] {{"The Cell", 2, 3, 0}, {"Enzymes", 1, 1, 0}});
        RecyclerView scores = quiz.binding.recyclerView;
        waitUntil(() -> scores.getAdapter() != null && scores.getAdapter().getItemCount() == 2);
        idle();
        assertEquals(View.GONE, quiz.binding.emptyView.getVisibility());
        assertEquals(View.VISIBLE, scores.getVisibility());
        // Rows come newest first, so "Enzymes", stored after "The Cell", is row 0.
        assertEquals("Enzymes", text(row(scores, 0), R.id.tv_score_category));
        assertEquals("2 / 3", text(row(scores, 1), R.id.tv_score_value));

        menu(R.id.menu_mock_scores);
        QuizTopLevelDetailsFragment mock = (QuizTopLevelDetailsFragment) screen();
        waitUntil(() -> mock.binding.emptyView.getVisibility() == View.VISIBLE);
        // isMock 1 puts this row in the mock list only.
        store(new Object[][] {{"MCAT Sample Paper", 1, 1, 1}});
        waitUntil(() -> mock.binding.recyclerView.getAdapter() != null);
        idle();
        assertEquals(View.GONE, mock.binding.emptyView.getVisibility());
        assertEquals(View.VISIBLE, mock.binding.recyclerView.getVisibility());
        assertEquals("MCAT Sample Paper", text(row(mock.binding.recyclerView, 0), R.id.tv_score_category));
        // The title is the menu item's, set by MainActivity after navigating.
        assertEquals("Mock scores", activity.toolbar.getTitle().toString());
    }

    /** Stores score rows and tells Room of them, so that open score lists update. */
    private void store(Object[][] rows) {
        QuizScoresDatabase database = QuizScoresDatabase.getInstance(activity);
        // Rows go in through raw SQL on the open helper, bypassing the DAO. id is left to Room's
        // autogenerate, and each array gives categoryName, score, totalQuestions and isMock in
        // that order.
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        for (Object[] values : rows) {
            db.execSQL("INSERT INTO quiz_scores (categoryName, score, totalQuestions, isMock) VALUES (?, ?, ?, ?)", values);
        }
        // Room's invalidation tracker does not see raw writes by itself; this makes it check the
        // table again so the LiveData queries run again.
        database.getInvalidationTracker().refreshVersionsAsync();
    }

    /**
     * The version preference's summary is checked both on the Preference and in the first row of
     * the list the preference screen draws.
     */
    @Test
    public void aboutShowsTheAppVersion() {
        menu(R.id.menu_about);
        Preference version = ((AboutFragment) screen()).findPreference("app_version");
        assertEquals("App version", version.getTitle().toString());
        assertEquals("4.2.11", version.getSummary().toString());
        assertEquals("4.2.11", text(row(((AboutFragment) screen()).getListView(), 0), android.R.id.summary));
    }

    /**
     * Row 1 of the solved category list is the cell category. The solved screen reuses the same
     * list id, as both screens come from SearchListFragment's layout.
     */
    private RecyclerView openSolvedCell() {
        menu(R.id.menu_solved_mcqs);
        tap(list(R.id.recycler_view_mcqs), 1);
        return list(R.id.recycler_view_mcqs);
    }

    /**
     * Opens the reset dialog from the current screen, presses one button and checks that the
     * dialog closed. The idles let the dialog show and let its click run.
     */
    private void pressResetDialogButton(int which) {
        screen().requireView().findViewById(R.id.btn_practice_reset).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(which).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Runs every task queued on the main looper, such as fragment transactions and posted list
     * updates.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits, in short steps and for two seconds at most, for work done off the main thread. */
    private void waitUntil(BooleanSupplier done) {
        // Up to 200 passes of 10 ms each. Idling on each pass delivers results posted to the main
        // thread, and the last check fails the test if time ran out.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
        idle();
    }

    /**
     * The nav host's primary navigation fragment is the destination now shown.
     */
    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void menu(int id) {
        // Goes through the toolbar's menu, so MainActivity.onOptionsItemSelected handles it as it
        // would a user's tap.
        activity.toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private RecyclerView list(int id) {
        return screen().requireView().findViewById(id);
    }

    /**
     * Setting the text fires the screen's TextWatcher; the caller must then wait for the filtered
     * list.
     */
    private void search(String text) {
        ((EditText) screen().requireView().findViewById(R.id.edit_text_search)).setText(text);
    }

    private View row(RecyclerView list, int position) {
        // Scrolls and idles first, as a row's holder exists only once the row is laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the text under the first foreground colour span, which is the search highlight.
     */
    private static String highlighted(TextView view) {
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    /**
     * Both overloads return the drawable resource id a view's background was created from, found
     * by child id or by index in a group.
     */
    private static int background(View parent, int id) {
        return shadowOf(parent.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static int background(android.view.ViewGroup group, int index) {
        return shadowOf(group.getChildAt(index).getBackground()).getCreatedFromResId();
    }

    /**
     * The HTML last given to loadDataWithBaseURL.
     */
    private static String page(DetailFragment detail) {
        return shadowOf(detail.webView).getLastLoadDataWithBaseURL().data;
    }
}
