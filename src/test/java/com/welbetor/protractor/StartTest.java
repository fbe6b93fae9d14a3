/*
 * Checks that launching the app shows the protractor image, sets the two angle labels to 180° and
 * 0°, and shows a dialog whose privacy scroll view is visible.
 */
package com.welbetor.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsProtractorWithConsentDialog() throws Exception {
        MainActivity activity = Launcher.launch();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.protractor_imageView).getVisibility());
        assertEquals("180°", ((TextView) activity.findViewById(R.id.label_angle)).getText().toString());
        assertEquals("0°", ((TextView) activity.findViewById(R.id.label_angle2)).getText().toString());
        // If no dialog was created this is null and the next line throws, failing the test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.privacy_scrollView).isShown());
    }
}
