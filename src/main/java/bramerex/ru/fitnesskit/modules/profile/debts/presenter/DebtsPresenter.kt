/*
 * Presenter contract for the debts screen, plus the debt record and its mapping into list rows.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter

import bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

interface DebtsPresenter {
    fun requestData()
    fun debtClicked(debtItem: DebtItem)
    fun payAllDebtsClicked()
}

class DebtData(val name: String, val date: String, val documentId: String, val cost: Float)

/**
 * Долг за долгом, каждый с разделителем
 */
class DebtDataMapper {
    /**
     * Two debts give DebtItem, divider, DebtItem, divider, so a divider also follows the last row.
     * An empty list gives no rows.
     */
    fun map(debts: List<DebtData>): List<Any> = debts.flatMap { listOf(DebtItem(it.name, it.date, it.documentId, it.cost), FullDividerItem()) }
}
