/*
 * Code-step view that supplies the phone number and handles a wrong code.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view

import bramerex.ru.fitnesskit.base.BaseView

interface SmsInputView : BaseView {
    val phoneNumber: String
    fun stopTimer()
    fun wrongSmsCode()
}
