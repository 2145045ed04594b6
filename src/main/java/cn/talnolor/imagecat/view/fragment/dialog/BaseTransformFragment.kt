/*
 * Builds a full-screen base for image-editing dialogs that asks for storage permissions, opens a
 * single-image picker, passes the chosen path and Uri to doWithImage, and saves resultBitmap to
 * the album for VIP users. Control runs from permissionAllow to the permission callback, then to
 * pickImage, then to onActivityResult, and a denial or a cancelled pick dismisses the dialog. The
 * host activity window is marked secure from onStart to onStop, and the back key opens a discard
 * confirmation instead.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.ImageExt
import cn.talnolor.imagecat.utils.showErrorTipAutoClose
import cn.talnolor.imagecat.utils.showInfoTipAutoClose
import cn.talnolor.imagecat.utils.startActivityFromSelf
import cn.talnolor.imagecat.view.activity.LoginActivity
import com.blankj.utilcode.util.TimeUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

abstract class BaseTransformFragment<T : ViewBinding> : BaseFullScreenDialogFragment<T>() {


    /**
     * Registered in onAttach, so permissionAllow may be called only once the fragment is attached.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Links the picker started in pickImage to the result check in onActivityResult.
     */
    val REQUEST_CODE_CHOOSE = 100

    /**
     * Subclasses set this; save writes it out, or shows an error tip while it is still null.
     */
    var resultBitmap:Bitmap? = null

    override fun onStart() {
        super.onStart()
        // FLAG_SECURE on the activity window blocks screenshots while this fragment is started,
        // and onStop clears it again.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { entry ->
            if (entry.entries.all { it.value }) {
                pickImage()
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun pickImage(){
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .showPreview(false)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_CODE_CHOOSE)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK){
            Log.d("Matisse", "Uris: " + Matisse.obtainResult(data) + ",paths:" + Matisse.obtainPathResult(data))
            // Index 0 is the only pick, because the picker allows at most one selection.
            val uri = Matisse.obtainResult(data)[0]
            val path = Matisse.obtainPathResult(data)[0]
            doWithImage(path, uri)
        } else {
            // Reached for a cancelled pick and also for any other request code, so unrelated
            // results close this dialog too.
            dismissAllowingStateLoss()
        }

    }


    abstract fun doWithImage(path:String, uri: Uri)



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun permissionAllow() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }


    open fun save(view: View) {
        val user =UserStore.getInstance().getUser()
        if (null == user){
            startActivityFromSelf(this, LoginActivity::class.java)
        } else if (user .isVip()){
            val bitmap = resultBitmap
            if (bitmap == null) showErrorTipAutoClose(view, getString(R.string.text_no_resource_save))
            bitmap?.let {
                // A clock reading of 1234 ms gives the name image_1234.png.
                val fileName = "image_${TimeUtils.getNowMills()}.png"
                ImageExt.saveToAlbum(it, requireContext() , fileName, "ImageCat", 100)
                showInfoTipAutoClose(view, getString(R.string.text_save_succ))
            }
        } else {
            // Logged-in users who are not VIP get the pay center instead of a save.
            PayCenterFragment.newInstance().show(parentFragmentManager, "PayCenterFragment")
        }

    }

    fun close() {
        TipDialog.newInstance(getString(R.string.text_ignore_edit))
            .withPosiAction {
                it.dismissAllowingStateLoss()
                dismissAllowingStateLoss()
            }.withNagaAction {
                it.dismissAllowingStateLoss()
            }.show(parentFragmentManager, "TipDialog")

    }

    override fun backLogical(): Boolean {
        close()
        // Always consumes the back release, so the confirmation replaces the default dismissal.
        return true
    }
}
