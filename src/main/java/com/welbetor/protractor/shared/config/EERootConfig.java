/*
 * Holds app settings as public fields, loads them from the private "data" SharedPreferences in
 * start, and writes each one back through its setter. start must run before any setter, because
 * the setters use sharedPreferences, which is null until then. It also starts the ad SDK once
 * through initializeGDTAdSdk, sets isGDTAdSdkStarted and calls back on success so banner
 * activities can retry their requests.
 */
package com.welbetor.protractor.shared.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class EERootConfig {

    public String GDTAppID = "YOUR_GDT_APP_ID";
    public String GDTBannerID = "YOUR_GDT_BANNER_ID";


    final String UDKIsPersonalized = "UDKIsPersonalized";
    public boolean isPersonalized = true;


    final String UDKIsPrivacyDone = "UDKIsPrivacyDone";
    public boolean isPrivacyDone = false;

    private final String UDKIsSound = "UDKIsSound";
    public boolean isSound = true;

    private final String UDKIsHaptics = "UDKIsHaptics";
    public boolean isHaptics = true;

    /**
     * True while a start is requested or after it succeeds; cleared on failure so a later call can
     * try again.
     */
    private boolean isGDTAdSdkInitializeCalled = false;
    public boolean isGDTAdSdkStarted = false;

    SharedPreferences sharedPreferences;
    Context applicationContext;

    public void start(Context context)
    {
        applicationContext = context;
        sharedPreferences = applicationContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        // These defaults match the field initializers, so a fresh install reads the same values
        // the fields start with.
        isChildMode = sharedPreferences.getBoolean(UDKIsChildMode, false);
        isPersonalized = sharedPreferences.getBoolean(UDKIsPersonalized, true);
        isPrivacyDone = sharedPreferences.getBoolean(UDKIsPrivacyDone, false);
        isSound = sharedPreferences.getBoolean(UDKIsSound, true);
        isHaptics = sharedPreferences.getBoolean(UDKIsHaptics, true);
    }

    private final String UDKIsChildMode = "UDKIsChildMode";
    public boolean isChildMode = false;

    public void setIsTeenMode(boolean isChildMode)
    {
        // Returns early on an unchanged value, so no preference write happens; each setter below
        // works the same way.
        if(this.isChildMode == isChildMode) return;

        this.isChildMode = isChildMode;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(UDKIsChildMode, isChildMode);
        // apply writes to disk asynchronously, while the field is already updated for readers in
        // this process.
        editor.apply();

    }

    public void setIsPersonalized(boolean isPersonalized)
    {
        if(this.isPersonalized == isPersonalized) return;

        this.isPersonalized = isPersonalized;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(UDKIsPersonalized, isPersonalized);
        editor.apply();

        // Passes 0 when personalization is on and 1 when it is off, the same mapping used after
        // SDK initialization.
        GlobalSetting.setPersonalizedState(isPersonalized ? 0 : 1);
    }

    public void setIsPrivacyDone(boolean isPrivacyDone)
    {
        if(this.isPrivacyDone == isPrivacyDone) return;

        this.isPrivacyDone = isPrivacyDone;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(UDKIsPrivacyDone, isPrivacyDone);
        editor.apply();
    }

    public void setIsSound(boolean isSound)
    {
        if(this.isSound == isSound) return;

        this.isSound = isSound;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(UDKIsSound, isSound);
        editor.apply();
    }

    public void setIsHaptics(boolean isHaptics)
    {
        if(this.isHaptics == isHaptics) return;

        this.isHaptics = isHaptics;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(UDKIsHaptics, isHaptics);
        editor.apply();
    }

    public interface GDTSDKConfigCallBack{
        public void callback();
    }

    public void initializeGDTAdSdk(Context cx, GDTSDKConfigCallBack callBack)
    {
        // A second call while a start is pending or after it succeeds returns here, and its
        // callback is never invoked.
        if(isGDTAdSdkInitializeCalled) return;

        Log.v(">>>> ", "初始化 GDTAdSdk");

        isGDTAdSdkInitializeCalled = true;
        GDTAdSdk.initWithoutStart(cx, GDTAppID);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                isGDTAdSdkStarted = true;
                Log.v(">>>> ", "GDTAdSdk 初始化成功");
                // The callback runs only on success; a failed start leaves it uncalled.
                callBack.callback();
            }
            @Override
            public void onStartFailed(Exception e) {
                isGDTAdSdkInitializeCalled = false;
                Log.v(">>>> ", "GDTAdSdk 初始化失败");
            }
        });
        // Applied right after the start is requested, carrying the stored preference into the SDK.
        GlobalSetting.setPersonalizedState(isPersonalized ? 0 : 1);
    }
}
