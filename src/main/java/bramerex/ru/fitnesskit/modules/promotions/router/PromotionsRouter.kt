/*
 * Routes from the promotions screen to a chat room: openChat builds the room screen from the room
 * id and partner name and hands it to the shared fragment navigator.
 */
package bramerex.ru.fitnesskit.modules.promotions.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment

interface PromotionsRouter {
    fun openChat(roomId: Int, partnerName: String)
}

open class PromotionsRouterImpl(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator), PromotionsRouter {

    override fun openChat(roomId: Int, partnerName: String) {
        fragmentNavigator.changeFragment(ChatRoomFragment.newInstance(roomId, partnerName))
    }
}
