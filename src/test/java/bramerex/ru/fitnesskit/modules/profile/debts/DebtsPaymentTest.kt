/*
 * Tests the debts screen of a signed-in member: listing debts and the empty case, paying
 * everything through an order, paying one debt from a deposit, and paying by card. openDebts goes
 * from the account row to the debts row and waits for the payable header. payFromDeposit then
 * picks a deposit in the chooser dialog, confirms it, and returns once an alert shows. Results are
 * checked both on screen and in the member's JSON in the backend's state.
 */
package bramerex.ru.fitnesskit.modules.profile.debts

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import bramerex.ru.fitnesskit.AppTest
import bramerex.ru.fitnesskit.idleUntil
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DebtsPaymentTest : AppTest() {
    override val signedIn = true

    /**
     * Gson's asJsonObject returns the object held in the backend's state. Changes made through it,
     * such as emptying the debts, therefore alter what the backend serves, and reads see what the
     * backend changed.
     */
    private val anna get() = backend.members()[0]

    private fun openDebts() {
        tap("Личный кабинет")
        waitFor("Долги")
        tap("Долги")
        waitFor("К оплате")
    }

    /**
     * position is the deposit's index in the chooser list. The call returns only after an alert
     * message appears, which the caller then checks.
     */
    private fun payFromDeposit(position: Int) {
        waitFor("Лицевой счёт:")
        tap("Оплатить с лицевого счёта")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, position, position.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { dialogMessage() != null }
    }

    @Test
    fun debtsAreListedWithTheirSum() {
        openDebts()
        assertTrue(waitFor("Персональная тренировка"))
        // The total is the sum of both debts' costs: 1500.0 plus 500.0 gives 2000.0.
        assertTrue(shows("1500.0 ₽") && shows("01.12.2026") && shows("Оплатить всё 2000.0 ₽"))
    }

    @Test
    fun noDebtsSayNoDebts() {
        anna.add("debts", JsonArray())
        openDebts()
        assertTrue(waitFor("Нет долгов"))
    }

    @Test
    fun payingAllDebtsGoesThroughAnOrderToPrePaymentLines() {
        openDebts()
        waitFor("Оплатить всё 2000.0 ₽")
        tap("Оплатить всё 2000.0 ₽")
        assertTrue(waitFor("Оплата всей задолженности"))
        assertTrue(shows("2000.0 ₽") && shows("1500.0") && shows("500.0") && shows("Фитнес-клуб на Мира"))
    }

    @Test
    fun aDebtIsPaidFromADepositWhoseBalanceCoversIt() {
        openDebts()
        waitFor("Аренда шкафчика")
        tap("Аренда шкафчика")
        payFromDeposit(0)
        assertEquals("Оплата произведена успешно", dialogMessage())
        // The locker debt costs 500.0, so 1300.0 is what remains of a balance of 1800.0.
        assertEquals(1300.0, anna.getAsJsonArray("deposits")[0].asJsonObject.get("balance").asDouble, 0.001)
        // Only the paid debt is removed, leaving d1 first.
        assertEquals(JsonPrimitive("d1"), anna.getAsJsonArray("debts")[0].asJsonObject.get("documentId"))
    }

    @Test
    fun aDepositWithoutEnoughMoneyPaysNothing() {
        openDebts()
        waitFor("Персональная тренировка")
        tap("Персональная тренировка")
        // The deposit at position 1 holds less than the 1500.0 debt, so the payment is refused and
        // both debts stay.
        payFromDeposit(1)
        assertEquals("Недостаточно средств на счету", dialogMessage())
        assertEquals(2, anna.getAsJsonArray("debts").size())
    }

    @Test
    fun cardPaymentOpensTheBillingPageWhenAvailableAndIsRefusedOtherwise() {
        openDebts()
        waitFor("Аренда шкафчика")
        tap("Аренда шкафчика")
        tap("Оплатить картой")
        // While card payment is available, the card page opens and shows its refusal along with
        // the amount.
        assertTrue(waitFor("Платёж не проведён: оплата картой недоступна"))
        assertTrue(shows("К оплате: 500.0 ₽"))

        // With the flag off, the availability check answers false, so the next attempt stops at an
        // alert instead of the card page.
        backend.state.addProperty("cardPaymentAvailable", false)
        activity.onBackPressed()
        tap("Оплатить картой")
        idleUntil { dialogMessage() != null }
        assertTrue(dialogMessage()!!.contains("оплата картой через мобильное приложение ограничена"))
    }
}
