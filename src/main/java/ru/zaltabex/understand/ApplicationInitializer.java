/*
 * Startup routine that loads application settings into app data with ApplicationSettingsParser,
 * then subscribes this install to the Firebase push topic named in Settings.
 */
package ru.zaltabex.understand;

import com.google.firebase.messaging.FirebaseMessaging;

import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.app_data_parse.ApplicationSettingsParser;
import bramerex.ru.fitnesskit.app.dagger.Settings;

public class ApplicationInitializer {
    /**
     * Takes the application instance; App calls this from onCreate, only in the main process.
     */
    public static void init(FitnessKitApp context) {
        ApplicationSettingsParser parser = new ApplicationSettingsParser(context);
        parser.initAppData();

        // Подписываемся на рассылку пуш уведомлений
        FirebaseMessaging.getInstance().subscribeToTopic(Settings.FIREBASE_PUSH_NOTIFICATIONS_TOPIC);
    }
}
