/*
 * Launches the app and prints the activity class and both angle labels. If a dialog is showing, it
 * also prints that dialog's visible texts, found by walking its view tree with printTexts. Only in
 * native graphics mode does it draw the activity window into a bitmap, draw the dialog centred on
 * top, and save the result as a PNG.
 */
package com.welbetor.protractor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part only. Robolectric starts the app from its manifest's launcher
 * entry (MainApplication, then MainActivity); this prints what the screen shows and, when the run
 * has native graphics, writes a PNG of it to target/start.png.
 * Run: mvn -q test -Dtest=StartApp [-Drobolectric.graphicsMode=NATIVE]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = Launcher.launch();

        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("label_angle:  " + ((TextView) activity.findViewById(R.id.label_angle)).getText());
        System.out.println("label_angle2: " + ((TextView) activity.findViewById(R.id.label_angle2)).getText());

        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was made, and a dismissed dialog is skipped,
        // so both cases print and draw nothing for it.
        boolean hasDialog = dialog != null && dialog.isShowing();
        if (hasDialog) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // Outside native graphics mode the test returns here, before any bitmap is made or file
        // written.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("No PNG written: this run has no native graphics (-Drobolectric.graphicsMode=NATIVE)");
            return;
        }

        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (hasDialog) {
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog has its own window, so it is drawn onto the same canvas, shifted to the
            // centre; e.g. a 1080-wide root and an 800-wide dialog shift it 140 px right.
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Prints only TextViews that are shown and non-empty; buttons are TextViews too, so their
        // labels appear, in depth-first order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
