package bramerex.ru.fitnesskit.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import bramerex.ru.fitnesskit.BR

/**
 * Binding of a layout with no variable, written by hand as the data-binding compiler would make it
 */
open class PlainBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {

    init {
        root.tag = null
        setRootTag(root)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun executeBindings() {}
}

/**
 * Binding of a layout with the variable item: setting it marks the views for rebinding
 */
abstract class ItemBinding<T>(component: DataBindingComponent?, root: View) : PlainBinding(component, root) {
    private var dirty = true

    var item: T? = null
        set(value) {
            field = value
            invalidateAll()
        }

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != BR.item) return false
        item = value as T?
        return true
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings() = dirty

    override fun executeBindings() {
        dirty = false
        item?.let { bind(it) }
    }

    protected abstract fun bind(item: T)
}
