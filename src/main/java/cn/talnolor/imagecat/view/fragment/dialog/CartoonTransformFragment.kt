/*
 * Lets the user pick an image, shows it, and runs the decoded bitmap through the view model's
 * cartoon transform, then shows the returned bitmap or an error tip. The chosen image arrives
 * through doWithImage, which shows a shared loading dialog and starts one coroutine stored in job.
 * The select button reads job so that no second conversion starts while one is still running.
 * Cancelling the loading dialog asks for confirmation before the job is cancelled.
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

@AndroidEntryPoint
class CartoonTransformFragment :
    Hilt_CartoonTransformFragment() {

    private val imageTransVm by viewModels<ImageTransVm>()

    /**
     * Null until the first image is chosen; afterwards it is the most recently launched
     * conversion.
     */
    private var job: Job? = null

    /**
     * Created on first use and then reused for every later image.
     */
    private var loadDialog: QMUITipDialog? = null

    companion object {

        fun newInstance(): CartoonTransformFragment {
            val args = Bundle()
            val fragment = CartoonTransformFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun doWithImage(path: String, uri: Uri) {
        Glide.with(this).load(uri).into(ofViewBinding().imageView)
        // The previous image's result is not saved for this one.
        resultBitmap = null

        if (loadDialog == null) {
            loadDialog = requireContext().getLoadingDialog()
        }
        // Cancelling already dismisses the loading dialog, so the negative action shows it again;
        // the positive action cancels job, and the finally block then dismisses the dialog.
        loadDialog?.setOnCancelListener {
            TipDialog.newInstance("确认取消当前任务吗?")
                .withPosiAction {
                    it.dismissAllowingStateLoss()
                    job?.cancel()
                }
                .withNagaAction {
                    it.dismissAllowingStateLoss()
                    loadDialog?.apply {
                        if (!isShowing) {
                            show()
                        }
                    }
                }.show(parentFragmentManager, "TipDialog")
        }
        loadDialog?.show()
        // withTimeout covers both decoding and collection: 60 * 1000L is 60000 ms. A timeout lands
        // in the catch, while a cancel from the confirm dialog skips it and only runs finally.
        job = lifecycleScope.launch {
            try {
                // The whole conversion is abandoned after one minute
                withTimeout(60 * 1000L) {
                    val bitmap = uri.toBitmap(requireActivity().contentResolver)
                    if (bitmap != null) {
                        // Each emission dismisses the loading dialog. An Exception shows the
                        // generic failure tip, a String is shown as the message itself, and a
                        // Bitmap replaces both the image view and resultBitmap.
                        imageTransVm.cartoonTransform(bitmap).collectLatest {
                            if (it is Exception) {
                                view?.showErrorTipAutoClose(getString(R.string.text_trans_failed_tip))
                            } else if (it is String) {
                                view?.showErrorTipAutoClose(it)
                            } else if (it is Bitmap) {
                                resultBitmap = it
                                Glide.with(this@CartoonTransformFragment)
                                    .load(resultBitmap)
                                    .into(ofViewBinding().imageView)
                            }
                            loadDialog?.dismiss()
                        }
                    }
                    bitmap
                }

            } catch (_: TimeoutCancellationException) {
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
        return FragmentDialogTransformBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().toolbar.apply {
            tvCenter.text = "AI动漫"
            btnBack.onClick {
                close()
            }
            btnSave.onClick {
                save(it)
            }
        }
        ofViewBinding().btnSelectImage.onClick {
            // A job that is neither cancelled nor completed is still running, so the tap is
            // ignored.
            if (job != null && !job!!.isCancelled && !job!!.isCompleted) {
                return@onClick
            } else {
                permissionAllow()
            }
        }
        // Opens the picker flow by itself 500 ms after the view is created, without waiting for a
        // tap.
        view.postDelayed({ permissionAllow() }, 500)
    }
}
