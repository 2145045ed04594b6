/*
 * Shows an upgrade dialog for an AppUpdatePo passed in its arguments. newInstance stores the
 * update, onCreate reads it back, and onViewCreated fills the title and description and wires the
 * OK button. Tapping OK starts a download through AppUpdateViewModel, whose progress flow drives
 * the progress bar and then either installs the app or reports failure and closes the dialog.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.databinding.FragmentUpgradeDialogBinding
import cn.talnolor.imagecat.entity.AppUpdatePo
import cn.talnolor.imagecat.view.model.AppUpdateViewModel
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FragmentAppUpgrade: Hilt_FragmentAppUpgrade() {

    companion object {

        private const val KEY_UPDATE_PO = "key_update_po"

        /**
         * The update travels in a Bundle so that a fragment rebuilt by the system can still read
         * it in onCreate.
         */
        fun newInstance(updatePo: AppUpdatePo): FragmentAppUpgrade {
            val args = Bundle()
            args.putSerializable(KEY_UPDATE_PO, updatePo)
            val fragment = FragmentAppUpgrade()
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel by viewModels<AppUpdateViewModel>()

    /**
     * Null when arguments are missing or hold no update; in that case onViewCreated fills nothing
     * and the OK button gets no click handler.
     */
    var updatePo: AppUpdatePo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updatePo = arguments?.getSerializable(KEY_UPDATE_PO) as AppUpdatePo?
    }

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentUpgradeDialogBinding {
        return FragmentUpgradeDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = ofViewBinding().title
        val desc = ofViewBinding().desc
        val btnOk = ofViewBinding().btnOk
        updatePo?.let {
            title.text = "发现新版本：${it.versionName}"
            desc.text = it.desc.replace("\\n", "\n")
            // Disabling the button at once stops a second tap from starting a parallel download
            // before the first progress value arrives.
            btnOk.onClick { btn ->
                btn.isEnabled = false
                downloadApk(it.downloadUrl)
            }
        }
    }

    private fun downloadApk(downloadUrl: String) {
        lifecycleScope.launch {
            // 200 means the download finished, 500 that it failed; any other value is the progress
            viewModel.downloadUpdateApk(downloadUrl).collectLatest { progress ->
                if (progress == 200) {
                    ofViewBinding().progressBar.visibility = View.GONE
                    viewModel.installApp(downloadUrl)
                    // The flow may finish after the host has saved its state, where a plain
                    // dismiss would throw.
                    dismissAllowingStateLoss()
                } else if (progress == 500) {
                    ToastUtils.showLong("APP升级失败")
                    dismissAllowingStateLoss()
                } else {
                    // Once a progress value arrives, the dialog can no longer be cancelled, even
                    // if cancelable() allowed it.
                    dialog?.setCancelable(false)
                    ofViewBinding().progressBar.visibility = View.VISIBLE
                    ofViewBinding().progressBar.progress = progress
                    ofViewBinding().btnOk.isEnabled = false
                }
            }
        }
    }

    /**
     * With no update the dialog stays cancelable (updatePo null gives true); otherwise the update
     * decides.
     */
    override fun cancelable(): Boolean = updatePo?.isCancelable() ?: true

    override fun getWidthRatio(): Float = 0.75f
}
