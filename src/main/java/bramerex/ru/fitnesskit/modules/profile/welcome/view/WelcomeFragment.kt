/*
 * Welcome screen that greets the user by name and loads the photo from its URL.
 */
package bramerex.ru.fitnesskit.modules.profile.welcome.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.network.glide.GlideApp

/**
 * Приветствие вошедшего пользователя: имя и фото
 */
class WelcomeFragment() : BaseFragment<Any>() {

    /**
     * The values go into the arguments so they survive recreation, which uses the no-argument
     * constructor.
     */
    constructor(fullName: String, srcImg: String) : this() {
        arguments = Bundle().apply {
            putString("fullName", fullName)
            putString("srcImg", srcImg)
        }
    }

    /**
     * Read from the arguments on each access.
     */
    private val fullName get() = requireArguments().getString("fullName")
    private val srcImg get() = requireArguments().getString("srcImg")

    override fun getLayoutResource() = R.layout.welcome_fragment

    override fun initPresenter() {}

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle("Добро пожаловать")
        view.findViewById<TextView>(R.id.welcomeTxt).text = "Здравствуйте, $fullName!"
        // The placeholder shows while the image loads.
        GlideApp.with(view.context).load(srcImg).placeholder(R.drawable.placeholder).into(view.findViewById<ImageView>(R.id.photo))
    }
}
