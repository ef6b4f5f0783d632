/*
 * Tells the user that buying an item needs identity confirmation and what to do, naming the item
 * from the PrePaymentData in its arguments. It has no presenter or actions. newInstance stores the
 * data under DATA_ARG, and a fragment created any other way makes initViewsKotlin throw on the
 * read.
 */
package bramerex.ru.fitnesskit.modules.verification_passport.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData

/**
 * Покупка ждёт подтверждения личности: что покупается и что нужно сделать
 */
class VerificationPhotoFragment : BaseFragment<Any>() {

    override fun getLayoutResource() = R.layout.message_fragment

    override fun initPresenter() {}

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle("Подтверждение личности")
        val data = requireArguments().getSerializable(DATA_ARG) as PrePaymentData
        view.findViewById<TextView>(R.id.messageTxt).text =
                "Для покупки «${data.itemName}» нужно подтвердить личность: покажите паспорт администратору клуба."
    }

    companion object {
        private const val DATA_ARG = "DATA_ARG"

        fun newInstance(prePaymentData: PrePaymentData) = VerificationPhotoFragment().apply {
            arguments = Bundle().apply { putSerializable(DATA_ARG, prePaymentData) }
        }
    }
}
