/*
 * Robolectric tests of the buy flow on the product screen against BackendServer. A signed-out
 * member goes to sign-in, a signed-in one goes to payment, and a product that needs verification
 * first checks the member's status. The app starts signed out because AppTest's signedIn is false,
 * and signIn stores the account only after the activity is up.
 */
package bramerex.ru.fitnesskit.modules.goods

import bramerex.ru.fitnesskit.AppTest
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.product_description.view.GoodsProductFragment
import bramerex.ru.fitnesskit.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductTest : AppTest() {

    private fun openProduct(price: Float = 150f, needVerification: Boolean = false) {
        // Opens the product screen directly, with the price and verification flag each test sets
        // and a fixed seller id.
        activity.changeFragment(GoodsProductFragment.newInstance(ProductData("p1", "Протеиновый батончик", "Шоколадный вкус", price, "", needVerification), "seller1"))
        // Runs the queued main-thread work once without waiting, so the fragment is shown before
        // the assertions.
        idleUntil(0) { false }
    }

    private fun signIn() = FitnessKitApp.components(activity).appComponent().userManager().saveUser("token-anna", "79991234567", "Анна Петрова", "")

    @Test
    fun aSignedOutMemberIsSentToSmsSignIn() {
        openProduct()
        // The price is shown as the Float's text with the ruble sign, so 150f gives 150.0 ₽.
        assertTrue(shows("150.0 ₽") && activity.title == "Протеиновый батончик")
        tap("Купить")
        assertEquals("Вход", activity.title)
    }

    @Test
    fun aSignedInMemberGoesToPrePaymentWithTheProduct() {
        signIn()
        openProduct()
        tap("Купить")
        // The payment step is reached asynchronously, so the test waits for the product name to
        // appear there.
        assertTrue(waitFor("Протеиновый батончик") && shows("150.0 ₽"))
        assertEquals("Оплата", activity.title)
    }

    @Test
    fun aVerifiedMemberBuysAProductThatNeedsVerification() {
        signIn()
        openProduct(needVerification = true)
        tap("Купить")
        idleUntil { activity.title == "Оплата" }
        assertEquals("Оплата", activity.title)
    }

    @Test
    fun anUnverifiedMemberIsSentToVerification() {
        // Marks the first backend member as Pending before signing in, so the status check finds
        // the member unverified.
        backend.members()[0].addProperty("verificationStatus", "Pending")
        signIn()
        openProduct(needVerification = true)
        tap("Купить")
        assertTrue(waitFor("Для покупки «Протеиновый батончик» нужно подтвердить личность: покажите паспорт администратору клуба."))
    }

    @Test
    fun aZeroPriceHidesThePriceAndItsLabel() {
        openProduct(price = 0f)
        // Both the price view and the Цена label are hidden when the price is 0f.
        assertFalse(activity.findViewById<android.view.View>(R.id.price).isShown)
        assertFalse(shows("Цена"))
    }
}
