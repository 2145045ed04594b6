/*
 * A full-size panel for choosing a background: a TabLayout of categories above a horizontal
 * RecyclerView of items, plus a button for a local background. Data loading and the handling of
 * picks are delegated to Action. On attach, categories are fetched and added as tabs whose tag is
 * the category id. Selecting a tab requests that category's items, which are posted to the
 * adapter. Action must be set before the view is attached, or no categories load.
 */
package cn.talnolor.imagecat.view.layout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.databinding.ViewPickBgBinding
import cn.talnolor.imagecat.entity.Cate
import cn.talnolor.imagecat.entity.CateItem
import cn.talnolor.imagecat.utils.dp
import cn.talnolor.imagecat.view.adapter.PickBgListAdapter
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.kotlin.matchParent
import com.qmuiteam.qmui.kotlin.onClick

class PickBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle:Int=0):
    FrameLayout(context, attrs, defStyle), TabLayout.OnTabSelectedListener {

    /**
     * The binding is inflated straight into this layout, and initialization order means it exists
     * before init runs initView.
     */
    val binding = ViewPickBgBinding.inflate(LayoutInflater.from(context),this,true)
    lateinit var tabLayout:TabLayout
    lateinit var pickBgListAdapter:PickBgListAdapter
    var action:Action? = null
    /**
     * Set only after a non-empty category list arrives, so an empty result is fetched again on the
     * next attach.
     */
    var hasLoad = false

    init {
        layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        initView()
    }



    private fun initView(){

        tabLayout = binding.tabLayout.apply {
            addOnTabSelectedListener(this@PickBgView)
        }

        binding.apply {
            btnPickBgLocal.onClick {
                action?.onsetLocalBg()
            }
            rView.apply {
                setHasFixedSize(true)
                setLayoutManager(LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false))
                addItemDecoration(this@PickBgView.ItemDecoration())
                pickBgListAdapter = PickBgListAdapter().apply {
                    setAction { _, cateItem ->
                        this@PickBgView.action?.onSetBg(cateItem)
                    }
                }
                adapter = pickBgListAdapter
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!hasLoad){
            action?.getCutCates {
                it.forEach {
                    // TabLayout selects the first tab added to an empty layout, which triggers
                    // onTabSelected and loads that category's items without user input.
                    tabLayout.addTab(tabLayout.newTab().apply {
                        setText(it.cateName)
                        tag = it.id
                    })
                }
                hasLoad = it.isNotEmpty()
            }
        }

    }

    private fun getCutItems(catid:Int) {
        action?.getCutItems(catid){
            // Posting moves the adapter update onto the view's message queue, even if the callback
            // arrives on another thread.
            post {
                pickBgListAdapter.setData(it)
                pickBgListAdapter.notifyDataSetChanged()
            }
        }
    }

    inner class ItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * A 5dp margin on each side gives a 10dp gap between neighbouring items and 5dp at both
         * ends.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            outRect.apply {
                left = dp(5)
                right = dp(5)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // The tag is the category id set in onAttachedToWindow, so Cate.id must be an Int or
            // this cast fails.
            val tag = it.tag as Int
            getCutItems(tag)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Tapping the selected tab again does nothing, so its items are not reloaded.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * getCutCates and getCutItems return results through their callbacks. onSetBg receives the
     * tapped list item, and onsetLocalBg handles the local-background button.
     */
    interface Action{
        fun getCutCates(callback:(List<Cate>)->Unit)
        fun getCutItems(catid:Int,callback: (List<CateItem>) -> Unit)
        fun onSetBg(item: CateItem)
        fun onsetLocalBg()
    }

}
