/*
 * Mutable form-screen texts: country code, title, phone input mask and the two agreement notice
 * parts.
 */
package bramerex.ru.fitnesskit.modules.form

object FormSettings {
    var COUNTRY_CODE = "+7"
    var USER_AGREEMENT_FIRST_PART = "Нажимая кнопку, вы соглашаетесь с "
    var USER_AGREEMENT_SECOND_PART = "условиями использования"
    var TITLE = "Анкета"
    var PHONE_FORMAT = "+7 (###) ###-##-##"
}
