package bramerex.ru.fitnesskit.app.dagger

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.user.FcmTokenManager
import bramerex.ru.fitnesskit.user.UserManager

/**
 * Компоненты приложения, создаются один раз в FitnessKitApp
 */
class Components(app: FitnessKitApp) {
    private val appComponent = AppComponent(app)

    fun appComponent() = appComponent
}

class AppComponent(app: FitnessKitApp) {
    private val db = DB()
    private val userManager = UserManager(app)
    private val fcmTokenManager = FcmTokenManager()

    fun db() = db

    fun userManager() = userManager

    fun fcmTokenManager() = fcmTokenManager
}
