/*
 * Lets the user pick an image, then turns it into a "child" or "old" version through ImageTransVm
 * and shows the result. doWithImage shows the chosen image and keeps its uri. The two buttons call
 * transform(type), which shows a cached bitmap if there is one, or else starts transform(type,
 * uri). That second method shows a loading dialog and decodes the uri. It collects the view
 * model's flow within a 60-second timeout and caches each returned bitmap in resultMap. Cancelling
 * the loading dialog asks for confirmation before cancelling the running job.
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
import cn.talnolor.imagecat.databinding.FragmentDialogOldYoungBinding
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

/**
 * 时光机
 */
@AndroidEntryPoint
class YoungOldTransformFragment : Hilt_YoungOldTransformFragment<FragmentDialogOldYoungBinding>() {

    companion object {
        fun newInstance(): YoungOldTransformFragment {
            val args = Bundle()

            val fragment = YoungOldTransformFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds only the most recently launched transformation, so a new call replaces the reference
     * that the cancel confirmation acts on.
     */
    private var job: Job? = null
    /**
     * Created on first use and reused by later transformations.
     */
    private var loadDialog: QMUITipDialog? = null
    val imageTransVm: ImageTransVm by viewModels()
    /**
     * Stays null until doWithImage runs, and while it is null a button press without a cached
     * result does nothing.
     */
    private var selectUri: Uri? = null
    /**
     * Keyed by the type string ("child" or "old"), so each type is requested at most once while it
     * stays cached.
     */
    var resultMap: MutableMap<String, Bitmap> = mutableMapOf()

    override fun doWithImage(path: String, uri: Uri) {
        Glide.with(this).load(uri).into(ofViewBinding().imageView)
        selectUri = uri
    }

    private fun transform(type: String) {
        if (resultMap.containsKey(type)) {
            // Cache hit: the stored bitmap becomes resultBitmap, which is then displayed.
            resultBitmap = resultMap[type]
            Glide.with(this).load(resultBitmap).into(ofViewBinding().imageView)
        } else {
            selectUri?.let {
                transform(type, it)
            }
        }
    }

    private fun transform(type: String, uri: Uri) {
        if (loadDialog == null) {
            loadDialog = requireContext().getLoadingDialog()
        }
        // Cancelling the loading dialog opens a confirmation dialog instead of silently dropping
        // the task.
        loadDialog?.setOnCancelListener {
            TipDialog.newInstance("确认取消当前任务吗?")
                .withPosiAction {
                    it.dismissAllowingStateLoss()
                    // Cancelling the job ends the coroutine, and its finally block dismisses the
                    // loading dialog.
                    job?.cancel()
                }
                .withNagaAction {
                    it.dismissAllowingStateLoss()
                    // Declining re-shows the loading dialog, because cancelling it had already
                    // dismissed it.
                    loadDialog?.run {
                        if (!isShowing) {
                            show()
                        }
                    }
                }
                .show(parentFragmentManager, "TipDialog")
        }
        loadDialog?.show()
        job = lifecycleScope.launch {
            try {
                // 60 * 1000 = 60000 ms for decoding plus the whole flow collection.
                withTimeout(60 * 1000) {
                    uri.toBitmap(requireActivity().contentResolver)?.let {
                        imageTransVm.oldYoung(type, it).collectLatest {
                            // Emissions are sorted by runtime type: an Exception gives a generic
                            // failure tip, a String is shown as the message, and a Bitmap is the
                            // result.
                            if (it is Exception) {
                                view?.let {
                                    showErrorTipAutoClose(
                                        it,
                                        getString(R.string.text_trans_failed_tip)
                                    )
                                }
                            } else if (it is String) {
                                view?.let { v ->
                                    showErrorTipAutoClose(
                                        v,
                                        it
                                    )
                                }
                            } else if (it is Bitmap) {
                                resultMap[type] = it
                                // Calls back into transform(type), which now finds the cache entry
                                // and displays it.
                                transform(type)
                            }
                            // Runs after every emission, including values of any other type.
                            loadDialog?.dismiss()
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // Timeout dismisses the dialog and shows an expiry tip instead of letting the
                // exception propagate.
                loadDialog?.dismiss()
                view?.let {
                    showErrorTipAutoClose(
                        it,
                        getString(R.string.text_trans_expired)
                    )
                }
            } finally {
                // Also when the image can't be decoded or nothing was emitted.
                loadDialog?.dismiss()
            }
        }
    }

    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogOldYoungBinding {
        return FragmentDialogOldYoungBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //标题栏
        ofViewBinding().toolbar.apply {
            tvCenter.text = "时光机"
            btnBack.onClick {
                close()
            }
            btnSave.onClick {
                save(it)
            }
        }
        ofViewBinding().btnYoung.onClick {
            transform("child")
        }
        ofViewBinding().btnOld.onClick {
            transform("old")
        }
        // Permission handling is deferred by 500 ms after the view is created.
        view.postDelayed({ permissionAllow() }, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the cached bitmap references when the fragment is destroyed.
        if (resultMap.isNotEmpty()) {
            resultMap.clear()
        }
    }

}
