/*
 * Contract for SMS login: request a code, then check it for the selected club.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.interactor

interface SmsLoginInteractor {
    fun requestSmsCode(phoneNumber: String)
    fun checkSmsCodeForClub(phoneNumber: String, code: String)
}

/**
 * There is one callback for each outcome.
 */
interface SmsLoginInteractorOutput {
    fun errorRequestSmsCode()
    fun successRequestSmsCode()
    fun successLogin()
    fun wrongSmsCode()
    fun userNotFound()
    fun loginError()
}
