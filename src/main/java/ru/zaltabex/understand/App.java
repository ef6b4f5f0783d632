/*
 * Starts the application: runs the parent setup, then Crashlytics crash reporting through Fabric,
 * then shared initialization.
 */
package ru.zaltabex.understand;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import bramerex.ru.fitnesskit.app.FitnessKitApp;

public class App extends FitnessKitApp {
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Secondary processes skip settings parsing and the push topic subscription.
        if (isMainProcess()) {
            ApplicationInitializer.init(this);
        }

    }
}
