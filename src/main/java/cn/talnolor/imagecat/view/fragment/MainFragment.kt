/*
 * Shows the home screen: a row of tool entries, two segmentation buttons, a tab row of categories
 * and a two-column grid of images for the selected category. Loading runs as a chain:
 * onViewCreated calls getCates, whose list result builds the tabs in renderTabLayout; selecting a
 * tab reads the category id from its tag and calls getCutItems, which fills the grid adapter. Both
 * loaders collect a flow from MainVM that emits an Exception, a String or a List, and the first
 * two make the adapter show an error item whose retry action calls back into the matching loader.
 * Tapping an image loads it as a bitmap and opens CutImageForSegFragment with it, and many taps
 * also send an analytics event through appStatManger.
 */
package cn.talnolor.imagecat.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentMainBinding
import cn.talnolor.imagecat.entity.Cate
import cn.talnolor.imagecat.entity.CateItem
import cn.talnolor.imagecat.entity.ToolVo
import cn.talnolor.imagecat.ext.AppStatManger
import cn.talnolor.imagecat.ext.FunControl
import cn.talnolor.imagecat.ext.UmengEventSender
import cn.talnolor.imagecat.utils.CutType
import cn.talnolor.imagecat.utils.dp
import cn.talnolor.imagecat.view.adapter.CutItemListAdapter
import cn.talnolor.imagecat.view.fragment.dialog.CutImageForSegFragment
import cn.talnolor.imagecat.view.model.MainVM
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment(), CoroutineScope, TabLayout.OnTabSelectedListener {

    private lateinit var tabLayout: TabLayout

    /**
     * Coroutines launched on the fragment as a CoroutineScope run in scope, a MainScope made with
     * the fragment; the loaders below use lifecycleScope instead.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()

    @Inject
    lateinit var appStatManger: AppStatManger

    /**
     * Scoped to this fragment by viewModels(), so the same instance is returned across
     * configuration changes.
     */
    private val viewModel: MainVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabLayout = ofViewBinding().tabLayout
        tabLayout.addOnTabSelectedListener(this)

        // FunControl.click handles every tool item; the when only adds an analytics event for the
        // four listed ids, and any other id sends none.
        ofViewBinding().mainToolView.setClickAction { _, item ->
            FunControl.click(item.id, this)
            when (item.id) {
                R.id.id_tools_transform_old_young -> {
                    appStatManger.sendUmengEvent(UmengEventSender.EVENT_MAIN_YOUNG_OLD)
                }
                R.id.id_tools_image_enhance -> {
                    appStatManger.sendUmengEvent(UmengEventSender.EVENT_MAIN_IMAGE_ENHANCE)
                }
                R.id.id_tools_transform_hair -> {
                    appStatManger.sendUmengEvent(UmengEventSender.EVENT_MAIN_HAIR_TRANSFORM)
                }
                R.id.id_tools_ai_anime -> {
                    appStatManger.sendUmengEvent(UmengEventSender.EVENT_MAIN_CARTOON)
                }
            }

        }

        ofViewBinding().mainRview.apply {
            setHasFixedSize(true)
            val manager = GridLayoutManager(context, 2)
            // Items of view type 2 take the full row width
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With two columns, a span of 2 fills the row, so the error item stands alone
                    // while image items sit two per row.
                    if (CutItemListAdapter.TYPE_ERROR == cutItemListAdapter.getItemViewType(position)) {
                        return 2
                    } else {
                        return 1
                    }
                }
            }
            layoutManager = manager
            cutItemListAdapter.setAction { v, item ->
                clickImage(v, item)
            }
            // The callback receives the id given to notifyError: null means the category list
            // failed and is loaded again, a category id means only that category's items are
            // reloaded.
            cutItemListAdapter.setErrorAction {
                if (it == null) {
                    getCates()
                }
                if (it != null) {
                    getCutItems(it)
                }
            }
            adapter = cutItemListAdapter
            // MainItemDecoration sets the gaps between the two columns and below each row.
            this.addItemDecoration(MainItemDecoration())
        }

        ofViewBinding().btnHumanSeg.apply {
            // Builds the label as icon, space, then text, centred vertically; create() puts the
            // result on this button.
            SpanUtils.with(this)
                .appendImage(R.mipmap.human_seg)
                .appendSpace(10)
                .append(getString(R.string.txt_image_human_seg))
                .setVerticalAlign(SpanUtils.ALIGN_CENTER)
                .create()
            this.onClick {
                appStatManger.sendUmengEvent(UmengEventSender.EVENT_MAIN_HUMAN_SEG)
                var fragment = CutImageForSegFragment.newInstance(CutType.TYPE_HUMAN)
                fragment.show(parentFragmentManager, "CutImageForSegFragment")
            }
        }

        ofViewBinding().btnObjectSeg.apply {
            SpanUtils.with(this)
                .appendImage(R.mipmap.object_seg)
                .appendSpace(10)
                .append(getString(R.string.txt_image_object_seg))
                .setVerticalAlign(SpanUtils.ALIGN_CENTER)
                .create()
            this.onClick {
                appStatManger.sendUmengEvent(UmengEventSender.EVENT_MAIN_OBJ_SEG)
                var fragment = CutImageForSegFragment.newInstance(CutType.TYPE_OBJECT)
                fragment.show(parentFragmentManager, "CutImageForSegFragment")
            }
        }
        // Categories load last, after the tab listener and the adapter are set, because adding the
        // first tab selects it and calls onTabSelected, which loads items into that adapter.
        getCates()
    }

    private fun getCates() {
        lifecycleScope.launch {
            // Each emission is one of three kinds: an Exception or a String reports a failure, a
            // List carries the categories.
            viewModel.getCutCates().collectLatest {
                when (it) {
                    is Exception -> {
                        Log.d("MainFragment", "getCutCates,error=${it.message}")
                        // Null marks the failure as a category failure, so the retry action calls
                        // getCates.
                        cutItemListAdapter.notifyError(null)
                    }
                    is String -> {
                        Log.d("MainFragment", "getCutCates,error=${it}")
                        cutItemListAdapter.notifyError(null)
                    }
                    is List<*> -> {
                        renderTabLayout(it as List<Cate>)
                    }
                }
            }
        }
    }

    private fun clickImage(v: View, item: CateItem) {
        lifecycleScope.launchWhenResumed {
            // The Glide future's get() blocks until the bitmap loads, so it runs on the IO
            // dispatcher. The dialog is then shown back on the main thread, once the screen is
            // resumed; an image that fails to load shows nothing.
            var bitmap = try {
                withContext(Dispatchers.IO) {
                    Glide.with(this@MainFragment)
                        .asBitmap()
                        .load(item.imgUrl)
                        .submit()
                        .get()
                }
            } catch (e: Exception) {
                // Leaves the coroutine without opening the dialog.
                return@launchWhenResumed
            }

            var fragment = CutImageForSegFragment.newInstance(bitmap)
            fragment.show(parentFragmentManager, "CutImageForHumanFragment")
        }
        // Sent at once on tap, before the bitmap loads and whether or not loading succeeds.
        appStatManger.sendUmengEvent(UmengEventSender.EVENT_MAIN_IMAGE_CLICK)
    }

    internal fun renderTabLayout(cates: List<Cate>) {
        // Clearing first keeps tabs from piling up when categories load again after a retry. For
        // example, categories A with id 3 and B with id 7 give two tabs tagged 3 and 7; A, added
        // first, is selected, which calls getCutItems(3).
        tabLayout.removeAllTabs();
        for (cate in cates){
            val tab = tabLayout.newTab()
            tab.text = cate.cateName
            tab.tag = cate.id
            tabLayout.addTab(tab)
        }
    }

    /**
     * Created with the fragment and shared by the grid, both loaders and the error callbacks.
     */
    internal val cutItemListAdapter: CutItemListAdapter = CutItemListAdapter()
    internal fun renderCutItems(cateItems: List<CateItem>) {
        cutItemListAdapter.setData(cateItems)
        // The whole data set is replaced, so the entire list is redrawn rather than single items.
        cutItemListAdapter.notifyDataSetChanged()
    }

    private fun getCutItems(catId: Int) {
        lifecycleScope.launch {
            viewModel.getCutItems(catId).collectLatest {
                when (it) {
                    is Exception -> {
                        Log.d("MainFragment", "getCutItems,error=${it.message}")
                        // Passing the category id makes the retry action call getCutItems with the
                        // same id.
                        cutItemListAdapter.notifyError(catId)
                    }
                    is String -> {
                        Log.d("MainFragment", "getCutItems,error=${it}")
                        cutItemListAdapter.notifyError(catId)
                    }
                    is List<*> -> {
                        renderCutItems(it as List<CateItem>)
                    }
                }
            }
        }
    }

    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainBinding {
        // attachToParent is false because the fragment's container adds the view itself.
        return FragmentMainBinding.inflate(inflater, container, false)
    }

    override fun onShow() {
        // Reports the home navigation event each time onShow is called.
        appStatManger.sendUmengEvent(getShowEventName())
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.apply {
            // The tag is the category id stored in renderTabLayout. The cast fails if a tab is
            // added elsewhere with a different tag.
            var id = tag as Int
            getCutItems(id)
            appStatManger.sendUmengEvent(UmengEventSender.EVENT_MAIN_CATE_CLICK)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    private fun getShowEventName(): String {
        return UmengEventSender.EVENT_NAVI_HOME
    }

    companion object {

        @JvmStatic
        fun newInstance() = MainFragment()
    }

    /**
     * Gives each cell an 8dp outer edge and a 4dp inner edge, so neighbours in a row are 8dp
     * apart, matching the screen edges, with 8dp below every cell.
     */
    class MainItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Even adapter positions are taken as the left column and odd ones as the right:
            // position 0 gets left 8dp and right 4dp, position 1 gets left 4dp and right 8dp.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = dp(8)
                outRect.right = dp(4)
            } else {
                outRect.right = dp(8)
                outRect.left = dp(4)
            }
            outRect.bottom = dp(8)
        }
    }
}
