package cn.talnolor.imagecat.view.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the adapter's list. Callers notify the adapter themselves after setData.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<T>()

    open fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount() = items.size
}
