/*
 * Shows a list of AiItemVo entries as cards, each with an image resource on top and a title below,
 * and hands the tapped card and its item to the single callback registered through setAction.
 */
package cn.talnolor.imagecat.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.databinding.ViewItemAiMainBinding
import cn.talnolor.imagecat.entity.AiItemVo
import com.qmuiteam.qmui.kotlin.onClick

class AiItemListAdapter : BaseListAdapter<AiItemVo, AiItemListAdapter.ViewHolder>() {


    /**
     * Stays null until setAction is called, so taps before that do nothing.
     */
    private var action : ((CardView, AiItemVo) -> Unit)? = null

    fun setAction(action: (CardView, AiItemVo) -> Unit) {
        this.action = action
    }

    class ViewHolder(private val binding: ViewItemAiMainBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AiItemVo) {
            binding.ivTop.setImageResource(item.topResId)
            binding.tvBottom.text = item.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewItemAiMainBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item)
            // The listener is set again on every bind so that a recycled card reports the item now
            // at its position; the cast assumes the inflated root is a CardView.
            holder.itemView.onClick {
                action?.invoke(it as CardView, item)
            }
        }
    }

}
