package bramerex.ru.fitnesskit.modules.profile.account2

import bramerex.ru.fitnesskit.AppTest
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.getDiffDaysBetweenTwoDates
import com.google.gson.JsonArray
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
        assertFalse(shows("0 дней"))
    }

    @Test
    fun noClubCardsShowTheErrorScreen() {
        backend.state.add("clubCards", JsonArray())
        openAccount()
        tap("Клубные карты")
        assertTrue(waitFor("Нет доступных для покупки клубных карт"))
    }

    @Test
    fun membershipsShowStatusAndDaysLeftAndFreezingShowsTheCardFrozen() {
        openAccount()
        tap("Мои услуги")
        assertTrue(waitFor("Безлимит 12 месяцев"))
        val daysLeft = getDiffDaysBetweenTwoDates(SimpleDateFormat("yyyy-MM-dd").parse("2027-06-30")!!)
        assertTrue(shows("Активная") && shows("Неактивная"))
        assertTrue(shows("Осталось дней: $daysLeft") && shows("Действует до 30.06.2027"))

        tap("Заморозить")
        assertTrue(waitFor("Заморожена"))
        assertEquals("Frozen", backend.members()[0].getAsJsonArray("memberships")[0].asJsonObject.get("status").asString)
    }
}
