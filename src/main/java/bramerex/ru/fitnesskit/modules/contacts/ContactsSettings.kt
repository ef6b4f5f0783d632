/*
 * Mutable contacts-screen settings: its title and whether text over the image is hidden.
 */
package bramerex.ru.fitnesskit.modules.contacts

object ContactsSettings {
    var SHOULD_HIDE_TEXT_ON_IMAGE = false
    var TITLE = "Контакты"
}
