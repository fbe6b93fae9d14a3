package com.welbetor.protractor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.welbetor.protractor.shared.config.EEConfig;

import java.io.ByteArrayOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as Android does, from the manifest's launcher entry. */
final class Launcher {
    private Launcher() {}

    /** A new start of the app's process: EEConfig is made anew from the stored preferences. */
    static EEConfig newProcess() {
        ReflectionHelpers.setStaticField(EEConfig.class, "mInstance", null);
        EEConfig.shared().start(RuntimeEnvironment.getApplication());
        return EEConfig.shared();
    }

    @SuppressWarnings("unchecked")
    static ActivityController<MainActivity> controller() throws ClassNotFoundException {
        newProcess();
        // The phone can play every sound it is handed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return (ActivityController<MainActivity>) Robolectric.buildActivity(cls, launch).setup();
    }

    static MainActivity launch() throws ClassNotFoundException {
        return controller().get();
    }

    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    /**
     * Robolectric's own media provider refuses "image/jpg", which a phone's MediaStore takes for a
     * ".jpg" name; the next MediaStore write goes to the resolver's recorder and this stream.
     */
    static ByteArrayOutputStream catchMediaStoreWrite(Activity activity) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        ShadowContentResolver resolver = Shadow.extract(activity.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), out);
        return out;
    }
}
