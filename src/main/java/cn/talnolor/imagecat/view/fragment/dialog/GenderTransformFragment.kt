/*
 * Runs a gender transformation on an image the user picks and shows the result in this dialog
 * fragment. A gender option is chosen first: it opens automatically after the view is created, or
 * again from the select button. The option is stored in tranType, and then permissionAllow() is
 * called. doWithImage previews the image and shows a loading dialog that can be cancelled. It then
 * runs one coroutine job, limited to 60 seconds, that decodes the image and collects results from
 * ImageTransVm. The job field is shared with the select button, which ignores taps while a job is
 * still running.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentDialogTransformBinding
import cn.talnolor.imagecat.utils.getLoadingDialog
import cn.talnolor.imagecat.utils.showErrorTipAutoClose
import cn.talnolor.imagecat.utils.toBitmap
import cn.talnolor.imagecat.view.model.ImageTransVm

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class GenderTransformFragment : Hilt_GenderTransformFragment() {

    companion object {
        /**
         * Returns the fragment with an empty argument bundle.
         */
        fun newInstance() : GenderTransformFragment {
            val args = Bundle()
            val fragment = GenderTransformFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on the first image and reused after that; its cancel listener is set again on each
     * image.
     */
    private var loadDialog: QMUITipDialog? = null

    private val imageTransVm : ImageTransVm by viewModels()

    /**
     * Set by the selection dialog before permissionAllow() runs, and read with !! in the
     * transform, so a selection must come before any image.
     */
    private var tranType : String? = null

    /**
     * The running transform; the cancel confirmation cancels it.
     */
    private var job : Job? = null

    override fun doWithImage(path: String, uri: Uri) {

        Glide.with(this).load(uri).into(ofViewBinding().imageView)
        tranType?.length
        // The previous image's result is not saved for this one.
        resultBitmap = null
        if (null == loadDialog) {
            loadDialog = requireContext().getLoadingDialog()
        }
        // Cancelling asks for confirmation: the positive action cancels the job, and the negative
        // action shows the loading dialog again if it is hidden.
        loadDialog?.setOnCancelListener {
            TipDialog.newInstance("确认取消当前任务吗?")
                .withPosiAction {answer->
                    answer.dismissAllowingStateLoss()
                    job?.cancel()
                }
                .withNagaAction {cancel->
                    cancel.dismissAllowingStateLoss()
                    if(loadDialog?.isShowing == false)loadDialog?.show()
                }
                .show(parentFragmentManager,"TipDialog")
        }
        loadDialog?.show()
        // Uses lifecycleScope, so the job also ends when the fragment's lifecycle is destroyed.
        job = lifecycleScope.launch {
            try {
                // The 60000 ms limit covers both decoding and collecting.
                withTimeout(60000) {
                    // A null decode ends the block without any message; finally then closes the
                    // dialog.
                    val b = uri.toBitmap(requireActivity().contentResolver) ?: return@withTimeout
                    // Each result is handled by its type: an Exception shows the generic failure
                    // text, a String is shown as is, and a Bitmap replaces the preview and becomes
                    // resultBitmap.
                    imageTransVm.genderTransform(tranType!!, b).collectLatest {result->
                        when(result){
                            is Exception ->{
                                view?.showErrorTipAutoClose(getString(R.string.text_trans_failed_tip))
                            }
                            is String ->{
                                view?.showErrorTipAutoClose(result)
                            }
                            is Bitmap ->{
                                ofViewBinding().imageView.setImageBitmap(result)
                                resultBitmap = result
                            }
                        }
                        // Dismissed after every handled result, whatever its type.
                        loadDialog?.dismiss()
                    }
                }
            }catch (e: TimeoutCancellationException) {
                loadDialog?.dismiss()
                view?.showErrorTipAutoClose(getString(R.string.text_trans_expired))
            } finally {
                // Also when the image can't be decoded or nothing was emitted.
                loadDialog?.dismiss()
            }
        }
    }

    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogTransformBinding {
        // Inflated without attaching to the container.
        return FragmentDialogTransformBinding.inflate(inflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(ofViewBinding().toolbar){
            tvCenter.text = "性别转换"
            btnBack.onClick {
                close()
            }
            btnSave.onClick {
                save(it)
            }
        }
        with(ofViewBinding()){
            btnSelectImage.onClick {
                // only allow a new selection while no transform is running
                if (job == null || job?.isCancelled == true || job?.isCompleted == true) {
                    genderSelect()
                }
            }
        }
        // Opens the gender selection by itself 200 ms after the view is created.
        view.postDelayed({
            genderSelect()
        },200)
    }

    private fun genderSelect() {
        GenderSelectDialog.newInstance()
            .withAction { dia, result ->
                dia.dismissAllowingStateLoss()
                tranType = result
                permissionAllow()
            }
            .withBackDismissAction {
                // Backing out of the selection dialog also closes this fragment.
                dismissAllowingStateLoss()
            }
            .show(parentFragmentManager,"GenderSelectDialog")
    }

}
