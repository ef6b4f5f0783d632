/*
 * Mutable texts for the goods screens: titles, currency name and empty-list message.
 */
package bramerex.ru.fitnesskit.modules.goods.goods

object GoodsSettings {
    var CATEGORIES_TITLE = "Услуги и товары"
    var PRODUCTS_TITLE = "Товары"
    var CURRENCY_NAME = "руб."
    var EMPTY_GOODS_LIST = "Товаров пока нет"
}
