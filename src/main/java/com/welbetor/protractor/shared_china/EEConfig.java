/*
 * Holds app-wide ad settings in one lazily created instance: the GDT app and banner IDs, three
 * user flags mirrored to SharedPreferences, and the SDK start state. start must be called with a
 * Context before any setter, because the setters write through sharedPreferences, which is null
 * until then. Each setter returns early if the value is unchanged; otherwise it updates the field
 * and saves it with apply. initializeGDTAdSdk lets only one start run at a time and reports
 * success through the callback it is given.
 */
package com.welbetor.protractor.shared_china;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class EEConfig {

    private static EEConfig mInstance;
    /**
     * synchronized so two threads cannot both see null and create separate instances.
     */
    public static synchronized EEConfig shared(){
        if(mInstance==null) {
            mInstance = new EEConfig();
        }
        return mInstance;
    }
    private EEConfig(){}

    /**
     * Passed to GDTAdSdk.initWithoutStart when the SDK is set up.
     */
    public String GDTAppID = "YOUR_GDT_APP_ID";
    public String GDTBannerID = "YOUR_GDT_BANNER_ID";

    SharedPreferences sharedPreferences;

    public boolean isPersonalized = true;   //个性化广告
    final String UDKIsPersonalized = "UDKIsPersonalized";
    public boolean isTeenMode = false;      //青少年模式
    final String UDKIsTeenMode = "UDKIsTeenMode";
    public boolean isPrivacyDone = false;   //隐私政策状态
    final String UDKIsPrivacyDone = "UDKIsPrivacyDone";

    private boolean isGDTAdSdkInitializeCalled = false; //GDTAdSDK初始化函数是否被调用
    public boolean isGDTAdSdkStarted = false; //GDTAdSDK是否启动

    public void start(Context context) {
        // With nothing saved, the defaults are personalized true, teen mode false and privacy
        // false.
        sharedPreferences = context.getSharedPreferences("MODE_PRIVATE",Context.MODE_PRIVATE);
        isTeenMode = sharedPreferences.getBoolean(UDKIsTeenMode,false);
        isPersonalized = sharedPreferences.getBoolean(UDKIsPersonalized,true);
        isPrivacyDone = sharedPreferences.getBoolean(UDKIsPrivacyDone,false);
    }

    public void setIsTeenMode(boolean value){
        // Skipping unchanged values avoids a needless preference write.
        if(isTeenMode==value) {
            return;
        }
        isTeenMode = value;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(UDKIsTeenMode,value);
        editor.apply();
    }

    public void setIsPersonalized(boolean value){
        if(isPersonalized==value) {
            return;
        }
        isPersonalized = value;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(UDKIsPersonalized,value);
        editor.apply();
        // true maps to 0 and false to 1, the same mapping initializeGDTAdSdk applies at setup.
        GlobalSetting.setPersonalizedState(value ? 0 : 1 );
    }

    public void setIsPrivacyDone(boolean value){
        if(isPrivacyDone==value) {
            return;
        }
        isPrivacyDone = value;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(UDKIsPrivacyDone,value);
        editor.apply();
    }

    public void initializeGDTAdSdk(final Context context, final GDTSDKConfigCallBack callBack){
        // Further calls while a start is pending or finished return at once, and their callbacks
        // are never invoked.
        if (isGDTAdSdkInitializeCalled) {
            return;
        }
        Log.v(">>>> ","初始化 GDTAdSdk");
        isGDTAdSdkInitializeCalled = true;
        GDTAdSdk.initWithoutStart(context, GDTAppID);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                isGDTAdSdkStarted = true;
                Log.v(">>>> ","GDTAdSdk 初始化成功");
                callBack.callback();
            }

            @Override
            public void onStartFailed(Exception e) {
                // Clearing the flag lets a later call try the start again; no callback runs on
                // failure.
                isGDTAdSdkInitializeCalled = false;
                Log.v(">>>> ","GDTAdSdk 初始化失败");
            }
        });
        // Runs immediately after start is requested, before the start result arrives.
        GlobalSetting.setPersonalizedState(isPersonalized ? 0 : 1 );
    }

    public interface GDTSDKConfigCallBack{
        void callback();
    }

}
