/*
 * Builds a fixed list of chapters from the "path" argument and shows it in a vertical recycler
 * view. Only the value "bio" is recognised, and it yields fourteen chapters, each pairing a title
 * and an icon with an HTML file under that folder. Any other value leaves the array null, logs a
 * message and returns the inflated layout with no adapter attached.
 */
package com.garnero.biology_concise_notes.ui.chapters;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.biology_concise_notes.R;

import common.notes.app.chapterlist.ChapterAdapter;
import common.notes.app.model.Chapter;

public class ChaptersFragment extends Fragment {

    /**
     * Stays null until onCreateView matches a known path, and the null check before the list setup
     * depends on that.
     */
    public Chapter[] chapters;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_chapters, container, false);

        // The "path" argument names an asset folder and also picks the chapter set in the switch.
        Bundle bundle = getArguments();

        // Setup array of Chapters
        String assetDir = bundle.getString("path");
        switch (assetDir) {
            case "bio":
                // Each file path is prefixed with the folder, so for "bio" the first chapter
                // points at "bio/bioch1.html".
                String path = assetDir + "/";
                chapters = new Chapter[]{
                        new Chapter("Introduction to Biology", R.drawable.ic_one,
                                path + "bioch1.html"),
                        new Chapter("Chemistry of Life", R.drawable.ic_two,
                                path + "bioch2.html"),
                        new Chapter("Cell & Cell Theory", R.drawable.ic_three,
                                path + "bioch3.html"),
                        new Chapter("Mitosis & Meiosis", R.drawable.ic_four,
                                path + "bioch4.html"),
                        new Chapter("Cell Components", R.drawable.ic_five,
                                path + "bioch5.html"),
                        new Chapter("Cell Powerhouse", R.drawable.ic_six,
                                path + "bioch6.html"),
                        new Chapter("Cell Metabolism", R.drawable.ic_seven,
                                path + "bioch7.html"),
                        new Chapter("Cell DNA", R.drawable.ic_eight,
                                path + "bioch8.html"),
                        new Chapter("Photosynthesis", R.drawable.ic_nine,
                                path + "bioch9.html"),
                        new Chapter("Evolution", R.drawable.ic_ten,
                                path + "bioch10.html"),
                        new Chapter("Genetics", R.drawable.ic_eleven,
                                path + "bioch11.html"),
                        new Chapter("Ecology", R.drawable.ic_twelve,
                                path + "bioch12.html"),
                        new Chapter("Anatomy Basics", R.drawable.ic_thirteen,
                                path + "bioch13.html"),
                        new Chapter("Body Planes", R.drawable.ic_fourteen,
                                path + "bioch14.html")
                };
                break;
            // Unknown folders fall through here and leave chapters null, so the list setup below
            // is skipped.
            default:
                Log.d("ChaptersFragment", "No matching chapters!");
                break;
        }

        // Setup chapters
        if (chapters != null) {
            // A linear layout manager stacks the chapters in array order, with the first chapter
            // at the top.
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view_chapters);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            ChapterAdapter adapter = new ChapterAdapter(chapters);
            recyclerView.setAdapter(adapter);
        }

        return view;
    }
}
