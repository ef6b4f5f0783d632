/*
 * Mutable texts for the materials section: its title and the empty-list message.
 */
package bramerex.ru.fitnesskit.modules.analysis

object AnalysisSettings {
    var TITLE = "Полезные материалы"
    var EMPTY_TEXT = "Материалов пока нет"
}
