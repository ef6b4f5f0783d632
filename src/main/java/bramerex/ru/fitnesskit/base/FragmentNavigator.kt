package bramerex.ru.fitnesskit.base

import androidx.fragment.app.Fragment

/**
 * Открывает экраны в главной активности
 */
interface FragmentNavigator {
    fun changeFragment(fragment: Fragment)
}
