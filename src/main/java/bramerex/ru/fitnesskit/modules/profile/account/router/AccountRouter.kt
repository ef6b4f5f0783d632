/*
 * Navigation from the account screen: each section opens a new fragment through the
 * FragmentNavigator, and the menu is reached by clearing the back stack.
 */
package bramerex.ru.fitnesskit.modules.profile.account.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.profile.club_cards.view.ClubCardsFragment
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsFragment
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositFragment2
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositView2
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipsFragment

interface AccountRouter {
    fun openDebts()
    fun openDeposit()
    fun openBonusDeposit()
    fun openClubCards()
    fun openServices()
    fun openHistory()
    fun openMenu()
}

class AccountRouterImpl(fragmentNavigator: FragmentNavigator, fragment: Fragment) : BaseRouterImpl(fragmentNavigator, fragment), AccountRouter {

    override fun openDebts() = fragmentNavigator.changeFragment(DebtsFragment())

    /**
     * The deposit screen is reused with a mode: DEPOSIT here, BONUS for the bonus deposit and ALL
     * for the history.
     */
    override fun openDeposit() = fragmentNavigator.changeFragment(DepositFragment2.newInstance(DepositView2.DEPOSIT))

    override fun openBonusDeposit() = fragmentNavigator.changeFragment(DepositFragment2.newInstance(DepositView2.BONUS))

    override fun openClubCards() = fragmentNavigator.changeFragment(ClubCardsFragment())

    /**
     * The services item opens the memberships screen.
     */
    override fun openServices() = fragmentNavigator.changeFragment(MembershipsFragment())

    override fun openHistory() = fragmentNavigator.changeFragment(DepositFragment2.newInstance(DepositView2.ALL))

    override fun openMenu() {
        // Pops every entry of the parent manager's back stack, back to its root; the !! requires a
        // fragment to have been given.
        fragment!!.parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
