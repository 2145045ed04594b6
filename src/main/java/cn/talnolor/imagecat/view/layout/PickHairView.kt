/*
 * A category picker: a row of tabs above a horizontal list of items, plus a skip button. On the
 * first attach it asks `action` for the categories and adds one tab per category, storing the
 * category id in the tab's tag. Selecting a tab sends that id back through `getItems`, and the
 * result reaches the adapter through `post`. Tapping an item calls `onSetHair`, and the skip
 * button calls `ignoreHair`. `action` must be set before the view is attached, or no categories
 * are requested on that attach.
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

import cn.talnolor.imagecat.databinding.ViewPickHairBinding
import cn.talnolor.imagecat.entity.Cate
import cn.talnolor.imagecat.entity.CateItem
import cn.talnolor.imagecat.utils.dp
import cn.talnolor.imagecat.view.adapter.PickHairListAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.qmuiteam.qmui.kotlin.onClick

class PickHairView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), OnTabSelectedListener {
    val binding = ViewPickHairBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var tabLayout: TabLayout
    var action: Action? = null
    /**
     * Set only after a non-empty category list arrives, so an empty result leads to another
     * request on the next attach.
     */
    var hasLoad = false
    lateinit var pickHairAdapter: PickHairListAdapter

    init {
        initView()
    }

    private fun initView() {
        tabLayout = binding.tabLayout
        // The first tab added to an empty TabLayout is selected automatically, so this listener
        // loads the first category's items without any user tap.
        tabLayout.addOnTabSelectedListener(this)
        binding.btnIgnore.onClick {
            action?.ignoreHair()
        }
        binding.rView.setHasFixedSize(true)
        binding.rView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each item gets 5dp on both sides, which gives 10dp between neighbours and 5dp at the two
        // ends.
        binding.rView.addItemDecoration(ItemDecoration())
        pickHairAdapter = PickHairListAdapter()
        pickHairAdapter.setAction { _, cateItem ->
            action?.onSetHair(cateItem)
        }
        binding.rView.adapter = pickHairAdapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!hasLoad) {
            action?.getCates {
                it.forEach { entity ->
                    val tab = tabLayout.newTab()
                    tab.text = entity.cateName
                    // `onTabSelected` reads this tag back with `as Int`, so the id stored here
                    // must be an Int.
                    tab.tag = entity.id
                    tabLayout.addTab(tab)
                }
                // Tabs from an earlier non-empty load stay in place, and later attaches skip this
                // request.
                hasLoad = it.isNotEmpty()
            }
        }
    }

    override fun onTabSelected(tab: Tab?) {
        tab?.run {
            // A selected tab whose tag is missing or not an Int throws a cast exception here.
            getItems(this.tag as Int)
        }
    }

    private fun getItems(catId: Int) {
        action?.getItems(catId) {
            // `post` queues the adapter update on the view's UI thread, so the callback may be
            // delivered from any thread.
            post {
                pickHairAdapter.setData(it)
                // The whole list is rebound on each tab change, because the old category's items
                // are replaced entirely.
                pickHairAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onTabUnselected(tab: Tab?) {

    }

    override fun onTabReselected(tab: Tab?) {

    }

    /**
     * The host supplies the data and handles choices; the two callbacks deliver the categories and
     * the items asynchronously.
     */
    interface Action {
        fun getCates(callback: (list: List<Cate>) -> Unit)
        fun getItems(catId: Int, callback: (list: List<CateItem>) -> Unit)
        fun onSetHair(item: CateItem)
        fun ignoreHair()
    }

    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = dp(5)
            outRect.right = dp(5)
        }
    }
}
