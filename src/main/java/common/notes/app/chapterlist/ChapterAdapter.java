/*
 * Shows a fixed array of chapters as rows. A tap navigates from the chapters list to the notes
 * screen with the chapter's path in the bundle. Each holder finds its two views once and acts as
 * its own click listener.
 */
package common.notes.app.chapterlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.biology_concise_notes.R;

import common.notes.app.model.Chapter;

/**
 * Chapter rows of icon and title; a tapped row opens its notes with "path".
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    /**
     * Kept as the given array; the row count and each row's data are read straight from it.
     */
    public final Chapter[] chapters;

    public ChapterAdapter(Chapter[] chapters) {
        this.chapters = chapters;
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chapter, parent, false);
        return new ChapterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        holder.iconView.setImageResource(chapters[position].iconRes);
        holder.titleView.setText(chapters[position].title);
    }

    @Override
    public int getItemCount() {
        return chapters.length;
    }

    /**
     * Not static, so onClick can read the adapter's chapters array.
     */
    public class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public TextView titleView;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_chapter_icon);
            titleView = itemView.findViewById(R.id.tv_chapter_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // getAdapterPosition() gives the row's current index, so a holder reused for another
            // chapter sends that chapter's path.
            bundle.putString("path", chapters[getAdapterPosition()].path);
            // The action id ties this navigation to the chapters list, and "path" is the only
            // argument passed.
            Navigation.findNavController(v).navigate(R.id.action_chaptersFragment_to_detailFragment, bundle);
        }
    }
}
