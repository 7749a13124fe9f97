/*
 * Draws the launched select screen into an ARGB bitmap and writes it to a PNG, then prints where
 * the file is. Native graphics mode is needed for draw to put real pixels into the bitmap.
 */
package com.obroro.android.sendmy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: MainActivity_ from the manifest's launcher intent, its first screen saved as
 * target/start-screen.png. Kept out of the normal test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity main = launch(null);
        // The decor view has been laid out by launch. A zero width or height would make
        // createBitmap throw IllegalArgumentException.
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + main.getClass().getSimpleName() + " from the launcher intent: the select-send screen,"
                + " Send in the middle of its six balls (a device hides them until Send is tapped) and the Weekly Apps"
                + " button below: " + png.getAbsolutePath());
    }
}
