/*
 * Creating an instance activates YandexMetrica with AnalyticsSettings.API_KEY. reportLogin then
 * sets the user's profile id, sends a profile carrying the club name and logs the login event.
 */
package bramerex.ru.fitnesskit.app.analytics

import android.content.Context
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile

/**
 * Аналитика AppMetrica с ключом из настроек
 */
class AnalyticsManager(context: Context) {

    init {
        // Passing the application context means the activation does not hold on to the caller's
        // Activity.
        YandexMetrica.activate(context.applicationContext, YandexMetricaConfig.newConfigBuilder(AnalyticsSettings.API_KEY).build())
    }

    /**
     * Пользователь вошёл: его профиль с названием клуба и событие входа
     */
    fun reportLogin(userId: String, clubName: String) {
        // The profile id is set before the profile and event reports that follow.
        YandexMetrica.setUserProfileID(userId)
        // The attribute name is read from AnalyticsSettings at call time and is "club" unless it
        // has been changed.
        YandexMetrica.reportUserProfile(UserProfile.newBuilder()
                .apply(Attribute.customString(AnalyticsSettings.CLUB_NAME_PROFILE_ATTRIBUTE).withValue(clubName)).build())
        YandexMetrica.reportEvent(MetricaEvent.USER_LOGGED_IN)
    }
}
