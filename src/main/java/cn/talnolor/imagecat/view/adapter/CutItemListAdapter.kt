/*
 * Shows category images in a list and can switch to a single error tile that offers a reload.
 * notifyError puts the adapter into error mode, where getItemCount reports one item and position 0
 * becomes the error view. setData leaves that mode and shows the list again. Both callbacks are
 * lateinit, so they must be set before the first tap or reload.
 */
package cn.talnolor.imagecat.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.entity.CateItem
import cn.talnolor.imagecat.view.layout.AutoFixImageView
import cn.talnolor.imagecat.view.layout.ErrorLoadingView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.qmuiteam.qmui.kotlin.onClick

class CutItemListAdapter : BaseListAdapter<CateItem, CutItemListAdapter.CutItemViewHolder>() {

    class CutItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: CateItem) {
            if (view is ImageView){
                // Prefers tietuDemoUrl and falls back to imgUrl only when it is empty.
                val url = item.tietuDemoUrl.ifEmpty { item.imgUrl }
                // Decodes at 300x420, crops to fill, rounds the corners by 10 px, and caches both
                // the source and the transformed image on disk.
                Glide.with(view).load(url)
                    .override(300, 420)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .placeholder(R.mipmap.placeholder)
                    .into(view)
            }

        }

    }

    private lateinit var action : (View, CateItem) -> Unit
    private lateinit var errorAction: (catId : Int?) -> Unit

    /**
     * The category id stored by notifyError, passed back unchanged to errorAction on reload; it
     * may be null.
     */
    private var errorCatid : Int? = null
    private var errorFlag = false

    fun setAction(action: (View, CateItem) -> Unit) {
        this.action = action
    }

    fun setErrorAction(action: (catId: Int?) -> Unit) {
        errorAction = action
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CutItemViewHolder {
        val v : CutItemViewHolder = if(TYPE_COMMON == viewType) { //普通图
            CutItemViewHolder(AutoFixImageView(parent.context))
        } else if (TYPE_ERROR == viewType){//错误视图
            CutItemViewHolder(ErrorLoadingView(parent.context))
        } else {
            // getItemViewType only ever produces TYPE_COMMON or TYPE_ERROR.
            throw RuntimeException("no view match viewType")
        }
        return v
    }

    override fun onBindViewHolder(holder: CutItemViewHolder, position: Int) {
        if (TYPE_COMMON == getItemViewType(position)){
            getItem(position)?.let {  cate->
                holder.bind(cate)
                holder.itemView.onClick {v ->
                    action.invoke(v, cate)
                }
            }
        } else {//错误视图
            holder.itemView.let {
                if (it is ErrorLoadingView){
                    it.reloadAction = {
                        errorAction.invoke(errorCatid)
                    }
                }
            }
        }

    }

    /**
     * 需要判断, 在显示错误界面时，不要走itemCount的super，就展示一个错误图标，不展示源数据
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && errorFlag) {
            TYPE_ERROR
        } else {
            TYPE_COMMON
        }
    }

    override fun getItemCount(): Int {
        val count =  super.getItemCount()
        // Example: with 12 loaded items, after notifyError(5) this returns 1 while super still
        // counts 12. Position 0 is then TYPE_ERROR, and tapping reload calls errorAction(5).
        return if(errorFlag) 1 else count
    }

    /**
     * 调用完后，itemCount返回为1，以便于显示错误
     */
    fun notifyError(catId: Int?){
        this.errorFlag = true
        this.errorCatid = catId
        notifyDataSetChanged()
    }

    override fun setData(list: List<CateItem>) {
        // Cleared before super.setData so that the counts and view types used for the new list
        // come from the data, not from the error tile.
        this.errorFlag = false
        super.setData(list)
    }


    companion object{
        const val TYPE_COMMON = 1
        const val TYPE_ERROR = 2
    }
}
