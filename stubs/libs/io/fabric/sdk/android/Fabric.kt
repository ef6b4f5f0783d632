// Stand-in for Fabric (io.fabric.sdk.android), which is not served: it only keeps the kits it is started with.
package io.fabric.sdk.android

import android.content.Context

object Fabric {
    val kits = mutableListOf<Any>()

    @JvmStatic
    fun with(context: Context, vararg kits: Any) {
        this.kits.addAll(kits)
    }
}
