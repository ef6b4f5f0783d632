/*
 * Fetches the user's identity verification status and reports it to the output on the main thread.
 * The request runs on a new thread with the token read at call time. Any failure reports null, so
 * null does not distinguish a network error from a rejected request.
 */
package bramerex.ru.fitnesskit.modules.verification_passport.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.modules.verification_passport.model.entity.VerificationStatus
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

interface VerificationInteractor {
    fun getVerificationStatus()
}

interface VerificationInteractorOutput {
    fun verificationStatus(status: VerificationStatus?)
}

/**
 * Статус подтверждения личности пользователя с бэкенда; без ответа статус null
 */
class VerificationInteractorImpl : BaseInteractor<VerificationInteractorOutput>(), VerificationInteractor {

    override fun getVerificationStatus() {
        ServiceFactory.accountApiService.requestVerificationStatus(User.getInstance().token)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { output.verificationStatus(null) }, onNext = { output.verificationStatus(it) })
    }
}
