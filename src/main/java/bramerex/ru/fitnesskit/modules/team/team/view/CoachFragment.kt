/*
 * Shows one coach from its arguments: the name as the toolbar title and the position as the
 * message text. It has no presenter. It must be created through newInstance, because the argument
 * is read with requireArguments and cast without a check.
 */
package bramerex.ru.fitnesskit.modules.team.team.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

/**
 * Тренер: имя и должность
 */
class CoachFragment : BaseFragment<Any>() {

    override fun getLayoutResource() = R.layout.message_fragment

    override fun initPresenter() {}

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        val coach = requireArguments().getSerializable(COACH_ARG) as CoachData
        setToolbarTitle(coach.name)
        view.findViewById<TextView>(R.id.messageTxt).text = coach.position
    }

    companion object {
        private const val COACH_ARG = "COACH_ARG"

        fun newInstance(coach: CoachData) = CoachFragment().apply { arguments = Bundle().apply { putSerializable(COACH_ARG, coach) } }
    }
}
