/*
 * Shows one chat room. newInstance puts the room id and partner name into the fragment's
 * arguments, and the toolbar shows the partner name. requestData asks ChatRoomPresenter for the
 * room's messages. The presenter passes the backend call through load and hands the result to
 * showMessages, which appends one TextView per message.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.base.load
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatMessage
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

/**
 * Комната чата: собеседник в заголовке и сообщения с бэкенда
 */
class ChatRoomFragment : BaseFragment<ChatRoomPresenter>() {

    override fun getLayoutResource() = R.layout.chat_room_fragment

    override fun initPresenter() {
        presenter = ChatRoomPresenter(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        // The partner name is required: the !! throws if the fragment was created without
        // newInstance.
        setToolbarTitle(requireArguments().getString(PARTNER_ARG)!!)
    }

    override fun requestData() {
        presenter.requestMessages(requireArguments().getInt(ROOM_ID_ARG))
    }

    fun showMessages(messages: List<ChatMessage>) {
        val layout = requireView().findViewById<LinearLayout>(R.id.messagesLayout)
        // Views are appended, not replaced, so a second call adds the list again after the
        // existing lines; author "Coach" with text "Hi" shows "Coach: Hi".
        messages.forEach { layout.addView(TextView(context).apply { text = "${it.author}: ${it.text}" }) }
    }

    companion object {
        private const val ROOM_ID_ARG = "ROOM_ID_ARG"
        private const val PARTNER_ARG = "PARTNER_ARG"

        fun newInstance(roomId: Int, partnerName: String) = ChatRoomFragment().apply {
            arguments = Bundle().apply {
                putInt(ROOM_ID_ARG, roomId)
                putString(PARTNER_ARG, partnerName)
            }
        }
    }
}

class ChatRoomPresenter(private val view: ChatRoomFragment) {

    /**
     * The token is read from the current User each time messages are requested.
     */
    fun requestMessages(roomId: Int) =
        view.load(ServiceFactory.chatApiService.requestMessages(User.getInstance().token, roomId)) { view.showMessages(it) }
}
