/*
 * Loads promotions into promotionsList and tells the view to refresh, while the chat action asks
 * for the selected club's chat room and opens it once the id arrives. Every view call is
 * null-safe, so results that arrive after the view is cleared change only the stored list.
 */
package bramerex.ru.fitnesskit.modules.promotions.presenter

import io.reactivex.rxkotlin.subscribeBy
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorOutput
import bramerex.ru.fitnesskit.modules.promotions.model.PromotionsInteractor
import bramerex.ru.fitnesskit.modules.promotions.router.PromotionsRouterImpl
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsView

class PromotionsPresenterImpl(
    private val db: DB,
    private val interactor: PromotionsInteractor,
    private val chatRoomIdInteractor: ChatRoomIdInteractorImpl
) : PromotionsPresenter, ChatRoomIdInteractorOutput {

    override var view: PromotionsView? = null
    override var promotionsList: List<PromotionData> = emptyList()
    override val promotionsCount get() = promotionsList.size

    init {
        // Set in init so that callbacks are routed here before any chat request is made.
        chatRoomIdInteractor.output = this
    }

    override fun requestPromotions() {
        view?.showProgressBar()
        // The list is replaced only on success, before updateView, so the view reads the new data,
        // and on error the old list stays.
        interactor.requestPromotions().subscribeBy(
            onError = {
                view?.hideProgressBar()
                view?.showCommonErrorMessage()
            },
            onNext = {
                view?.hideProgressBar()
                promotionsList = it
                view?.updateView()
            }
        )
    }

    /**
     * Чат с администрацией выбранного клуба
     */
    override fun writeToChatClicked(promotion: PromotionData) {
        view?.showProgressBar()
        // A club id of 7, for example, gives the room key club7.
        chatRoomIdInteractor.requestChatRoomId("club${db.getSelectedClub().club.id}")
    }

    /**
     * Throws for a position outside the list.
     */
    override fun getPromotionData(position: Int) = promotionsList[position]

    override fun getChatRoomSuccess(roomId: Int, user: UserProfileData) {
        view?.hideProgressBar()
        // A router is built on each call from the current view's navigator.
        view?.let { PromotionsRouterImpl(it.fragmentNavigator).openChat(roomId, user.fullName) }
    }

    override fun getChatErrorUserNotFound() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }
}
