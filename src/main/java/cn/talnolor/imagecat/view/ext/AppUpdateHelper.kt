/*
 * Checks for an app update by collecting the checkAppInfo flow of the view model: a String
 * emission is shown as a toast, but only when needTip is true, and an AppUpdatePo emission opens
 * the upgrade dialog.
 */
package cn.talnolor.imagecat.view.ext

import androidx.fragment.app.FragmentActivity

import cn.talnolor.imagecat.entity.AppUpdatePo
import cn.talnolor.imagecat.view.fragment.dialog.FragmentAppUpgrade
import cn.talnolor.imagecat.view.model.AppUpdateViewModel

import com.blankj.utilcode.util.ToastUtils

import kotlinx.coroutines.flow.collectLatest

object AppUpdateHelper {


    /**
     * Suspends until the flow completes; needTip defaults to false, so String emissions pass
     * silently.
     */
    suspend fun checkVersion(
        appUpdateViewModel: AppUpdateViewModel,
        activity: FragmentActivity,
        needTip: Boolean = false
    ) {
        appUpdateViewModel.checkAppInfo().collectLatest {
            if (it is String) {
                if (needTip) {
                    ToastUtils.showShort(it)
                }
                // Only ends handling of this emission; collection continues.
                return@collectLatest
            }
            // Emissions of any other type are ignored.
            if (it is AppUpdatePo) {
                FragmentAppUpgrade.newInstance(it)
                    .show(
                        activity.supportFragmentManager,
                        "FragmentAppUpgrade"
                    )
            }
        }
    }

}
