/*
 * One promotion as shown in the list, and url may be null.
 */
package bramerex.ru.fitnesskit.modules.promotions.presenter

class PromotionData(val name: String, val description: String, val url: String?, val imageUrl: String)
