/*
 * Tests the deposit screens of a signed-in member: the main deposit with its balance and dated
 * transactions, the bonus deposit, the history of all deposits, and topping up by card. topUp
 * opens the main deposit and waits for its 1800.0 balance, so the amount is typed only into a
 * loaded screen, then taps the card button.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit

import bramerex.ru.fitnesskit.AppTest
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DepositTest : AppTest() {
    override val signedIn = true

    private fun open(row: String) {
        tap("Личный кабинет")
        waitFor(row)
        tap(row)
    }

    private fun topUp(amount: String) {
        open("Лицевой счёт")
        waitFor("1800.0 ₽")
        type(R.id.amountET, amount)
        tap("Пополнить картой")
    }

    @Test
    fun theDepositShowsItsBalanceAndTransactionsByDate() {
        open("Лицевой счёт")
        assertTrue(waitFor("1800.0 ₽"))
        assertTrue(shows("01.12.2026") && shows("+3000.0 ₽") && shows("-1200.0 ₽"))
        // The bonus transaction belongs to the bonus deposit, so the main deposit's list must not
        // show it.
        assertFalse(shows("Бонус за друга"))
    }

    @Test
    fun theBonusDepositShowsWithTheBonusSymbol() {
        open("Бонусный счёт")
        assertTrue(waitFor("300.0 Б"))
        assertTrue(shows("Бонус за друга"))
    }

    @Test
    fun historyShowsTheTransactionsOfAllDeposits() {
        open("История операций")
        assertTrue(waitFor("Бонус за друга"))
        // History mixes both deposits: the bonus entry above and these from the main deposit.
        assertTrue(shows("Пополнение") && shows("20.11.2026"))
    }

    @Test
    fun topUpOpensTheCardPaymentWhenAvailableAndIsRefusedOtherwise() {
        topUp("500")
        assertTrue(waitFor("К оплате: 500.0 ₽"))

        backend.state.addProperty("cardPaymentAvailable", false)
        activity.onBackPressed()
        // Waiting for the balance again makes sure the deposit screen is back before typing.
        waitFor("1800.0 ₽")
        type(R.id.amountET, "500")
        tap("Пополнить картой")
        idleUntil { dialogMessage() != null }
        assertTrue(dialogMessage()!!.contains("ограничена"))
    }

    @Test
    fun anEmptyAmountIsRefused() {
        topUp("")
        assertEquals("Введите сумму пополнения", dialogMessage())
    }
}
