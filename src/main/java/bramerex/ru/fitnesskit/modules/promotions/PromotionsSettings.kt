/*
 * Reassignable settings for the promotions screen: share text, share link and title.
 */
package bramerex.ru.fitnesskit.modules.promotions

object PromotionsSettings {
    var SHARE_TEXT = ""
    var SHARE_LINK = ""
    var TITLE = "Акции"
}
