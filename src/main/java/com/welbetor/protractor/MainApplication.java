/*
 * Starts the shared EEConfig setup as soon as the application process is created.
 */
package com.welbetor.protractor;

import android.app.Application;

import com.welbetor.protractor.shared.config.EEConfig;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        EEConfig.shared().start(this);
    }
}
