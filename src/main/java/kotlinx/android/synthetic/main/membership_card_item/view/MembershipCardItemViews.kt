/*
 * Extension properties that look up each view of the membership card item by id, again on every
 * access. findViewById gives null for an id the view lacks, and returning that as a non-null type
 * throws NullPointerException.
 */
package kotlinx.android.synthetic.main.membership_card_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bramerex.ru.fitnesskit.R

// Written by hand: the Android extensions compiler plugin no longer runs
val View.tvCardName: TextView get() = findViewById(R.id.tvCardName)
val View.tvFreezeManage: TextView get() = findViewById(R.id.tvFreezeManage)
val View.tvLeftDays: TextView get() = findViewById(R.id.tvLeftDays)
val View.tvExpiredPeriod: TextView get() = findViewById(R.id.tvExpiredPeriod)
val View.tvStatus: TextView get() = findViewById(R.id.tvStatus)
val View.ivClock: ImageView get() = findViewById(R.id.ivClock)
val View.ivCalendar: ImageView get() = findViewById(R.id.ivCalendar)
