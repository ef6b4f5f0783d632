/*
 * Profile form screen that reads first and last name from two text fields and passes them to
 * ChangeProfilePresenter, which saves them and moves on to the welcome screen.
 */
package bramerex.ru.fitnesskit.modules.profile.change_profile

import android.os.Bundle
import android.view.View
import android.widget.EditText
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.router.SmsInputRouterImpl

/**
 * Заполнение профиля, когда бэкенд не знает имени пользователя
 */
class ChangeProfileFragment : BaseFragment<ChangeProfilePresenter>() {

    override fun getLayoutResource() = R.layout.change_profile_fragment

    override fun initPresenter() {
        // The presenter reuses the SMS input router so it can open the welcome screen, and it gets
        // the shared UserManager from the app component.
        presenter = ChangeProfilePresenter(this, SmsInputRouterImpl(fragmentNavigator),
                FitnessKitApp.components(context).appComponent().userManager())
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle("Анкета")
        view.findViewById<View>(R.id.saveButton).setOnClickListener {
            // Both fields are read at click time, not during setup, and empty text is passed on
            // without a check.
            presenter.saveClicked(view.findViewById<EditText>(R.id.firstNameET).text.toString(),
                    view.findViewById<EditText>(R.id.lastNameET).text.toString())
        }
    }
}
