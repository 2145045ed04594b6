/*
 * Feeds exactly two pages to a RecyclerView, using the two views passed to the constructor as the
 * pages themselves rather than inflating new ones.
 */
package cn.talnolor.imagecat.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.view.layout.CutImageFunView
import cn.talnolor.imagecat.view.layout.PickBgView

class CutImageViewAdapter(private val cutImageFunView: CutImageFunView, private val pickBgView: PickBgView) : RecyclerView.Adapter<CutImageViewAdapter.ViewHolder>() {

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val PAGE_TYPE_CUT_IMAGE = 1
        const val PAGE_PICK_BG = 2
    }

    /**
     * The viewType comes from getItemViewType, so position 0 gets cutImageFunView and position 1
     * gets pickBgView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (PAGE_TYPE_CUT_IMAGE == viewType){
            return ViewHolder(cutImageFunView)
        }
        return ViewHolder(pickBgView)
    }

    /**
     * Left empty because each page view holds its own content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        return  if(position == 0) PAGE_TYPE_CUT_IMAGE else PAGE_PICK_BG
    }

}
