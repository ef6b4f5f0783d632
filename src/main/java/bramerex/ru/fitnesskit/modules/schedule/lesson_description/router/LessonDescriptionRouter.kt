/*
 * Navigation out of the lesson screen, either to a coach page built from CoachData or to
 * pre-payment built from PrePaymentData. Both replace the current screen through the fragment
 * navigator held by the base router.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.modules.team.team.view.CoachFragment

interface LessonDescriptionRouter : BaseRouter {
    fun openCoach(coach: CoachData)
    fun openPrePayment(prePaymentData: PrePaymentData)
}

class LessonDescriptionRouterImpl(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator), LessonDescriptionRouter {

    override fun openCoach(coach: CoachData) = fragmentNavigator.changeFragment(CoachFragment.newInstance(coach))

    override fun openPrePayment(prePaymentData: PrePaymentData) = fragmentNavigator.changeFragment(PrePaymentFragment.newInstance(prePaymentData))
}
