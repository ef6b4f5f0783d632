/*
 * Builds the menu in code: a ScrollView around a vertical list with one text row per
 * SideMenuSettings item, in order, plus a profile row when PROFILE_AVAILABLE is set. Each row
 * holds an optional screen factory. Tapping an enabled row builds a new fragment and hands it to
 * the host activity's FragmentNavigator.
 */
package bramerex.ru.fitnesskit.app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.modules.profile.account2.view.AccountFragment2
import bramerex.ru.fitnesskit.modules.profile.login2.view.SmsLogin2Fragment
import bramerex.ru.fitnesskit.modules.promotions.view.newDesign.PromotionsFragment3
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.UIUtils

/**
 * Меню из SideMenuSettings.items; пункт, чей экран есть в приложении, открывает его, остальные недоступны
 */
class MenuFragment : Fragment() {

    // Экраны по типу пункта меню
    private val screens = mapOf<Int, () -> Fragment>(5 to { PromotionsFragment3() })

    /**
     * The rows are rebuilt on each onCreateView, so coming back from a screen, which recreates
     * this view after replace, picks up the current items and login state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        // A type of 5 opens PromotionsFragment3. Every other type finds no factory and gives a
        // disabled row.
        SideMenuSettings.items.forEach { list.addView(menuRow(it.name, it.icon, screens[it.type])) }
        if (Settings.PROFILE_AVAILABLE) {
            // Icon 0 draws no image.
            list.addView(menuRow("Личный кабинет", 0, profileScreen()))
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    // Вошедший пользователь попадает в личный кабинет, остальные ко входу по SMS
    private fun profileScreen(): (() -> Fragment)? = if (User.getInstance().isAuthenticated) ({ AccountFragment2() }) else ({ SmsLogin2Fragment() })

    private fun menuRow(name: String, icon: Int, screen: (() -> Fragment)?) = TextView(requireContext()).apply {
        text = name
        textSize = 18f
        val padding = UIUtils.convertDpToPixel(16f).toInt()
        setPadding(padding, padding, padding, padding)
        compoundDrawablePadding = padding
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        // A disabled row also gets no click listener.
        isEnabled = screen != null
        if (screen != null) {
            // The host must implement FragmentNavigator or this cast throws. screen() runs on each
            // tap, so every tap opens a new fragment instance.
            setOnClickListener { (activity as FragmentNavigator).changeFragment(screen()) }
        }
    }
}
