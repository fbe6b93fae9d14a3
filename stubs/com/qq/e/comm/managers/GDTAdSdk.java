// Stand-in for the Tencent GDT ad SDK (not served by any registry): only what the app calls.
// Start succeeds once an app ID has been given, and fails without one.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static String appId;

    private GDTAdSdk() {}

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onStartFailed(new IllegalStateException("GDTAdSdk has no app ID"));
        } else {
            listener.onStartSuccess();
        }
    }
}
