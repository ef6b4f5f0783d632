/*
 * Router for trainer booking. openChat is inherited unchanged from PromotionsRouterImpl, which is
 * declared open. showCoachServices replaces the screen with a trainer's service list.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.modules.promotions.router.PromotionsRouter
import bramerex.ru.fitnesskit.modules.promotions.router.PromotionsRouterImpl
import bramerex.ru.fitnesskit.modules.team.personal_appointment.view.CoachServicesFragment

/**
 * Чат с тренером открывается так же, как чат клуба из акций
 */
interface PersonalAppointmentRouter : PromotionsRouter {
    fun showCoachServices(trainerId: String)
}

class PersonalAppointmentRouterImpl(fragmentNavigator: FragmentNavigator) : PromotionsRouterImpl(fragmentNavigator), PersonalAppointmentRouter {

    /**
     * The trainer id travels in the new fragment's arguments.
     */
    override fun showCoachServices(trainerId: String) = fragmentNavigator.changeFragment(CoachServicesFragment.newInstance(trainerId))
}
