/*
 * A busy time slot, held as one date-time string.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.entity

class BusyTime(val dateTime: String)
