/*
 * Shows a two-column grid of AI items built by ResultGen.createAiItemList. Tapping any item asks
 * UserStore for the login state, then either opens the CartoonTransformFragment dialog or starts
 * LoginActivity. The adapter and grid are wired in onViewCreated through the binding from
 * createViewBinder, and each onShow reports the cartoon navigation event through the injected
 * AppStatManger.
 */
package cn.talnolor.imagecat.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.talnolor.imagecat.databinding.FragmentAiBinding
import cn.talnolor.imagecat.ext.AppStatManger
import cn.talnolor.imagecat.ext.UmengEventSender
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.ResultGen
import cn.talnolor.imagecat.utils.dp
import cn.talnolor.imagecat.utils.startActivityFromSelf
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.adapter.AiItemListAdapter
import cn.talnolor.imagecat.view.fragment.dialog.CartoonTransformFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AiFragment : Hilt_AiFragment() {


    /**
     * Assigned in onViewCreated before loadData reads it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aiItemListAdapter: AiItemListAdapter

    /**
     * Hilt injects this when the fragment attaches, so it is set before onShow uses it.
     */
    @Inject
    lateinit var appStatManger: AppStatManger

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentAiBinding {
        return FragmentAiBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().recyclerview.layoutManager = GridLayoutManager(requireActivity(), 2)
        aiItemListAdapter = AiItemListAdapter()
        // The position and item are ignored, so every item leads to the same login check and
        // dialog.
        aiItemListAdapter.setAction { _, item ->
            UserStore.getInstance().queryLogin { success, user ->
                if (success) {
                    CartoonTransformFragment.newInstance()
                        .show(parentFragmentManager, "CartoonTransformFragment")
                } else {
                    startActivityFromSelf(this@AiFragment, LoginActivity::class.java)
                }
            }
        }
        ofViewBinding().recyclerview.apply {
            adapter = aiItemListAdapter
            addItemDecoration(ItemDecoration())
        }
        loadData()
    }

    private fun loadData() {
        aiItemListAdapter.setData(ResultGen.createAiItemList())
        // Full refresh after the list is replaced.
        aiItemListAdapter.notifyDataSetChanged()
    }

    override fun onShow() {
        appStatManger.sendUmengEvent(showEventName)
    }

    private val showEventName: String
        get() = UmengEventSender.EVENT_NAVI_CARTOON

    /**
     * Gives each cell 8dp on the left and right and 5dp below, so two neighbouring columns sit
     * 16dp apart and nothing is added above a row.
     */
    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The default implementation zeroes outRect, so the top stays 0 and only the three
            // sides set below apply.
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = 8.dp()
            outRect.right = 8.dp()
            outRect.bottom = 5.dp()
        }
    }



    companion object {
        @JvmStatic
        fun newInstance() = AiFragment()
    }
}
