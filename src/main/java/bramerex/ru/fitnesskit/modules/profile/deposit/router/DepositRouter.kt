package bramerex.ru.fitnesskit.modules.profile.deposit.router

import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.modules.payment.pre_payment.router.PrePaymentRouter
import bramerex.ru.fitnesskit.modules.payment.pre_payment.router.PrePaymentRouterImpl

/**
 * Пополнение счёта открывает ту же оплату картой, что и предоплата
 */
interface DepositRouter : PrePaymentRouter

class DepositRouterImpl(fragment: Fragment) : PrePaymentRouterImpl(fragment), DepositRouter
