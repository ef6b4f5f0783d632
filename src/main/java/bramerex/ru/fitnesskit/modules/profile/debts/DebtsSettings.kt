/*
 * Debts screen colors, kept as globally reassignable settings.
 */
package bramerex.ru.fitnesskit.modules.profile.debts

import android.graphics.Color

object DebtsSettings {
    var DEBT_BACKGROUND_COLOR = Color.parseColor("#E53935")
    var DEBT_TEXT_COLOR = Color.WHITE
}
