/*
 * Moves from phone entry to code entry.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.presenter

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.login2.router.SmsLogin2Router

class SmsLogin2PresenterImpl(private val router: SmsLogin2Router) : SmsLogin2Presenter {

    var view: BaseView? = null

    override fun getSmsCodeClicked(phoneNumber: String) {
        // Only an empty string is rejected, and that happens silently, with no check of the
        // number's format.
        if (phoneNumber.isNotEmpty()) {
            router.openSmsInput(phoneNumber)
        }
    }
}
