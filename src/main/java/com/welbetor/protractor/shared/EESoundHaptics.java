package com.welbetor.protractor.shared;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.welbetor.protractor.R;
import com.welbetor.protractor.shared.config.EEConfig;

/**
 * One shared instance per process. Sounds play only while EEConfig.isSound is on, and the haptic
 * tick only while EEConfig.isHaptics is on.
 */
public class EESoundHaptics {
    private static EESoundHaptics mInstance;

    private EESoundHaptics() {}

    public static synchronized EESoundHaptics shared() {
        if (mInstance == null) {
            mInstance = new EESoundHaptics();
        }
        return mInstance;
    }

    public void playHaptics(Context context) {
        if (!EEConfig.shared().isHaptics) return;

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    public void playCaptureSound(Context context) {
        playSound(context, R.raw.photo_shutter);
    }

    public void playLockSound(Context context) {
        playSound(context, R.raw.begin_record);
    }

    public void playUnlockSound(Context context) {
        playSound(context, R.raw.end_record);
    }

    /**
     * Each sound gets its own player, released once it has played.
     */
    private void playSound(Context context, int resId) {
        if (!EEConfig.shared().isSound) return;

        MediaPlayer player = MediaPlayer.create(context, resId);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
