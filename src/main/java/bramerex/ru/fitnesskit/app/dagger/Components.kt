package bramerex.ru.fitnesskit.app.dagger

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.db.DB

/**
 * Компоненты приложения, создаются один раз в FitnessKitApp
 */
class Components(app: FitnessKitApp) {
    private val appComponent = AppComponent(app)

    fun appComponent() = appComponent
}

class AppComponent(app: FitnessKitApp) {
    private val db = DB()

    fun db() = db
}
