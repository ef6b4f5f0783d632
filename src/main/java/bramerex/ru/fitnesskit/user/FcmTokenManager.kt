/*
 * Sends the device's push token, wrapped in a JSON body under the key token, together with the
 * member's auth token.
 */
package bramerex.ru.fitnesskit.user

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.network.ServiceFactory

/**
 * Передаёт бэкенду push-токен устройства для вошедшего пользователя
 */
class FcmTokenManager {

    fun sendToken() {
        val body = JsonObject().apply { addProperty("token", FirebaseMessaging.getInstance().token) }
        // The call runs on a new thread and the returned Disposable is dropped; an error only
        // prints a stack trace, and success is ignored.
        ServiceFactory.userApiService.sendPushToken(User.getInstance().token, body)
            .subscribeOn(Schedulers.newThread())
            .subscribeBy(onError = { it.printStackTrace() })
    }
}
