/*
 * Performs SMS login against the backend. One call asks for a code for the phone number, and the
 * other sends the phone number and code for the selected club. Results reach
 * SmsLoginInteractorOutput on the main thread, with login failures sorted by HTTP status.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.interactor

import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import bramerex.ru.fitnesskit.app.analytics.AnalyticsManager
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.FcmTokenManager
import bramerex.ru.fitnesskit.user.UserManager

class SmsLoginInteractorImpl(
    private val db: DB,
    private val fcmTokenManager: FcmTokenManager,
    private val userManager: UserManager,
    private val analyticsManager: AnalyticsManager
) : BaseInteractor<SmsLoginInteractorOutput>(), SmsLoginInteractor {

    override fun requestSmsCode(phoneNumber: String) {
        // Any failure, whatever its cause, ends in errorRequestSmsCode.
        ServiceFactory.userApiService.requestSmsCode(JsonObject().apply { addProperty("phone", phoneNumber) })
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { output.errorRequestSmsCode() }, onNext = { output.successRequestSmsCode() })
    }

    /**
     * Вошедший пользователь сохраняется, его push-токен уходит на бэкенд, вход попадает в аналитику
     */
    override fun checkSmsCodeForClub(phoneNumber: String, code: String) {
        // The selected club is read once, before the request, and is used both for the login call
        // and for the analytics report.
        val club = db.getSelectedClub().club
        val body = JsonObject().apply {
            addProperty("phone", phoneNumber)
            addProperty("code", code)
        }
        // On success the steps run in order: save the user, send the push token, report the login,
        // and call successLogin last.
        ServiceFactory.userApiService.login(club.id, body)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    when ((it as? HttpException)?.code()) {
                        // Status 400 means a wrong code and 404 an unknown user. Any other status,
                        // or a non-HTTP error where the cast gives null, goes to loginError.
                        400 -> output.wrongSmsCode()
                        404 -> output.userNotFound()
                        else -> output.loginError()
                    }
                },
                onNext = {
                    userManager.saveUser(it.token, phoneNumber, it.fullName, it.imageURL)
                    fcmTokenManager.sendToken()
                    analyticsManager.reportLogin(phoneNumber, club.name)
                    output.successLogin()
                }
            )
    }
}
