package bramerex.ru.fitnesskit.app

import androidx.fragment.app.Fragment

/**
 * Открывает экраны в главной активности
 */
interface FragmentNavigator {
    fun changeFragment(fragment: Fragment)

    fun navigateToChangeProfile()
}
