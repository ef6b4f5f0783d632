/*
 * Declares the two chat requests as a Retrofit interface, both sending the member's token. One
 * finds the room for a partner given as the partner query parameter; the other lists a room's
 * messages by its numeric id in the path.
 */
package bramerex.ru.fitnesskit.network

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatMessage
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdAnswer

interface ChatApiService {
    @GET("chat/room")
    fun requestChatRoom(@Header("Authorization") token: String, @Query("partner") partnerId: String): Observable<ChatRoomIdAnswer>

    @GET("chat/rooms/{roomId}/messages")
    fun requestMessages(@Header("Authorization") token: String, @Path("roomId") roomId: Int): Observable<List<ChatMessage>>
}
