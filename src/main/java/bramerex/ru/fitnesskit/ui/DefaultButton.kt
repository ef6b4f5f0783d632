/*
 * Sets the background and text colour in init, which runs after the superclass constructor has
 * applied the XML attributes, so these override any set in a layout.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import bramerex.ru.fitnesskit.R

/**
 * Кнопка приложения: цветной фон, белый текст; недоступная кнопка бледнее
 */
class DefaultButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    init {
        setBackgroundResource(R.drawable.default_button)
        setTextColor(Color.WHITE)
        // Assigning the current value calls the overridden setEnabled once at creation, so a
        // button inflated as disabled starts at alpha 0.5.
        isEnabled = isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }
}
