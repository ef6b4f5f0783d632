// Stand-in for LastAdapter (com.github.nitrico.lastadapter), which is not served for androidx: a RecyclerView
// adapter that inflates each item's data-binding layout, chosen by the item's class, and sets the item on it.
package com.github.nitrico.lastadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

class ItemType<B : ViewDataBinding>(val layout: Int) {
    var bind: ((Holder<B>) -> Unit)? = null
    var click: ((Holder<B>) -> Unit)? = null

    fun onBind(action: (Holder<B>) -> Unit) {
        bind = action
    }

    fun onClick(action: (Holder<B>) -> Unit) {
        click = action
    }
}

/**
 * Unlike the library's adapter, which watches an ObservableList and refreshes itself when it
 * changes, this stub never listens to the list: item count and binding read it as it is at each
 * call, so changes appear only when the RecyclerView is told to refresh.
 */
@Suppress("UNCHECKED_CAST")
class LastAdapter(private val list: List<Any>, private val variable: Int) : RecyclerView.Adapter<Holder<ViewDataBinding>>() {
    private val types = LinkedHashMap<Class<*>, ItemType<ViewDataBinding>>()

    inline fun <reified T : Any> map(layout: Int) = map(T::class.java, ItemType<ViewDataBinding>(layout))

    inline fun <reified T : Any, B : ViewDataBinding> map(layout: Int, noinline setup: ItemType<B>.() -> Unit) =
            map(T::class.java, ItemType<B>(layout).apply(setup))

    fun map(type: Class<*>, itemType: ItemType<*>): LastAdapter {
        types[type] = itemType as ItemType<ViewDataBinding>
        return this
    }

    fun into(recyclerView: RecyclerView): LastAdapter {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
        return this
    }

    override fun getItemViewType(position: Int): Int {
        val index = types.keys.indexOf(list[position].javaClass)
        if (index < 0) throw RuntimeException("Invalid object at position $position: ${list[position].javaClass}")
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ViewDataBinding> {
        val type = types.values.elementAt(viewType)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), type.layout, parent, false)
        val holder = Holder(binding)
        type.click?.let { click -> binding.root.setOnClickListener { click(holder) } }
        return holder
    }

    override fun onBindViewHolder(holder: Holder<ViewDataBinding>, position: Int) {
        holder.binding.setVariable(variable, list[position])
        holder.binding.executePendingBindings()
        types.values.elementAt(holder.itemViewType).bind?.invoke(holder)
    }

    override fun getItemCount() = list.size
}
