/*
 * Mutable news settings: share text, post icon size, source choice and access tokens.
 */
package bramerex.ru.fitnesskit.modules.news

object VKNewsSettings {
    var SHARE_TEXT = ""
    var DISABLE_POST_AVATAR = false
    var POST_ICON_WIDTH = 48
    var POST_ICON_HEIGHT = 48
    var USE_FACEBOOK_INSTEAD_OF_VK = false
    var ACCESS_TOKEN = ""
    var USER_ACCESS_TOKEN = ""
}
