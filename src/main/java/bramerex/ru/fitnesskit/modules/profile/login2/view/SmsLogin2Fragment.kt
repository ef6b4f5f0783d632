/*
 * Phone-entry screen whose texts come from SmsLoginSetings and whose button sends the typed number
 * to the presenter, which opens code input.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.login.SmsLoginSetings
import bramerex.ru.fitnesskit.modules.profile.login2.SmsLogin2Assembler
import bramerex.ru.fitnesskit.modules.profile.login2.presenter.SmsLogin2Presenter
import bramerex.ru.fitnesskit.ui.DefaultButton

/**
 * Ввод номера телефона для входа по коду из SMS
 */
class SmsLogin2Fragment : BaseFragment<SmsLogin2Presenter>() {

    override fun getLayoutResource() = R.layout.sms_login2_fragment

    override fun initPresenter() {
        SmsLogin2Assembler().assemble(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle("Вход")
        // Texts are read from the reassignable settings object when the view is built, so later
        // changes show only on the next build.
        view.findViewById<TextView>(R.id.descriptionTxt).text = SmsLoginSetings.DESCRIPTION
        val button = view.findViewById<DefaultButton>(R.id.getCodeButton)
        button.text = SmsLoginSetings.GET_SMS_CODE_TEXT
        button.setOnClickListener {
            // The number is passed exactly as typed, with no trimming.
            presenter.getSmsCodeClicked(view.findViewById<EditText>(R.id.phoneET).text.toString())
        }
    }
}
