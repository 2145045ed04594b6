/*
 * Shows hair options as rounded thumbnails on a framed background and passes the tapped ImageView
 * and its CateItem to the setAction callback, which must be set before any tap.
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

class PickHairListAdapter : BaseListAdapter<CateItem, PickHairListAdapter.ViewHolder>() {

    class ViewHolder(private val view : ImageView) : RecyclerView.ViewHolder(view) {

        fun bind( item: CateItem){
            // Unlike the background picker, this always loads imgUrl with no demo-image fallback,
            // at 150x210 with a center crop and 10 px corners.
            Glide.with(view)
                .load(item.imgUrl)
                .override(150, 210)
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
        // Each created view gets the bg_rect_hair drawable as its background, resolved against the
        // current theme, so the drawable sits behind the thumbnail and behind the placeholder
        // while it loads.
        imageView.background = imageView.resources
            .getDrawable(R.drawable.bg_rect_hair,
                imageView.context.theme )
        // Width is fixed at 50 dp; height wraps the content.
        imageView.layoutParams = ViewGroup.LayoutParams(dp(50), wrapContent)
        return ViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {cat->
            holder.bind(cat)
            holder.itemView.onClick {
                action.invoke(it as ImageView, cat)
            }
        }
    }



}
