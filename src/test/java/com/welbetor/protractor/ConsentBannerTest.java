/*
 * Drives the app's launcher activity under Robolectric to check how the privacy consent dialog
 * controls the banner ad. Agreeing stores the flag and shows a banner, refusing finishes the
 * screen and stores nothing, and a later start skips the dialog. Each test begins a new process
 * through Launcher, so EEConfig is rebuilt from the stored preferences before the activity is
 * created. The remaining tests cover the guards in loadAd, a single banner kept across pause and
 * resume, its removal in child mode, a retry after a failed request, and starting the ad SDK.
 */
package com.welbetor.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.welbetor.protractor.settings.PrivacyActivity;
import com.welbetor.protractor.settings.UserAgreementActivity;
import com.welbetor.protractor.shared.config.EEConfig;
import com.welbetor.protractor.shared.settings.EESettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentBannerTest {
    /**
     * A shown banner is the container's only child, because showAdBanner empties the container
     * before adding the view.
     */
    private static ViewGroup banners(MainActivity activity) {
        return activity.findViewById(R.id.ad_view_container);
    }

    /**
     * Right after launch the latest dialog is the consent dialog. Clicking its OK button leads to
     * privacyDone, which calls loadAd once consent is stored.
     */
    private static void agree() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
    }

    @Test
    public void agreeStoresConsentAndLoadsBanner() throws Exception {
        MainActivity activity = Launcher.launch();
        assertEquals(0, banners(activity).getChildCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        agree();
        assertFalse(dialog.isShowing());
        assertTrue(banners(activity).getChildAt(0) instanceof UnifiedBannerView);

        // Without this reset, the null check below could still see the first launch's dialog. With
        // it, the check proves the restart showed no dialog at all.
        ShadowDialog.reset();
        // The restart rebuilds EEConfig from preferences, so the stored consent alone must skip
        // the dialog and let onResume load the banner.
        MainActivity restarted = Launcher.launch();
        assertTrue(EEConfig.shared().isPrivacyDone);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, banners(restarted).getChildCount());
    }

    @Test
    public void consentDialogCannotBeDismissedAndDisagreeStoresNothing() throws Exception {
        MainActivity activity = Launcher.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        // A touch at negative coordinates falls outside the dialog. Like the back press, it must
        // leave the dialog open, so only its buttons can close it.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -50, -50, 0));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(0, banners(activity).getChildCount());
        // newProcess rereads the preferences, which shows the refusal was never written.
        assertFalse(Launcher.newProcess().isPrivacyDone);
    }

    @Test
    public void consentButtonsOpenPolicyPages() throws Exception {
        MainActivity activity = Launcher.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.agreement_button).performClick();
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.privacy_button).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void bannerLoadsOnceAndGoesInChildMode() throws Exception {
        ActivityController<MainActivity> controller = Launcher.controller();
        agree();
        Object banner = banners(controller.get()).getChildAt(0);
        // On resume loadAd finds bannerView already set and requests nothing, so the same view
        // stays the only child.
        controller.pause().resume();
        assertEquals(1, banners(controller.get()).getChildCount());
        assertEquals(banner, banners(controller.get()).getChildAt(0));

        controller.get().findViewById(R.id.settings_button).performClick();
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        // The main screen is paused before the switch is flipped. Its resume then sees child mode
        // and calls removeAdBannerView, which empties the container.
        controller.pause();
        SettingsTest.switchAt(Robolectric.buildActivity(EESettingsActivity.class, settings).setup().get(),
                R.id.protection_of_minors_recycler_view, 0).performClick();
        assertTrue(EEConfig.shared().isChildMode);
        controller.resume();
        assertEquals(0, banners(controller.get()).getChildCount());
    }

    @Test
    public void failedBannerRequestIsAskedAgain() throws Exception {
        ActivityController<MainActivity> controller = Launcher.controller();
        String bannerId = EEConfig.shared().GDTBannerID;
        // The test expects an empty banner id to make the request fail. Nothing was shown, so
        // onNoAD runs removeAdBannerView and clears bannerView, which lets a later loadAd request
        // again.
        EEConfig.shared().GDTBannerID = "";
        agree();
        assertEquals(0, banners(controller.get()).getChildCount());

        EEConfig.shared().GDTBannerID = bannerId;
        // onResume calls loadAd, which now requests with the restored id.
        controller.pause().resume();
        assertTrue(banners(controller.get()).getChildAt(0) instanceof UnifiedBannerView);
    }

    /** Keeps banners off its screen. */
    public static class OptOutActivity extends MainActivity {
        @Override
        public boolean prefersAdRequestCancel() {
            // loadAd checks this before consent and child mode, so true stops every request.
            return true;
        }
    }

    @Test
    public void loadAdGuards() throws Exception {
        // No consent.
        MainActivity activity = Launcher.launch();
        // The new process has no stored consent, so loadAd stops at the isPrivacyDone check.
        activity.loadAd();
        assertEquals(0, banners(activity).getChildCount());

        // Subclass opt-out.
        EEConfig.shared().setIsPrivacyDone(true);
        // setup runs onResume and its loadAd even though consent is now stored, and the opt-out
        // alone keeps the container empty.
        OptOutActivity optOut = Robolectric.buildActivity(OptOutActivity.class).setup().get();
        optOut.loadAd();
        assertEquals(0, banners(optOut).getChildCount());

        // Child mode.
        EEConfig.shared().setIsTeenMode(true);
        activity.loadAd();
        assertEquals(0, banners(activity).getChildCount());

        // A banner already there.
        EEConfig.shared().setIsTeenMode(false);
        // The first call passes every guard and shows a banner. The second sees bannerView set and
        // leaves the container unchanged.
        activity.loadAd();
        Object banner = banners(activity).getChildAt(0);
        activity.loadAd();
        assertEquals(1, banners(activity).getChildCount());
        assertEquals(banner, banners(activity).getChildAt(0));
    }

    @Test
    public void gdtSdkStartsOnceAndRetriesAfterFailure() {
        // Clearing the singleton resets isGDTAdSdkStarted to false, so the start-up path runs from
        // the beginning.
        EEConfig config = Launcher.newProcess();
        int[] calls = new int[1];
        String appId = config.GDTAppID;

        // The test expects an empty app id to fail the start. The flag stays false and the
        // callback does not run, so a later call can try again.
        config.GDTAppID = "";
        config.initializeGDTAdSdk(RuntimeEnvironment.getApplication(), () -> calls[0]++);
        assertFalse(config.isGDTAdSdkStarted);
        assertEquals(0, calls[0]);

        config.GDTAppID = appId;
        config.setIsPersonalized(false);
        config.initializeGDTAdSdk(RuntimeEnvironment.getApplication(), () -> calls[0]++);
        assertTrue(config.isGDTAdSdkStarted);
        assertEquals(1, calls[0]);
        // Personalization turned off before start-up must give the SDK's global state 1, the same
        // value SettingsTest expects from the settings switch.
        assertEquals(1, GlobalSetting.getPersonalizedState());

        // Once the SDK has started, another call does not run its callback again.
        config.initializeGDTAdSdk(RuntimeEnvironment.getApplication(), () -> calls[0]++);
        assertEquals(1, calls[0]);
    }
}
