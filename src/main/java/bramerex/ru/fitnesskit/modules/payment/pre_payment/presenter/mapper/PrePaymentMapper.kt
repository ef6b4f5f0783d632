/*
 * Builds the price lines for the pre-payment screen from the main item and its extra cost lines.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.mapper

import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData

interface PrePaymentMapper {
    fun map(price: String, itemName: String, items: List<PrePaymentData.ItemCost>): List<PriceElementItem>
}

class PriceElementItem(val name: String, val price: String)

/**
 * Позиция с ценой, затем строки стоимости
 */
class PrePaymentMapperImpl : PrePaymentMapper {
    /**
     * Price "900", item "Yoga" and one ItemCost("Towel", "100") give [Yoga 900, Towel 100]; an
     * empty items list yields only the first line.
     */
    override fun map(price: String, itemName: String, items: List<PrePaymentData.ItemCost>) =
        listOf(PriceElementItem(itemName, price)) + items.map { PriceElementItem(it.name, it.cost) }
}
