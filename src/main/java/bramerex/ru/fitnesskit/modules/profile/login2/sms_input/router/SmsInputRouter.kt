/*
 * Navigation out of the code step, either to profile data input or to the welcome screen.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.router

interface SmsInputRouter {
    fun openUserInputDataModule()
    fun openWelcomeFragment(fullName: String, srcImg: String)
}
