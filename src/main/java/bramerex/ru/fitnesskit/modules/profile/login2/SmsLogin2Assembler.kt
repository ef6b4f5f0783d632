/*
 * Wires the phone-login screen by building a router over the fragment's navigator and a presenter
 * over that router. It then links the presenter and the fragment to each other in both directions.
 */
package bramerex.ru.fitnesskit.modules.profile.login2

import bramerex.ru.fitnesskit.modules.profile.login2.presenter.SmsLogin2PresenterImpl
import bramerex.ru.fitnesskit.modules.profile.login2.router.SmsLogin2Router
import bramerex.ru.fitnesskit.modules.profile.login2.router.SmsLogin2RouterImpl
import bramerex.ru.fitnesskit.modules.profile.login2.view.SmsLogin2Fragment

class SmsLogin2Assembler {

    fun assemble(view: SmsLogin2Fragment) {
        val router: SmsLogin2Router = SmsLogin2RouterImpl(
            view.fragmentNavigator
        )
        val presenter = SmsLogin2PresenterImpl(
            router
        )
        presenter.view = view
        view.presenter = presenter
    }
}
