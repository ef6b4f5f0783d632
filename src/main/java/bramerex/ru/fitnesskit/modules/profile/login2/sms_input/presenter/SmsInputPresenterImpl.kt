/*
 * Drives the code-input screen. On creation it asks the interactor to send an SMS code, then
 * forwards each submitted code for checking. It turns the interactor's callbacks into view updates
 * or navigation. The presenter both calls the interactor and receives its outcomes, and every
 * callback except successRequestSmsCode hides the progress bar shown on submit.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractor
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.router.SmsInputRouter
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view.SmsInputView
import bramerex.ru.fitnesskit.user.User

class SmsInputPresenterImpl(interactor: SmsLoginInteractor,
                            private val router: SmsInputRouter,
                            view: SmsInputView): BasePresenter<SmsInputView, SmsLoginInteractor>(view, interactor),
    SmsInputPresenter, SmsLoginInteractorOutput {

    // Strip phone formatting characters before sending the number to the server
    private var phoneNumber = view.phoneNumber.replace("+", "")
        .replace("(", "")
        .replace(")", "")
        .replace(" ", "")
        .replace("-","")

    /**
     * Runs during construction, so building the presenter already sends the first request, using
     * the stripped number, for example "+7 (912) 345-67-89" becomes "79123456789". The phoneNumber
     * initializer must stay above this block, because initializers run in declaration order.
     */
    init {
        interactor.requestSmsCode(phoneNumber)
    }

    override fun errorRequestSmsCode() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
        // Zeroing the countdown lets its next tick re-enable the repeat-request link right away.
        view?.stopTimer()
    }

    override fun successRequestSmsCode() {}

    override fun successLogin() {
        view?.hideProgressBar()
        // Chooses the welcome screen with name and image when the shared User instance holds a
        // non-empty full name, and the profile-data screen otherwise.
        if (User.getInstance().fullName.isNotEmpty()) {
            router.openWelcomeFragment(User.getInstance().fullName, User.getInstance().imageURL)
        } else {
            router.openUserInputDataModule()
        }
    }

    override fun wrongSmsCode() {
        view?.hideProgressBar()
        view?.wrongSmsCode()
    }

    override fun userNotFound() {
        view?.hideProgressBar()
        view?.showAlert("", "Пользователь с таким номером телефона не найден")
    }

    override fun loginError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun submitButtonClicked(code: String) {
        view?.showProgressBar()
        interactor.checkSmsCodeForClub(phoneNumber, code)
    }

    override fun repeatRequestSmsCode() {
        // Only sends the request; the fragment restarts its own countdown.
        interactor.requestSmsCode(phoneNumber)
    }
}
