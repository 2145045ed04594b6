/*
 * A full-screen dialog for cropping a single image. The image comes from a bitmap passed in the
 * arguments; when there is none, storage permissions are requested and then the Matisse picker
 * opens. The picked Uri is decoded in a coroutine and loaded into the CropImageView. Back presses
 * and the toolbar back button both ask for confirmation before closing. Saving checks login and
 * then VIP status, and only then writes the cropped PNG to the album. While the dialog is started,
 * the host window blocks screen capture.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentDialogCropImageBinding
import cn.talnolor.imagecat.databinding.LayoutCommonToolbarBinding
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.CropImageType
import cn.talnolor.imagecat.utils.ImageExt
import cn.talnolor.imagecat.utils.showInfoTipAutoClose
import cn.talnolor.imagecat.utils.startActivityFromSelf
import cn.talnolor.imagecat.utils.toBitmap
import cn.talnolor.imagecat.view.activity.LoginActivity

import com.blankj.utilcode.util.TimeUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.theartofdev.edmodo.cropper.CropImageView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 当传递bitmap时，使用传递的图片，否则使用图片选择。
 * 当back拦截时，提示是否退出
 * 图片裁剪需要vip才能下载保存
 */
class CropImageFragment : BaseFullScreenDialogFragment<FragmentDialogCropImageBinding>() {
    /**
     * Registered in onAttach, so it already exists when onViewCreated's delayed permissionAllow
     * launches it.
     */
    lateinit var permissionLauncher : ActivityResultLauncher<Array<String>>

    companion object {
        const val KEY_IMAGE = "IMAGE"
        // The bitmap is stored as a Parcelable under KEY_IMAGE, and onCreate reads it back.
        fun newInstance(bitmap: Bitmap) = CropImageFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_IMAGE, bitmap)
            }
        }
        fun newInstance() = CropImageFragment()
    }

    /**
     * Stays null after the no-argument newInstance. That null is what makes onViewCreated fall
     * back to the permission-and-picker path.
     */
    private var bitmap: Bitmap? = null
    /**
     * Passed to Matisse forResult and matched again in onActivityResult.
     */
    val REQUEST_CODE_CHOOSE = 100
    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogCropImageBinding {
        return FragmentDialogCropImageBinding.inflate(inflater,container,false);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            bitmap = getParcelable(KEY_IMAGE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback gets a map from each permission to whether it was granted. The picker opens
        // only if every entry is true. For example, READ granted with WRITE denied dismisses the
        // dialog.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){
            if (it.all { it.value}) pickImage() else dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // FLAG_SECURE is set on the host activity's window, which keeps screenshots and recordings
        // out while the dialog is started. onStop clears it so the activity does not keep the flag
        // after the dialog leaves.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun backLogical(): Boolean {
        close()
        // Returning true marks the back press as handled. Whether to dismiss is left to the
        // confirmation dialog.
        return true;
    }

    private fun close(){
        // The positive action dismisses both the tip and this dialog. The negative action
        // dismisses only the tip, so editing continues.
        TipDialog.newInstance("确认放弃当前编辑嘛?")
            .withPosiAction {
                it.dismissAllowingStateLoss()
                dismissAllowingStateLoss()
            }
            .withNagaAction { it.dismissAllowingStateLoss() }
            .show(parentFragmentManager, "TipDialog")
    }

    private fun pickImage(){
        // Single selection, portrait only, without preview. The result arrives in onActivityResult
        // under REQUEST_CODE_CHOOSE.
        Matisse.from(this).choose(MimeType.ofImage(),false)
            .countable(true).maxSelectable(1).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .showPreview(false)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cropImageView = ofViewBinding().cropImageView
        // The shared toolbar layout is bound from this fragment's root view.
        val commToolbar = LayoutCommonToolbarBinding.bind(view)
        commToolbar.tvCenter.text = getString(R.string.text_crop_image)
        commToolbar.btnBack.onClick { close() }
        commToolbar.btnSave.onClick { save(cropImageView) }
        ofViewBinding().cropActionGroup.setAction { withCropTypeChanged(it) }

        if (bitmap == null){
            // Without a bitmap, the permission request waits 500 ms after the view is created.
            view.postDelayed({
                permissionAllow()
            }, 500)
        }
        bitmap?.let { doWithImage(it,null) }
    }

    /**
     * A non-null bitmap wins and the uri is ignored. The uri is decoded only when bitmap is null.
     * If both are null, nothing is loaded.
     */
    private fun doWithImage(bitmap: Bitmap?, uri: Uri?){
        lifecycleScope.launch {
            var originBitmap = bitmap
            if (bitmap == null && uri != null){
                originBitmap  = uri.toBitmap(requireActivity().contentResolver)
            }
            originBitmap?.let { ofViewBinding().cropImageView.setImageBitmap(it) }
        }
    }

    fun permissionAllow() {
        permissionLauncher.launch(arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled or failed pick, dismisses the whole dialog.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            Log.d("Matisse", "Uris: " + Matisse.obtainResult(data)+",paths:"+Matisse.obtainPathResult(data))
            // Only the first result is used, matching maxSelectable(1).
            val uri = Matisse.obtainResult(data)[0]
            val path = Matisse.obtainPathResult(data)[0]
            doWithImage(null,uri)
        }else{
            dismissAllowingStateLoss()
        }
    }

    private fun saveCropImage(cropImageView: CropImageView){
        lifecycleScope.launch {
            // The crop is computed on the IO dispatcher. A null result ends the coroutine with no
            // save and no tip.
            val bitmap = withContext(Dispatchers.IO) { cropImageView.croppedImage } ?: return@launch
            // The name is built from the current time in milliseconds, so saves in different
            // milliseconds get different file names.
            val fileName = "image_${TimeUtils.getNowMills()}.png"
            // Written to the album folder "ImageCat" at quality 100. The success tip shows after
            // this call returns.
            ImageExt.saveToAlbum(bitmap,requireContext(),fileName,"ImageCat",100)
            cropImageView.showInfoTipAutoClose(getString(R.string.text_save_succ))
        }
    }

    private fun save(cropImageView: CropImageView){
        // Checks run in order: no user opens login, a non-VIP user gets the pay center, and only a
        // logged-in VIP reaches saveCropImage.
        val  makeDate = UserStore.getInstance().getUser()
        if (makeDate == null) {
            startActivityFromSelf(this, LoginActivity::class.java)
            return
        }
        if ( !makeDate.isVip()) {
            val payCenter = PayCenterFragment.newInstance()
            payCenter.show(parentFragmentManager,"PayCenterFragment")
            return
        }

        saveCropImage(cropImageView)
    }

    private fun withCropTypeChanged(cropType: Int){
        val cropImageView = ofViewBinding().cropImageView
        when(cropType){
            CropImageType.FUN_ORIGIN ->{
                // ORIGIN resets the crop rectangle to the whole image and unlocks the ratio. FREE
                // only clears the ratio, keeping the current rectangle.
                cropImageView.cropRect = cropImageView.wholeImageRect
                cropImageView.setFixedAspectRatio(false)
            }
            CropImageType.FUN_FREE -> cropImageView.clearAspectRatio()
            CropImageType.FUN_1_1 -> cropImageView.setAspectRatio(1,1)
            // Ratios are width by height, so 3,4 gives a portrait box and 4,3 a landscape one.
            CropImageType.FUN_3_4 -> cropImageView.setAspectRatio(3,4)
            CropImageType.FUN_4_3 -> cropImageView.setAspectRatio(4,3)
            CropImageType.FUN_9_16 -> cropImageView.setAspectRatio(9,16)
            CropImageType.FUN_16_9 -> cropImageView.setAspectRatio(16,9)
            else -> {}
        }
    }
}
