/*
 * Maps account operations into date-header rows and operation rows for the account list.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.Transaction
import bramerex.ru.fitnesskit.util.DateFormatter

interface TransactionsUIMapper {
    fun map(transactions: List<Transaction>): List<Any>
}

class TransactionDateItem(val date: String)

class TransactionItem(val name: String, val sum: String)

/**
 * Операции по датам: заголовок даты, затем операции этого дня
 */
class TransactionsUIMapperImpl : TransactionsUIMapper {
    /**
     * groupBy keeps the order in which dates first appear and puts all operations of one day under
     * a single header. For example, sums 100 and -50 become "+100.0" and "-50.0", each followed by
     * CURRENCY_SYMBOL, and a zero sum gets no sign.
     */
    override fun map(transactions: List<Transaction>) = transactions.groupBy { DateFormatter.format(it.date) }.flatMap { (date, dayTransactions) ->
        listOf(TransactionDateItem(date)) + dayTransactions.map { TransactionItem(it.name, "${if (it.sum > 0) "+" else ""}${it.sum} ${PaymentSettings.CURRENCY_SYMBOL}") }
    }
}
