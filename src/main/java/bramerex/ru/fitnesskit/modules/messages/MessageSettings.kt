/*
 * Mutable colours for message badges and info text.
 */
package bramerex.ru.fitnesskit.modules.messages

import android.graphics.Color

object MessageSettings {
    var BADGE_BACKGROUND_COLOR = Color.RED
    var BADGE_TEXT_COLOR = Color.WHITE
    var INFO_TEXT_COLOR = Color.GRAY
}
