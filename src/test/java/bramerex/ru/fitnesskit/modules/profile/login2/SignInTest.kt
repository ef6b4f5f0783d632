/*
 * Tests signing in by SMS code, starting from the account row. enterPhone types a number and asks
 * for a code; sentCode reads the code the backend stored for that number, which is then typed and
 * submitted. The outcomes checked are a welcome, a marked code field, an alert for an unknown
 * number, and a profile form for a member without a name. rotate checks that the code and welcome
 * screens survive a recreated activity.
 */
package bramerex.ru.fitnesskit.modules.profile.login2

import android.view.View
import android.widget.TextView
import bramerex.ru.fitnesskit.AppTest
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.idleUntil
import bramerex.ru.fitnesskit.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    /**
     * The key is the number as the backend received it: "+7 (999) 123-45-67" is looked up as
     * "79991234567". The method waits until a code exists for it.
     */
    private fun sentCode(phone: String): String {
        idleUntil { backend.obj("smsCodes").has(phone) }
        return backend.obj("smsCodes").get(phone).asString
    }

    private fun enterPhone(phone: String) {
        tap("Личный кабинет")
        type(R.id.phoneET, phone)
        tap(R.id.getCodeButton)
    }

    /** Re-creates the activity and its screens from their saved state, as a rotation does. */
    private fun rotate() {
        controller.recreate()
        // recreate makes a new activity instance, so the field must point at it for later view
        // lookups.
        activity = controller.get()
    }

    @Test
    fun memberSignsInWithTheSmsCodeAndIsWelcomed() {
        enterPhone("+7 (999) 123-45-67")
        type(R.id.codeET, sentCode("79991234567"))
        tap(R.id.submitButton)

        assertTrue(waitFor("Здравствуйте, Анна Петрова!"))
        assertTrue(User.getInstance().isAuthenticated)
        // The push token reaches the backend separately after the welcome, so the test waits for
        // it.
        idleUntil { backend.members()[0].has("pushToken") }
        assertTrue(backend.members()[0].has("pushToken"))
    }

    @Test
    fun theCodeAndWelcomeScreensAreRecreatedAfterARotation() {
        enterPhone("79991234567")
        sentCode("79991234567")
        // With the stored code removed, the later sentCode returns only once a code is requested
        // again after the rotation.
        backend.obj("smsCodes").remove("79991234567")
        val phoneShown = activity.findViewById<TextView>(R.id.phoneNumberTxt).text.toString()
        rotate()
        assertEquals(phoneShown, activity.findViewById<TextView>(R.id.phoneNumberTxt).text.toString())

        type(R.id.codeET, sentCode("79991234567"))
        tap(R.id.submitButton)
        waitFor("Здравствуйте, Анна Петрова!")
        rotate()
        assertTrue(shows("Здравствуйте, Анна Петрова!"))
    }

    @Test
    fun wrongCodeMarksTheField() {
        enterPhone("79991234567")
        // Always types a code that differs from the sent one: 2222 if the sent code is 1111,
        // otherwise 1111.
        type(R.id.codeET, if (sentCode("79991234567") == "1111") "2222" else "1111")
        tap(R.id.submitButton)

        idleUntil { activity.findViewById<View>(R.id.wrongSmsCodeTxt).isShown }
        assertTrue(activity.findViewById<View>(R.id.wrongSmsCodeTxt).isShown)
        assertTrue(!User.getInstance().isAuthenticated)
    }

    @Test
    fun unknownNumberIsToldSo() {
        // No member has this number, so sign-in ends in the not-found alert.
        enterPhone("79990000001")
        type(R.id.codeET, sentCode("79990000001"))
        tap(R.id.submitButton)

        idleUntil { dialogMessage() != null }
        assertEquals("Пользователь с таким номером телефона не найден", dialogMessage())
    }

    @Test
    fun memberWithoutANameCompletesTheProfile() {
        enterPhone("79997654321")
        type(R.id.codeET, sentCode("79997654321"))
        tap(R.id.submitButton)
        idleUntil { activity.findViewById<View>(R.id.firstNameET) != null }
        type(R.id.firstNameET, "Иван")
        type(R.id.lastNameET, "Иванов")
        tap(R.id.saveButton)

        assertTrue(waitFor("Здравствуйте, Иван Иванов!"))
        // The first and last names are joined with a space into the second member's fullName.
        assertEquals("Иван Иванов", backend.members()[1].get("fullName").asString)
    }
}
