package kotlinx.android.synthetic.main.account_fragment.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.R

// Written by hand: the Android extensions compiler plugin no longer runs
val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
