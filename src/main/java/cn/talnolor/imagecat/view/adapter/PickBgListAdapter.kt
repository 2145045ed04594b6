/*
 * Shows background choices as small rounded thumbnails and passes the tapped ImageView and its
 * CateItem to the callback from setAction, which must be set before the first tap.
 */
package cn.talnolor.imagecat.view.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.entity.CateItem
import cn.talnolor.imagecat.utils.dp
import cn.talnolor.imagecat.view.layout.AutoFixImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.kotlin.wrapContent

class PickBgListAdapter : BaseListAdapter<CateItem, PickBgListAdapter.ViewHolder>() {

    class ViewHolder(private val view : ImageView) : RecyclerView.ViewHolder(view) {

        fun bind( item: CateItem){
            // Uses the demo image when present, otherwise imgUrl. The image is decoded at 150x210,
            // center-cropped, and given 10 px rounded corners.
            val url = item.tietuDemoUrl.ifEmpty { item.imgUrl }
            Glide.with(view).load(url).override(150, 210)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop(), RoundedCorners(10))
                .placeholder(R.mipmap.placeholder)
                .into(view)
        }

    }

    private lateinit var action : (ImageView, CateItem) -> Unit

    fun setAction(action: (ImageView, CateItem) -> Unit) {
        this.action = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = AutoFixImageView(parent.context)
        // Fixed width of 45 dp; the height wraps the content.
        imageView.layoutParams = ViewGroup.LayoutParams(dp(45), wrapContent)
        return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {cat->
            holder.bind(cat)
            holder.itemView.onClick {
                // Set again on each bind so that a recycled view reports its current item; the
                // cast holds because every holder wraps the ImageView made in onCreateViewHolder.
                action.invoke(it as ImageView, cat)
            }
        }
    }



}
