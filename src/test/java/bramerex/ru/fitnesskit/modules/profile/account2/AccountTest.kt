/*
 * Checks the personal account screens of a signed-in member through the running UI under
 * Robolectric. Each test goes through openAccount, which taps the account row and waits for the
 * member's name, so the test starts only once the profile has loaded. Tests that need other data
 * change the backend's state before the screen opens, so the screen loads the changed data. The
 * membership test also reads that state afterwards to see what the freeze stored.
 */
package bramerex.ru.fitnesskit.modules.profile.account2

import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.AppTest
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.idleUntil
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.getDiffDaysBetweenTwoDates
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {
    override val signedIn = true

    private fun openAccount() {
        tap("Личный кабинет")
        waitFor("Анна Петрова")
    }

    @Test
    fun theAccountShowsTheMemberAndItsRows() {
        openAccount()
        // Each text is also the assertion message, so a failure names the missing row. The phone
        // is expected as bare digits.
        listOf("79991234567", "Долги", "Лицевой счёт", "Бонусный счёт", "Клубные карты", "Мои услуги", "История операций", "Выйти")
            .forEach { assertTrue(it, shows(it)) }
    }

    @Test
    fun exitSignsOutAndReturnsToTheMenu() {
        openAccount()
        tap("Выйти")
        assertFalse(User.getInstance().isAuthenticated)
        assertTrue(shows("Новости"))
        assertEquals("Фитнес-клуб", activity.title)
    }

    @Test
    fun clubCardsOnSaleShowWithFreezeDaysOnlyWhenThereAreSome() {
        openAccount()
        tap("Клубные карты")
        assertTrue(waitFor("Утренняя карта"))
        assertTrue(shows("32000") && shows("365 дней") && shows("30 дней"))
        // A "0 дней" text would mean a zero day count was printed, which the screen must leave
        // out.
        assertFalse(shows("0 дней"))
    }

    @Test
    fun aClubCardWithoutPricesOrDaysShowsNoNull() {
        // The added card has only a club, an id and a name, with no price or day fields, so each
        // of those reaches the screen as missing.
        backend.state.getAsJsonArray("clubCards").add(JsonObject().apply {
            addProperty("clubId", 2)
            addProperty("id", "c3")
            addProperty("name", "Гостевой визит")
        })
        openAccount()
        tap("Клубные карты")
        assertTrue(waitFor("Гостевой визит"))
        assertFalse(shows("null") || shows("null дней") || shows("  ₽ null "))
    }

    @Test
    fun noClubCardsShowTheErrorScreen() {
        // An empty cards list makes the request return no cards, so the screen must fall back to
        // its error text.
        backend.state.add("clubCards", JsonArray())
        openAccount()
        tap("Клубные карты")
        assertTrue(waitFor("Нет доступных для покупки клубных карт"))
    }

    @Test
    fun membershipsShowStatusAndDaysLeftAndFreezingShowsTheCardFrozen() {
        // Adds four memberships, m3 to m6, with status NotActive and no end date, which makes the
        // list long enough for scrolling to recycle the first cards.
        val memberships = backend.members()[0].getAsJsonArray("memberships")
        (3..6).forEach { n -> memberships.add(JsonObject().apply { addProperty("id", "m$n"); addProperty("name", "Разовое $n"); addProperty("status", "NotActive") }) }
        openAccount()
        tap("Мои услуги")
        assertTrue(waitFor("Безлимит 12 месяцев"))
        // Uses the app's own date utility, so the expected count follows today's date rather than
        // a fixed number.
        val daysLeft = getDiffDaysBetweenTwoDates(SimpleDateFormat("yyyy-MM-dd").parse("2027-06-30")!!)
        assertTrue(shows("Активная") && shows("Неактивная"))
        assertTrue(shows("Осталось дней: $daysLeft") && shows("Действует до 30.06.2027"))

        tap("Заморозить")
        assertTrue(waitFor("Заморожена"))
        // The backend's state must now hold Frozen for the first membership, not only the label.
        assertEquals("Frozen", memberships[0].asJsonObject.get("status").asString)

        // Cards of the memberships with no end date reuse the scrolled-away cards that had one.
        activity.findViewById<RecyclerView>(R.id.membershipsRecyclerView).scrollBy(20000, 0)
        // The condition never holds, so this only lets the scroll and rebinding run up to the
        // limit.
        idleUntil(200) { false }
        assertTrue(shows("Разовое 6"))
        assertFalse(shows("Осталось дней: $daysLeft") || shows("Действует до 30.06.2027") || shows("Действует до 30.11.2026"))
    }
}
