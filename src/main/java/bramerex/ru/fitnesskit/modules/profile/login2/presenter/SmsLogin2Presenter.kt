/*
 * Presenter contract for the phone-number step of the second login flow.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.presenter

interface SmsLogin2Presenter {
    fun getSmsCodeClicked(phoneNumber: String)
}
