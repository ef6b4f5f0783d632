/*
 * Mutable account colours: a fill and text colour for each membership status (active, frozen, not
 * active), plus the membership-detail flag.
 */
package bramerex.ru.fitnesskit.modules.profile.account

import android.graphics.Color

object AccountSettings {
    var IS_MEMBERSHIP_DETAIL_AVAILABLE = true
    var ACTIVE_COLOR = Color.parseColor("#43A047")
    var FROZEN_COLOR = Color.parseColor("#1E88E5")
    var NOT_ACTIVE_COLOR = Color.parseColor("#9E9E9E")
    var NOT_ACTIVE_TEXT_COLOR = Color.GRAY
    var ACTIVE_TEXT_COLOR = Color.BLACK
    var FROZEN_TEXT_COLOR = Color.BLACK
}
