/*
 * Shows the signed-in user's in-site messages as a paged list inside a dialog fragment. When the
 * view is created it dismisses itself if no user is stored, then sets the toolbar title and back
 * button, builds the adapter and list, and starts collecting the view model's paging flow into
 * that adapter. A load-state listener switches between the list and an empty view. Dismissing the
 * dialog posts a read-state event on the bus.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.databinding.FragmentDialogUserMsgListBinding
import cn.talnolor.imagecat.ext.Bus
import cn.talnolor.imagecat.ext.BusKey
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.dp
import cn.talnolor.imagecat.view.adapter.UserMsgAdapter
import cn.talnolor.imagecat.view.model.UserMsgListVM
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserMsgListFragment : Hilt_UserMsgListFragment() {

    private val userMsgVm  by viewModels<UserMsgListVM>()
    /**
     * Assigned in initList, so reading it before onViewCreated throws an uninitialized-property
     * exception.
     */
    lateinit var msgAdapter: UserMsgAdapter

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogUserMsgListBinding {
        return FragmentDialogUserMsgListBinding.inflate(inflater,container,false)
    }
    override fun backLogical(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(UserStore.getInstance().getUser()==null){
            dismissAllowingStateLoss()
        }
        ofViewBinding().layoutToolbar.apply {
            appbarTitle.text="站内信"
            appbarIconBack.onClick {
                dismissAllowingStateLoss()
            }

        }
        initList()
        getMessage()
    }

   private fun initList(){
       val rView=ofViewBinding().RView
       val emptyView=ofViewBinding().emptyView
       msgAdapter=UserMsgAdapter()
       msgAdapter.addLoadStateListener {
           // The empty view appears only when refresh has finished, append has reached the end,
           // and there are no items. For example, NotLoading with the end reached and itemCount 0
           // shows the empty view. Every other combination, such as still loading or at least one
           // item, shows the list.
           if(it.source.refresh is LoadState.NotLoading&&it.append.endOfPaginationReached){
               if(msgAdapter.itemCount<1){
                   //没数据
                   rView.visibility=View.GONE
                   emptyView.visibility=View.VISIBLE
                   return@addLoadStateListener
               }
           }
           emptyView.visibility=View.GONE
           rView.visibility=View.VISIBLE
       }
       rView.layoutManager= LinearLayoutManager(requireContext())
       rView.addItemDecoration(Decoration())
       rView.adapter=msgAdapter
   }
    private  fun getMessage(){

        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer PagingData arrives.
            // lifecycleScope stops collection when the fragment is destroyed.
            userMsgVm.getMessages().collectLatest { pagingData->
                msgAdapter.submitData(pagingData)
            }
        }
    }
    inner class Decoration : RecyclerView.ItemDecoration() {
        /**
         * Every item gets 15dp above it and 20dp on each side, with no bottom offset.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = dp(15)
            outRect.left = dp(20)
            outRect.right = dp(20)
        }
    }

    companion object {
        fun newInstance(): UserMsgListFragment {
            val args = Bundle()
            return UserMsgListFragment().apply {
                arguments = args
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        lifecycleScope.launch {
            // Posts 1 under KEY_MSG_READ_STATE each time the dialog is dismissed, whatever way it
            // was closed.
            Bus.with<Int>(BusKey.KEY_MSG_READ_STATE).post(1)
        }
    }
}
