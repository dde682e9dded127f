/*
 * Shows a list in a RecyclerView with a single row layout. Each holder inflates layoutId and wraps
 * it with the binding class's static bind. The bind callback then fills the row from its binding,
 * item and position. The reified overload at the bottom takes the binding class from the type
 * argument, so callers need not pass it.
 */
package com.dalbetra.banksmart.android.core.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalbetra.banksmart.android.core.base.bindView

class GenericRecyclerAdapter<T, B : ViewBinding>(
    private var data: List<T>,
    private val layoutId: Int,
    private val bindingClass: Class<B>,
    private val bind: (B, T, Int) -> Unit
) : RecyclerView.Adapter<GenericRecyclerAdapter.Holder<B>>() {

    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    /**
     * Swaps in the whole list and redraws every row, with no per-item change events.
     */
    fun refreshData(items: List<T>) {
        data = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(bindView(bindingClass, LayoutInflater.from(parent.context).inflate(layoutId, parent, false)))

    override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, data[position], position)

    override fun getItemCount() = data.size
}

inline fun <T, reified B : ViewBinding> GenericRecyclerAdapter(data: List<T>, layoutId: Int, noinline bind: (B, T, Int) -> Unit) =
    GenericRecyclerAdapter(data, layoutId, B::class.java, bind)
