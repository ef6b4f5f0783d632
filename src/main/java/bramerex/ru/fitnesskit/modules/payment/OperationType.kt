/*
 * Payment operation kinds, each with the name string it carries.
 */
package bramerex.ru.fitnesskit.modules.payment

enum class OperationType(val operationTypeName: String) {
    GOODS("Goods"),
    DEBT("Debt"),
    GROUP_LESSON("GroupLesson"),
    DEPOSIT_REFILL("DepositRefill")
}
