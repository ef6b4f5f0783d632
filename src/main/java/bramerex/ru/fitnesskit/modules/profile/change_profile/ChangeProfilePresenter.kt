/*
 * Sends the entered names to the profile endpoint as a JSON body and, once the request succeeds,
 * stores the returned full name and opens the welcome screen.
 */
package bramerex.ru.fitnesskit.modules.profile.change_profile

import com.google.gson.JsonObject
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.base.load
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.router.SmsInputRouter
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.user.UserManager

class ChangeProfilePresenter(private val view: BaseView, private val router: SmsInputRouter, private val userManager: UserManager) {

    /**
     * Имя и фамилия сохраняются на бэкенде и в User, затем открывается приветствие
     */
    fun saveClicked(firstName: String, lastName: String) {
        val body = JsonObject().apply {
            addProperty("firstName", firstName)
            addProperty("lastName", lastName)
        }
        // The body holds the keys firstName and lastName, and the token comes from the User
        // singleton.
        view.load(ServiceFactory.userApiService.saveProfile(User.getInstance().token, body)) {
            // The name stored is the fullName from the response, not the text the user typed.
            userManager.saveFullName(it.get("fullName").asString)
            // This runs after saveFullName, so the welcome screen reads the freshly saved name
            // from User.
            router.openWelcomeFragment(User.getInstance().fullName, User.getInstance().imageURL)
        }
    }
}
