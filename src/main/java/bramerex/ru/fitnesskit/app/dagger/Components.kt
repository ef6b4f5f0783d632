/*
 * Hand-built dependency holders created from FitnessKitApp. AppComponent is made once per
 * Components and keeps a single DB, UserManager and FcmTokenManager. The promotions components
 * instead build new objects on every call and share only that DB.
 */
package bramerex.ru.fitnesskit.app.dagger

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.promotions.model.PromotionsInteractorImpl
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenterImpl
import bramerex.ru.fitnesskit.user.FcmTokenManager
import bramerex.ru.fitnesskit.user.UserManager

/**
 * Компоненты приложения, создаются один раз в FitnessKitApp
 */
class Components(app: FitnessKitApp) {
    private val appComponent = AppComponent(app)

    fun appComponent() = appComponent

    /**
     * Each call returns a new PromotionsComponent, so no presenter state is shared between
     * callers.
     */
    fun promotionsComponents() = PromotionsComponent(appComponent.db())
}

class PromotionsComponent(private val db: DB) {
    fun presenter() = PromotionsPresenterComponent(db)
}

class PromotionsPresenterComponent(private val db: DB) {
    /**
     * Each call builds a fresh presenter with its own interactors over the shared DB.
     */
    fun presenter(): PromotionsPresenter = PromotionsPresenterImpl(db, PromotionsInteractorImpl(db), ChatRoomIdInteractorImpl())
}

class AppComponent(app: FitnessKitApp) {
    /**
     * These three are created eagerly, when FitnessKitApp.onCreate builds Components.
     */
    private val db = DB()
    private val userManager = UserManager(app)
    private val fcmTokenManager = FcmTokenManager()

    fun db() = db

    fun userManager() = userManager

    fun fcmTokenManager() = fcmTokenManager
}
