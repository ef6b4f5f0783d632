/*
 * Shows the code-input screen. It displays the phone number from its arguments, enables submit
 * once four or more characters are typed, and passes the code to the presenter. A Handler-driven
 * countdown keeps the repeat-request link disabled for about 30 seconds. Clicking the link asks
 * for a new code and restarts the count. The assembler creates the presenter through
 * initPresenter, and the presenter calls back to mark a wrong code or to stop the countdown.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.SmsInputAssembler
import bramerex.ru.fitnesskit.modules.profile.login2.sms_input.presenter.SmsInputPresenter
import bramerex.ru.fitnesskit.ui.DefaultButton
import bramerex.ru.fitnesskit.util.UIUtils

class SmsInputFragment() : BaseFragment<SmsInputPresenter>(), SmsInputView {

    constructor(phoneNumber: String) : this() {
        arguments = Bundle().apply { putString("phoneNumber", phoneNumber) }
    }

    /**
     * Kept in the arguments, so a fragment that the system re-creates still has it.
     */
    override val phoneNumber: String
        get() = requireArguments().getString("phoneNumber", "")

    /**
     * Starts at 31 because each tick decrements before it displays, so the first text shows 30.
     */
    var secondsBeforeNextSendSms = 31

    /**
     * Schedules the countdown ticks; onDestroyView clears whatever is still pending.
     */
    val handler = Handler()

    override fun getLayoutResource(): Int {
        return R.layout.sms_input_fragment
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("Подтверждение")

        requireView().findViewById<TextView>(R.id.phoneNumberTxt).text = phoneNumber

        requireView().findViewById<EditText>(R.id.codeET).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the length is checked: "12" keeps submit disabled, while "1234" or longer
                // enables it.
                requireView().findViewById<DefaultButton>(R.id.submitButton).isEnabled = (s?.length ?: 0) >= 4
            }
        })

        requireView().findViewById<DefaultButton>(R.id.submitButton).setOnClickListener {
            presenter.submitButtonClicked(requireView().findViewById<EditText>(R.id.codeET).text.toString())
        }

        requireView().findViewById<TextView>(R.id.repeatRequestTxt).setOnClickListener {
            presenter.repeatRequestSmsCode()
            // The link is only enabled once the count has reached zero and no tick is pending, so
            // this starts a fresh chain from 30.
            secondsBeforeNextSendSms = 31
            repeatSendSmsCodeTimer()
        }

        repeatSendSmsCodeTimer()
    }

    override fun initPresenter() {
        SmsInputAssembler().assemble(this)
    }

    override fun stopTimer() {
        // The next pending tick sees zero, enables the link and posts no further ticks, which
        // takes up to one second.
        secondsBeforeNextSendSms = 0
    }

    override fun wrongSmsCode() {
        requireView().findViewById<TextView>(R.id.wrongSmsCodeTxt).visibility = View.VISIBLE
        // Requires the input's background to be a layer list with a stroke layer that is a
        // GradientDrawable, or the casts throw. The stroke is redrawn 1dp wide in red, dashed with
        // 34dp dashes and 6dp gaps.
        val drawable = requireView().findViewById<EditText>(R.id.codeET).background as LayerDrawable
        val shape = drawable.findDrawableByLayerId(R.id.stroke) as GradientDrawable
        shape.setStroke(UIUtils.convertDpToPixel(1f).toInt(), ContextCompat.getColor(requireContext(), R.color.red), UIUtils.convertDpToPixel(34f), UIUtils.convertDpToPixel(6f))
    }

    // Counts down once per second until the code may be requested again
    private fun repeatSendSmsCodeTimer() {
        // A missing context ends the chain. Trace from 31: each tick shows one less and reposts
        // after 1000 ms. After 0 is shown, the next tick enables the link, about 31 seconds after
        // the start.
        context?.let {
            if (secondsBeforeNextSendSms <= 0) {
                requireView().findViewById<TextView>(R.id.repeatRequestTxt).isEnabled = true
                requireView().findViewById<TextView>(R.id.repeatRequestTxt).setTextColor(ContextCompat.getColor(it, R.color.apple_blue))
                requireView().findViewById<TextView>(R.id.repeatRequestTxt).text = "Запросить еще раз"
            } else {
                secondsBeforeNextSendSms -= 1
                requireView().findViewById<TextView>(R.id.repeatRequestTxt).isEnabled = false
                requireView().findViewById<TextView>(R.id.repeatRequestTxt).setTextColor(ContextCompat.getColor(it, R.color.textDayGrey500NightGrey400))
                requireView().findViewById<TextView>(R.id.repeatRequestTxt).text = "Запросить через " + secondsBeforeNextSendSms
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        repeatSendSmsCodeTimer()
                    }

                }, 1000)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending ticks, which would otherwise call requireView() on a destroyed view and
        // throw.
        handler.removeCallbacksAndMessages(null)
    }
}
