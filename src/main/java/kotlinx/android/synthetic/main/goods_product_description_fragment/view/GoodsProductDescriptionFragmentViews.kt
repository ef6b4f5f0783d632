/*
 * Extension properties that look up each view of the product description layout by id. Every
 * access calls findViewById again and caches nothing, so the owner of a view that is used often
 * should keep the result.
 */
package kotlinx.android.synthetic.main.goods_product_description_fragment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bramerex.ru.fitnesskit.R

// Written by hand: the Android extensions compiler plugin no longer runs
val View.name: TextView get() = findViewById(R.id.name)
val View.description: TextView get() = findViewById(R.id.description)
val View.price: TextView get() = findViewById(R.id.price)
val View.priceDescription: View get() = findViewById(R.id.priceDescription)
val View.imageView: ImageView get() = findViewById(R.id.imageView)
val View.buyButton: View get() = findViewById(R.id.buyButton)
