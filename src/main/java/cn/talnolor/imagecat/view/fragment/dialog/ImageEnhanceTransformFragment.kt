/*
 * Lets the user pick an image, shows it, runs it through ImageTransVm's enhancement and shows the
 * resulting bitmap in the same ImageView. onViewCreated wires the toolbar and select button and
 * calls permissionAllow once on its own after a short delay; doWithImage then loads the preview,
 * shows a loading dialog and launches one coroutine that collects the enhancement flow. The fields
 * loadDialog and job, plus the inherited resultBitmap, are shared between the click handlers, the
 * cancel confirmation and that coroutine.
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
class ImageEnhanceTransformFragment:
    Hilt_ImageEnhanceTransformFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment.
     */
    private val imageTransVm: ImageTransVm by viewModels()
    /**
     * Created on the first image and reused for every later one.
     */
    private var loadDialog: QMUITipDialog? = null
    /**
     * The running enhancement; the select button and the cancel confirmation both read it.
     */
    private var job: Job? = null

    /**
     * 执行图片增强转换动作
     */
    override fun doWithImage(path: String, uri: Uri) {
        //显示图片
        Glide.with(this).load(uri).into(ofViewBinding().imageView)
        // The previous image's result is not saved for this one.
        resultBitmap = null
        //显示加载Dialog
        loadDialog = loadDialog ?: requireContext().getLoadingDialog()
        // Cancelling the loading dialog does not stop the work by itself: the positive action
        // cancels job, whose finally block closes the dialog, and the negative action re-shows the
        // dialog that the cancel just closed.
        loadDialog?.setOnCancelListener {
            val tipDialog = TipDialog.newInstance("确认取消当前任务吗?").withPosiAction {
                it.dismissAllowingStateLoss()
                job?.cancel()
            }.withNagaAction {
                it.dismissAllowingStateLoss()
                loadDialog?.apply {
                    if (!isShowing) {
                        show()
                    }
                }
            }
            tipDialog.show(parentFragmentManager, "TipDialog")
        }
        loadDialog?.show()
        //进行智能操作
        job = lifecycleScope.launch {
            // Launched in lifecycleScope, so the work is also cancelled when the fragment's
            // lifecycle is destroyed.
            try {
                //一分钟超时
                withTimeout(60 * 1000L) {
                    // The timeout is 60 * 1000L = 60000 ms for decoding plus enhancement together;
                    // when the uri yields no bitmap, nothing is collected.
                    uri.toBitmap(requireActivity().contentResolver)?.also { bitmap ->
                        imageTransVm.imageEnhance(bitmap).collectLatest {
                            // The flow's values are checked by type; a value of any other type
                            // shows nothing, yet the dialog below still closes.
                            when(it) {
                                is Exception -> {
                                    view?.showErrorTipAutoClose(getString(R.string.text_trans_failed_tip))
                                }

                                is String -> view?.showErrorTipAutoClose(it)
                                is Bitmap -> {
                                    // Kept in resultBitmap and cleared again at the start of the
                                    // next doWithImage.
                                    resultBitmap = it
                                    //显示结果图片
                                    Glide.with(this@ImageEnhanceTransformFragment).load(resultBitmap).into(ofViewBinding().imageView)
                                }
                            }
                            //关闭加载弹框
                            loadDialog?.dismiss()
                        }
                    }
                }
            } catch (error: TimeoutCancellationException) {
                // Only a timeout reaches here; a cancel from the confirmation goes straight to
                // finally.
                loadDialog?.dismiss()
                view?.showErrorTipAutoClose(getString(R.string.text_trans_expired))
            } finally {
                // Also when the image can't be decoded or nothing was emitted.
                loadDialog?.dismiss()
            }
        }
    }

    /**
     * 创建View的ViewBinder
     */
    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogTransformBinding {
        return FragmentDialogTransformBinding.inflate(inflater, container, false)
    }

    /**
     * 界面加载初始化完毕
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().toolbar.tvCenter.text = getString(R.string.text_image_enhance)
        ofViewBinding().toolbar.btnBack.onClick {
            close()
        }
        ofViewBinding().toolbar.btnSave.onClick {
            save(it)
        }
        // A new pick starts only when there is no job yet or the last one was cancelled or
        // completed, so a running enhancement blocks it.
        ofViewBinding().btnSelectImage.onClick {
            job?.apply {
                if (isCancelled || isCompleted) {
                    permissionAllow()
                }
            } ?: permissionAllow()
        }
        // Runs permissionAllow 500 ms after the view is created, without a tap.
        view.postDelayed({ permissionAllow() }, 500)
    }

    companion object {
        /**
         * 创建实例
         */
        fun newInstance(): ImageEnhanceTransformFragment {
            // The Bundle stays empty; no arguments are passed.
            val args = Bundle()
            val fragment = ImageEnhanceTransformFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
