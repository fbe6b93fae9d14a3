/*
 * Opens the settings screen from the intent that the main screen's settings button starts. It
 * checks the switches, the rows that start other screens, the back controls, the policy pages, and
 * how EEConfig setters write to preferences. Rows are RecyclerView cells reached through cellAt,
 * which ConsentBannerTest also uses to flip the child-mode switch. Each openSettings goes through
 * Launcher.launch, so a second call reads from a newly built EEConfig, which is how persistence
 * across starts is checked.
 */
package com.welbetor.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.Context;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.welbetor.protractor.settings.PrivacyActivity;
import com.welbetor.protractor.settings.UserAgreementActivity;
import com.welbetor.protractor.shared.config.EEConfig;
import com.welbetor.protractor.shared.settings.EESettingsActivity;
import com.welbetor.protractor.shared.settings.ListCellHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static ListCellHolder cellAt(Activity settings, int list, int position) {
        // Idling the main looper lets the RecyclerView lay out and bind its rows. Before that,
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = settings.findViewById(list);
        return (ListCellHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    static Switch switchAt(Activity settings, int list, int position) {
        return cellAt(settings, list, position).stateSwitch;
    }

    private static EESettingsActivity openSettings() throws Exception {
        MainActivity main = Launcher.launch();
        main.findViewById(R.id.settings_button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The screen is built from the captured intent, so it gets whatever extras the main screen
        // put on it.
        return Robolectric.buildActivity(EESettingsActivity.class, intent).setup().get();
    }

    /**
     * Returns the intent the click started, or null when nothing was started.
     */
    private static Intent clickRow(EESettingsActivity settings, int list, int position) {
        cellAt(settings, list, position).itemView.performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    /** On this screen height the sounds-and-haptics list crosses the bottom edge. */
    @Test
    @Config(qualifiers = "h540dp")
    public void switchesPersistAcrossStarts() throws Exception {
        EESettingsActivity settings = openSettings();
        assertEquals("Child mode", switchAt(settings, R.id.protection_of_minors_recycler_view, 0).getText().toString());
        // Each click flips a switch away from its starting value: child mode goes on, and
        // personalization, sound and haptics go off.
        switchAt(settings, R.id.protection_of_minors_recycler_view, 0).performClick();
        switchAt(settings, R.id.personalized_recycler_view, 0).performClick();
        switchAt(settings, R.id.sounds_haptics_recycler_view, 0).performClick();
        switchAt(settings, R.id.sounds_haptics_recycler_view, 1).performClick();
        EEConfig config = EEConfig.shared();
        assertTrue(config.isChildMode);
        assertFalse(config.isPersonalized);
        assertFalse(config.isSound);
        assertFalse(config.isHaptics);
        // With personalization off the SDK's global state is 1. Turning it back on further down
        // must set it to 0.
        assertEquals(1, GlobalSetting.getPersonalizedState());

        // The second openSettings starts a new process, so these switch states can only come from
        // stored preferences.
        EESettingsActivity again = openSettings();
        assertTrue(switchAt(again, R.id.protection_of_minors_recycler_view, 0).isChecked());
        assertFalse(switchAt(again, R.id.personalized_recycler_view, 0).isChecked());
        assertFalse(switchAt(again, R.id.sounds_haptics_recycler_view, 0).isChecked());
        assertFalse(switchAt(again, R.id.sounds_haptics_recycler_view, 1).isChecked());

        switchAt(again, R.id.personalized_recycler_view, 0).performClick();
        assertEquals(0, GlobalSetting.getPersonalizedState());
    }

    @Test
    public void rowsStartTheirPages() throws Exception {
        EESettingsActivity settings = openSettings();
        String store = "market://details?id=com.welbetor.protractor";

        assertEquals(UserAgreementActivity.class.getName(), clickRow(settings, R.id.policy_recycler_view, 0).getComponent().getClassName());
        assertEquals(PrivacyActivity.class.getName(), clickRow(settings, R.id.policy_recycler_view, 1).getComponent().getClassName());
        // The first two about rows both open the same store link with ACTION_VIEW.
        Intent review = clickRow(settings, R.id.about_recycler_view, 0);
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals(store, review.getDataString());
        assertEquals(store, clickRow(settings, R.id.about_recycler_view, 1).getDataString());

        // The email row wraps its intent in a chooser. The inner intent is SENDTO with a bare
        // mailto: address and the app's name and version as the subject.
        Intent chooser = clickRow(settings, R.id.contact_recycler_view, 0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals("Protractor v2.4", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // A mail app takes mailto: links and shares of plain text.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager packages = shadowOf(settings.getPackageManager());
        packages.addActivityIfNotPresent(mail);
        IntentFilter sendTo = new IntentFilter(Intent.ACTION_SENDTO);
        sendTo.addDataScheme("mailto");
        packages.addIntentFilterForActivity(mail, sendTo);
        packages.addIntentFilterForActivity(mail, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        // Only the mailto filter can match a SENDTO intent, so one match shows the email intent
        // reaches apps that take mailto links.
        assertEquals(1, settings.getPackageManager().queryIntentActivities(email, 0).size());

        Intent message = clickRow(settings, R.id.contact_recycler_view, 1);
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertTrue(message.getDataString().startsWith("smsto:"));
        // The SMS row puts the same subject line, plus a newline, into sms_body.
        assertEquals("Protractor v2.4\n", message.getStringExtra("sms_body"));

        Intent website = clickRow(settings, R.id.contact_recycler_view, 2);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertTrue(website.getDataString().startsWith("https://"));
    }

    /** A tablet with neither a store app nor a messaging app. */
    @Test
    public void linksWithoutAnAppDoNothing() throws Exception {
        EESettingsActivity settings = openSettings();
        // checkActivities(true) makes a start with no matching activity fail. The asserts expect
        // nothing recorded as started and the settings screen still open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(clickRow(settings, R.id.about_recycler_view, 0));
        assertNull(clickRow(settings, R.id.about_recycler_view, 1));
        assertNull(clickRow(settings, R.id.contact_recycler_view, 1));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void backIconAndLabelCloseTheScreen() throws Exception {
        EESettingsActivity settings = openSettings();
        settings.findViewById(R.id.back_image_view).performClick();
        assertTrue(settings.isFinishing());
        EESettingsActivity other = openSettings();
        other.findViewById(R.id.back_label).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void policyPagesShowTitleAndText() {
        // The policy pages are built on their own with no intent extras. Each must show its title,
        // text naming the app and a back control that finishes it.
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertEquals("User agreement", ((TextView) agreement.findViewById(R.id.title_label)).getText().toString());
        assertTrue(((TextView) agreement.findViewById(R.id.content_textView)).getText().toString().contains("Protractor"));
        agreement.findViewById(R.id.back_image_view).performClick();
        assertTrue(agreement.isFinishing());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals("Privacy policy", ((TextView) privacy.findViewById(R.id.title_label)).getText().toString());
        assertTrue(((TextView) privacy.findViewById(R.id.content_textView)).getText().toString().contains("Protractor"));
        privacy.findViewById(R.id.back_label).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void configSettersWriteOnlyChanges() {
        EEConfig config = Launcher.newProcess();
        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        config.setIsSound(true);
        config.setIsHaptics(true);
        config.setIsPersonalized(true);
        config.setIsPrivacyDone(false);
        config.setIsTeenMode(false);
        // Every value set here equals its starting value, so nothing must be written and the
        // "data" preferences stay empty.
        assertTrue(data.getAll().isEmpty());

        config.setIsSound(false);
        config.setIsHaptics(false);
        config.setIsPrivacyDone(true);
        assertFalse(data.getBoolean("UDKIsSound", true));
        assertFalse(data.getBoolean("UDKIsHaptics", true));
        assertTrue(data.getBoolean("UDKIsPrivacyDone", false));
        // Only the three values that changed are stored, one key each.
        assertEquals(3, data.getAll().size());
    }
}
