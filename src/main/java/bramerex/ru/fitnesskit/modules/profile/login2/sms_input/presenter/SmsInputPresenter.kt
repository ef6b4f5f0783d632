/*
 * Presenter contract for the code step: submit a code or request a new one.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.presenter

interface SmsInputPresenter {
    fun submitButtonClicked(code: String)
    fun repeatRequestSmsCode()
}
