/*
 * Reassignable texts for the phone-number login screen, covering the description and button
 * captions.
 */
package bramerex.ru.fitnesskit.modules.profile.login

object SmsLoginSetings {
    var DESCRIPTION = "Введите номер телефона, на него придёт код для входа"
    var GET_SMS_CODE_TEXT = "Получить код"
    var SEND_TEXT = "Отправить"
}
