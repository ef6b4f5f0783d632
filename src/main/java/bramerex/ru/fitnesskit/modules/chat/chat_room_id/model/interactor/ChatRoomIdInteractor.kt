/*
 * Looks up the chat room between the signed-in user and a partner. The interactor sends the user's
 * token and the partner id to the backend, then reports to its output. The request runs on a new
 * thread and results arrive on the main thread, so the output may touch views.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

interface ChatRoomIdInteractor {
    fun requestChatRoomId(trainerId: String)
}

interface ChatRoomIdInteractorOutput {
    fun getChatRoomSuccess(roomId: Int, user: UserProfileData)
    fun getChatErrorUserNotFound()
}

class ChatRoomIdAnswer(val roomId: Int, val user: UserProfileData)

/**
 * Комната чата вошедшего пользователя с собеседником (клуб или тренер)
 */
class ChatRoomIdInteractorImpl : BaseInteractor<ChatRoomIdInteractorOutput>(), ChatRoomIdInteractor {

    /**
     * Every error, of any kind, goes to getChatErrorUserNotFound; each emitted answer is split
     * into room id and partner profile.
     */
    override fun requestChatRoomId(trainerId: String) {
        ServiceFactory.chatApiService.requestChatRoom(User.getInstance().token, trainerId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { output.getChatErrorUserNotFound() },
                onNext = { output.getChatRoomSuccess(it.roomId, it.user) }
            )
    }
}
