/*
 * Mutable chat colours for bubbles, message text and time, each set separately for outgoing and
 * incoming messages.
 */
package bramerex.ru.fitnesskit.modules.chat

import android.graphics.Color

object ChatSettings {
    var OUTGOING_MESSAGES_BUBBLE_COLOR = Color.parseColor("#1E88E5")
    var INCOMING_MESSAGES_BUBBLE_COLOR = Color.parseColor("#EEEEEE")
    var OUTGOING_MESSAGE_TEXT_COLOR = Color.WHITE
    var INCOMING_MESSAGE_TEXT_COLOR = Color.BLACK
    var INCOMING_TIME_COLOR = Color.GRAY
    var OUTGOING_TIME_COLOR = Color.LTGRAY
}
