/*
 * Declares the one navigation step from phone entry to code input.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.router

interface SmsLogin2Router {

    fun openSmsInput(phoneNumber: String)
}
