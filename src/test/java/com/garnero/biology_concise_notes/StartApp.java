/*
 * Builds MainActivity from the package's launcher intent under Robolectric, then reads the toolbar
 * title and the chapter rows that the RecyclerView has laid out. Last, it draws the window's decor
 * view into a bitmap and writes that bitmap as a PNG. The main looper is drained first, so list
 * binding and layout have run before anything is read or drawn.
 */
package com.garnero.biology_concise_notes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, prints what the screen shows and saves a picture of it to
 * target/start-screen.png. Left out of the test run; start it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() moves the activity through create, start and resume and makes it visible, so its
        // views are attached.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Without running these posted tasks, the RecyclerView could still have no children.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + activity.toolbar.getTitle());
        RecyclerView rows = activity.findViewById(R.id.recycler_view_chapters);
        // getChildCount counts only rows currently laid out, not every item in the adapter.
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("Row: " + ((TextView) rows.getChildAt(i).findViewById(R.id.tv_chapter_title)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this depends on the window having been
        // laid out.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // The quality argument has no effect for PNG, which is lossless.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start-screen.png");
    }
}
