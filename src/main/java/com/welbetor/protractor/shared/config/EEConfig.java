/*
 * Lazily created singleton over EERootConfig; shared() is synchronized so concurrent first calls
 * get one instance, and start forwards to the base loader.
 */
package com.welbetor.protractor.shared.config;

import android.content.Context;

public class EEConfig extends EERootConfig{
    private static EEConfig mInstance;

    private EEConfig() {}

    public static synchronized EEConfig shared() {
        if (mInstance == null) {
            mInstance = new EEConfig();
        }
        return mInstance;
    }

    public void start(Context context)
    {
        super.start(context);
    }
}
