/*
 * Checks three behaviours under Robolectric. Lock and screenshot clicks must each start a
 * MediaPlayer with the expected raw sound, but only while the sound setting is on. Taps must give
 * a 10 ms vibration only while haptics are on. Each generated view binding must inflate its layout
 * with the expected views. The first two tests start MainActivity through Launcher and change the
 * shared EEConfig flags between clicks, so they expect the activity to read those flags when the
 * click happens.
 */
package com.welbetor.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.welbetor.protractor.databinding.ActivityMainBinding;
import com.welbetor.protractor.databinding.ActivityPolicyBinding;
import com.welbetor.protractor.databinding.ActivitySettingsBinding;
import com.welbetor.protractor.databinding.InputCustomAngleBinding;
import com.welbetor.protractor.databinding.LayoutListDefaultCellBinding;
import com.welbetor.protractor.databinding.LayoutListSectionHeaderBinding;
import com.welbetor.protractor.databinding.LayoutListSwitchCellBinding;
import com.welbetor.protractor.databinding.LayoutListTextCellBinding;
import com.welbetor.protractor.databinding.LayoutPrivacyBinding;
import com.welbetor.protractor.shared.config.EEConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundHapticsBindingTest {
    @Test
    public void soundsPlayOnlyWhileSoundIsOn() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records each new player's shadow in creation order, so index i in players matches the
        // i-th sound-producing click below.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity activity = Launcher.launch();
        Launcher.catchMediaStoreWrite(activity);

        // Two clicks on the same button are expected to play different sounds, begin_record then
        // end_record, so the lock button is expected to alternate between two states.
        activity.findViewById(R.id.lock_button).performClick();
        activity.findViewById(R.id.lock_button).performClick();
        activity.findViewById(R.id.screenshot_button).performClick();
        // Exactly three means one player per click and none created during launch.
        assertEquals(3, players.size());
        int[] sounds = {R.raw.begin_record, R.raw.end_record, R.raw.photo_shutter};
        for (int i = 0; i < 3; i++) {
            assertEquals(sounds[i], players.get(i).getSourceResId());
            // STARTED shows each player was actually started, not only created.
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(i).getState());
        }

        // With sound off, the next two lock clicks must create no player at all, so the count
        // stays 3 instead of reaching 5.
        EEConfig.shared().setIsSound(false);
        activity.findViewById(R.id.lock_button).performClick();
        activity.findViewById(R.id.lock_button).performClick();
        assertEquals(3, players.size());
    }

    @Test
    public void tapsTickOnlyWhileHapticsIsOn() throws Exception {
        MainActivity activity = Launcher.launch();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // Haptics off first: the edit click must leave the vibrator idle.
        EEConfig.shared().setIsHaptics(false);
        activity.findViewById(R.id.edit_button).performClick();
        assertFalse(shadowOf(vibrator).isVibrating());

        EEConfig.shared().setIsHaptics(true);
        // A different button is used once haptics are on, and it must vibrate for 10 ms.
        activity.findViewById(R.id.rotate_select1).performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(10, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void eachBindingBindsItsLayout() {
        // Wraps the application in PrimaryTheme so the layouts inflate under the app's theme
        // rather than a bare application context.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.PrimaryTheme));

        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        // For this layout and the privacy layout, the root is the same object as the named field,
        // so the root view itself carries that ID; the other bindings check one child field's ID.
        assertSame(main.getRoot(), main.layoutProtractorMain);
        assertEquals(R.id.draw_view, main.drawView.getId());
        ActivityPolicyBinding policy = ActivityPolicyBinding.inflate(inflater);
        assertEquals(R.id.content_textView, policy.contentTextView.getId());
        ActivitySettingsBinding settings = ActivitySettingsBinding.inflate(inflater);
        assertEquals(R.id.contact_recycler_view, settings.contactRecyclerView.getId());
        InputCustomAngleBinding angle = InputCustomAngleBinding.inflate(inflater);
        assertEquals(R.id.second_edittext, angle.secondEdittext.getId());
        LayoutListDefaultCellBinding defaultCell = LayoutListDefaultCellBinding.inflate(inflater);
        assertEquals(R.id.accessory_image_view, defaultCell.accessoryImageView.getId());
        LayoutListSectionHeaderBinding header = LayoutListSectionHeaderBinding.inflate(inflater);
        assertEquals(R.id.text_label, header.textLabel.getId());
        LayoutListSwitchCellBinding switchCell = LayoutListSwitchCellBinding.inflate(inflater);
        assertEquals(R.id.state_switch, switchCell.stateSwitch.getId());
        LayoutListTextCellBinding textCell = LayoutListTextCellBinding.inflate(inflater);
        assertEquals(R.id.separator, textCell.separator.getId());
        LayoutPrivacyBinding privacy = LayoutPrivacyBinding.inflate(inflater);
        assertSame(privacy.getRoot(), privacy.privacyScrollView);
        assertEquals(R.id.privacy_button, privacy.privacyButton.getId());
    }
}
