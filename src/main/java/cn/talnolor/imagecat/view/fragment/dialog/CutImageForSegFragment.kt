/*
 * A dialog lets the user pick a photo, has the view model cut a human or an object out of it, and
 * places each returned cut-out as a sticker over a background in a StickerLayout. onViewCreated
 * sets the first background, which is the bitmap passed in or a white canvas, and then asks for
 * storage permissions. The permission callback opens the Matisse picker with the request code
 * stored in chooseFun, and onActivityResult sends the result either to the cut-out path or to the
 * background path. A ViewPager2 switches between a tools page and a background page, whose views
 * call back through the two Action interfaces. Saving and cropping both render the layout to a
 * bitmap through the dialog window, and saving needs a logged-in VIP user.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentDialogCutImageForHumanBinding
import cn.talnolor.imagecat.databinding.LayoutCommonToolbarBinding
import cn.talnolor.imagecat.entity.Cate
import cn.talnolor.imagecat.entity.CateItem
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.CutType
import cn.talnolor.imagecat.utils.createBitmapForImageView
import cn.talnolor.imagecat.utils.dp
import cn.talnolor.imagecat.utils.getLoadingDialog
import cn.talnolor.imagecat.utils.saveToAlbum
import cn.talnolor.imagecat.utils.showErrorTipAutoClose
import cn.talnolor.imagecat.utils.showInfoTipAutoClose
import cn.talnolor.imagecat.utils.startActivityFromSelf
import cn.talnolor.imagecat.utils.toBitmap
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.adapter.CutImageViewAdapter
import cn.talnolor.imagecat.view.layout.CutImageFunView
import cn.talnolor.imagecat.view.layout.PickBgView
import cn.talnolor.imagecat.view.model.CutImageSegVM
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.lcw.library.stickerview.Sticker
import com.lcw.library.stickerview.StickerLayout
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class CutImageForSegFragment : Hilt_CutImageForSegFragment(),
    CutImageFunView.Action, PickBgView.Action {
    /**
     * The secure flag is set on the host activity's window while this fragment is started, and
     * onStop clears it so the flag does not stay on the activity after the dialog is gone.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)//无法截屏和录屏
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)//取消设置
    }

    companion object {
        const val KEY_IMAGE = "IMAGE"
        const val KEY_TYPE = "TYPE"
        /**
         * Only a cut type is passed, so image stays null and onViewCreated starts from a blank
         * white background.
         */
        fun newInstance(type: Int) = CutImageForSegFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
            }
        }

        /**
         * The bitmap becomes the starting background, and the type is always human segmentation.
         */
        fun newInstance(bitmap: Bitmap): CutImageForSegFragment {
            val fragment = CutImageForSegFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_IMAGE, bitmap)
                    putInt(KEY_TYPE, CutType.TYPE_HUMAN)
                }
            }
            return fragment
        }
    }

    /**
     * The starting background read from the arguments; null means the white canvas is used
     * instead.
     */
    private var image: Bitmap? = null
    /**
     * Only CutType.TYPE_HUMAN counts as human in isHumanSeg; any other value gets the object title
     * in the toolbar.
     */
    var cutType = CutType.TYPE_HUMAN
    lateinit var stickerLayout: StickerLayout
    private lateinit var viewPager: ViewPager2

    val viewModel by viewModels<CutImageSegVM>()
    private val REQUEST_CODE_CHOOSE_CUTIMAGE = 100
    private val REQUEST_CODE_CHOOSE_BG = 200
    /**
     * Holds the picker mode while the permission request runs, so the launcher callback knows
     * which flow to start; every caller sets it just before permissionAllow.
     */
    private var chooseFun = REQUEST_CODE_CHOOSE_CUTIMAGE
    /**
     * Created on the first doWithImage call and reused for later cut-outs.
     */
    var loadDialog: QMUITipDialog? = null

    /**
     * The running cut-out coroutine, kept so that the cancel confirmation can stop it.
     */
    var job: Job? = null
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        image = arguments?.getParcelable(KEY_IMAGE)
        // getInt returns 0 when the key is absent, so the fallback only applies when there are no
        // arguments at all.
        cutType = arguments?.getInt(KEY_TYPE) ?: CutType.TYPE_HUMAN

    }

    private fun isHumanSeg(): Boolean {
        return cutType == CutType.TYPE_HUMAN
    }

    /**
     * The launcher is registered here because activity result registration has to happen before
     * the fragment is started. all() needs every requested permission to be granted, and a single
     * denial closes the whole dialog.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val granted = permissions.entries.all {
                    it.value == true
                }
                if (granted) {
                    pickImage(chooseFun)
                } else {
                    dismissAllowingStateLoss()
                }
            }
    }

    /**
     * Asks before throwing away the edit: the positive action closes the prompt and this dialog,
     * while the negative action closes only the prompt.
     */
    private fun close() {
        TipDialog.newInstance("确认放弃当前编辑嘛?")
            .withPosiAction {
                it.dismissAllowingStateLoss()
                dismissAllowingStateLoss()
            }
            .withNagaAction {
                it.dismissAllowingStateLoss()
            }.show(parentFragmentManager, "TipDialog")
    }

    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogCutImageForHumanBinding {
        return FragmentDialogCutImageForHumanBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LayoutCommonToolbarBinding.bind(view).apply {
            tvCenter.text =
                getString(if (isHumanSeg()) R.string.txt_image_human_seg else R.string.txt_image_object_seg)
            btnBack.onClick { close() }
            btnSave.onClick { save(view) }
        }
        // setBg(false) runs resetLastestBitmap first, and then the chosen background is applied
        // again with false, whereas the preview loaders pass true.
        ofViewBinding().btnOk.onClick {
            setBg(false)
            selectedBitmap?.let { bitmap ->
                stickerLayout.setImageBitmap(bitmap, false)
            }
        }
        // Leaves the panel without applying selectedBitmap again, so only the reset done in setBg
        // takes effect.
        ofViewBinding().btnClose.onClick {
            setBg(false)
        }
        stickerLayout = ofViewBinding().stickerLayout
        viewPager = ofViewBinding().bottomViewpage
        //禁止viewpage滑动
        viewPager.isUserInputEnabled = false
        val funView = CutImageFunView(view.context)
        funView.action = this@CutImageForSegFragment

        val bgView = PickBgView(view.context)
        bgView.action = this@CutImageForSegFragment
        viewPager.adapter = CutImageViewAdapter(funView, bgView)

        // With no starting image, the white canvas is drawn and the picker flow starts at once.
        // With one, the image is shown first and the permission request is posted 500 ms later on
        // the layout.
        if (image == null) {
            fillWhiteBg()
            this.chooseFun = REQUEST_CODE_CHOOSE_CUTIMAGE
            permissionAllow()
        } else {
            stickerLayout.setImageBitmap(image, false)
            stickerLayout.postDelayed({
                this.chooseFun = REQUEST_CODE_CHOOSE_CUTIMAGE
                permissionAllow()
            }, 500)
        }
    }

    /**
     * A 600x800 ARGB_8888 bitmap takes 600*800*4 = 1,920,000 bytes. It is built on the IO
     * dispatcher and set on the layout after withContext returns to the main thread.
     */
    private fun fillWhiteBg() {
        lifecycleScope.launch {
            val whiteBg: Bitmap = withContext(Dispatchers.IO) {
                val w = 600
                val h = 800
                val config = Bitmap.Config.ARGB_8888
                val bitmap = Bitmap.createBitmap(w, h, config)
                bitmap.eraseColor(Color.WHITE)
                bitmap
            }
            stickerLayout.setImageBitmap(whiteBg, false)
        }

    }

    /**
     * The parameter is the fragment's root view and is used only to show the success tip.
     */
    private fun save(windowDecorView: View) {
        // Focus is cleared before the capture, and runCatching swallows any failure so that saving
        // still goes on.
        runCatching {
            stickerLayout.clearAllFocusAndInvalidate()
        }

        // A missing user opens the login screen and stops here; a user who is not VIP gets the
        // payment dialog and also stops.
        val user = UserStore.getInstance().getUser() ?: run {
            this.startActivityFromSelf(LoginActivity::class.java)
            return
        }
        if (!user.isVip()) {
            PayCenterFragment.newInstance().show(parentFragmentManager, "PayCenterFragment")
            return
        }
        // The capture is posted so it runs on a later UI pass, after the focus change. If the
        // dialog has no window, nothing is saved and no tip is shown.
        stickerLayout.post {
            val window = dialog?.window
            if (window != null) {
                createBitmapForImageView(
                    stickerLayout,
                    window
                ) { bitmap ->
                    bitmap?.let {
                        // The name uses the current time in milliseconds, so saves made at
                        // different milliseconds get different file names.
                        val imageName = "image_" + TimeUtils.getNowMills() + ".png"
                        bitmap.saveToAlbum(
                            requireContext(),
                            imageName,
                            "ImageCat", 100
                        )
                        windowDecorView.showInfoTipAutoClose(getString(R.string.text_save_succ))
                    }
                }

            }
        }
    }

    private fun permissionAllow() {
        permissionLauncher.launch(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE))
    }


    /**
     * Opens a single-image picker from this fragment, and the result comes back in
     * onActivityResult with code as its requestCode.
     */
    private fun pickImage(code: Int) {
        Matisse.from(this)
            .choose(MimeType.ofImage(), true)
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .showPreview(false)
            .imageEngine(GlideEngine())
            .forResult(code)
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick does nothing. Index 0 is the one image that
     * maxSelectable(1) allows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE_CUTIMAGE && resultCode == RESULT_OK) {
            Log.d(
                "Matisse",
                "Uris: " + Matisse.obtainResult(data) + ",paths:" + Matisse.obtainPathResult(data)
            )
            val uri = Matisse.obtainResult(data)[0]
            val path = Matisse.obtainPathResult(data)[0]
            doWithImage(path, uri)
        } else if (requestCode == REQUEST_CODE_CHOOSE_BG && resultCode == RESULT_OK) {
            loadBgLocal(Matisse.obtainResult(data)[0])
        }

    }

    private var selectedBitmap: Bitmap? = null
    /**
     * Glide's submit().get() blocks, which is why it runs on IO. runCatching swallows load
     * failures and leaves the previous background in place.
     */
    private fun loadBgLocal(uris: Uri) {
        lifecycleScope.launch {
            runCatching {
                val size = imageAvailableSize()
                selectedBitmap = withContext(Dispatchers.IO) {
                    Glide.with(this@CutImageForSegFragment)
                        .asBitmap()
                        .load(uris)
                        .submit()
                        .get()
                }
                ofViewBinding().stickerLayout.setImageBitmap(selectedBitmap, true)
            }
        }
    }

    /**
     * The height is the space between the toolbar bottom and the pager top, minus 20dp. For
     * example, a toolbar bottom at 200px, a pager top at 1800px and dp(20) equal to 60 give 1540.
     */
    private fun imageAvailableSize(): Size {
        val imageSize = Size(
            ofViewBinding().stickerLayout.width,
            ofViewBinding().bottomViewpage.top - ofViewBinding().topToolbar.commonToolbar.bottom - dp(
                20
            )
        )
        return imageSize
    }

    private fun doWithImage(path: String, uri: Uri) {
        loadDialog = loadDialog ?: requireContext().getLoadingDialog()
        // Cancelling the loading dialog asks for confirmation: confirming cancels job, and
        // declining shows the loading dialog again if it is hidden.
        loadDialog?.setOnCancelListener {
            TipDialog.newInstance("确认取消当前任务吗?")
                .withPosiAction {
                    it.dismissAllowingStateLoss()
                    job?.cancel()
                }
                .withNagaAction {
                    it.dismissAllowingStateLoss()
                    loadDialog?.let {
                        if (!it.isShowing) {
                            it.show()
                        }
                    }

                }.show(parentFragmentManager, "TipDialog")
        }
        loadDialog?.show()
        // The 60-second limit covers both decoding the URI and collecting the view model's flow. A
        // failed decode closes the loading dialog and ends without a message.
        job = lifecycleScope.launch {
            withTimeout(60000L) {
                val cr = requireActivity().contentResolver
                val bitmap: Bitmap? =
                    uri.toBitmap(cr)
                if (bitmap == null) {
                    loadDialog?.dismiss()
                    return@withTimeout
                }
                try {
                    viewModel.cutImage(
                        cutType,
                        bitmap
                    )
                        .collectLatest {
                            // For each emission, an Exception is logged, a String is shown as an
                            // error tip and a Bitmap becomes a new sticker. The loading dialog is
                            // dismissed after any emission, so the first one closes it.
                            when (it) {
                                is Exception -> {
                                    Log.d("XXX", "doWithImage,error=" + (it.message))
                                }

                                is String -> {
                                    view?.showErrorTipAutoClose(it)
                                }

                                is Bitmap -> {
                                    val drawable = Sticker(context, it)
                                    stickerLayout.addSticker(drawable)
                                }

                                else -> {}
                            }
                            loadDialog?.dismiss()
                        }
                } catch (e: TimeoutCancellationException) {
                    loadDialog?.dismiss()
                    view?.showErrorTipAutoClose(getString(R.string.text_trans_expired))
                }
            }
        }

    }

    /**
     * Page 0 is the tools view and page 1 the background picker, following the adapter's argument
     * order; closing also resets the layout's latest bitmap.
     */
    private fun setBg(open: Boolean) {
        if (open) {
            viewPager.setCurrentItem(1, false)
            ofViewBinding().flSetBg.visibility = View.VISIBLE
        } else {
            viewPager.setCurrentItem(0, false)
            ofViewBinding().flSetBg.visibility=View.GONE
            stickerLayout.resetLastestBitmap()
        }

    }

    /**
     * stickerLayout is set in onViewCreated and released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        stickerLayout.recycle()
    }

    override fun toChangeBg() {
        setBg(true)
    }

    /**
     * Starts the cut-out picker again, so another cut-out is added as an extra sticker on the same
     * canvas.
     */
    override fun toAddKt() {
        this.chooseFun = REQUEST_CODE_CHOOSE_CUTIMAGE
        permissionAllow()
    }

    /**
     * The same capture as save, but with no login or VIP check; the result opens the crop dialog.
     */
    override fun toCropPage() {
        runCatching { stickerLayout.clearAllFocusAndInvalidate() }
        stickerLayout.post {
            val window = dialog?.window ?: return@post
            createBitmapForImageView(
                stickerLayout,
                window
            ) { bitmap ->
                bitmap?.let {
                    CropImageFragment.newInstance(it)
                        .show(parentFragmentManager, "CropImageFragment")
                }
            }
        }
    }

    /**
     * An error or a message sends an empty list, so the caller gets a callback for every emission;
     * a list is passed on cast to categories.
     */
    override fun getCutCates(callback: (List<Cate>) -> Unit) {
        lifecycleScope.launch {
            viewModel.getCutCates().collectLatest {
                when (it) {
                    is Exception -> {
                        callback.invoke(listOf())
                    }

                    is String -> {
                        callback.invoke(listOf())
                    }

                    is List<*> -> {
                        callback.invoke(it as List<Cate>)
                    }
                }
            }
        }
    }

    /**
     * Works the same way as getCutCates, but for the items of one category id.
     */
    override fun getCutItems(catid: Int, callback: (List<CateItem>) -> Unit) {
        lifecycleScope.launch {
            viewModel.getCutItems(catid).collectLatest {
                when (it) {
                    is Exception -> {
                        callback(listOf())
                    }

                    is String -> {
                        callback(listOf())
                    }

                    is List<*> -> {
                        callback(it as List<CateItem>)
                    }
                }
            }
        }
    }

    /**
     * Downloads the background from the item's URL on IO and shows it as a preview; any failure is
     * swallowed.
     */
    override fun onSetBg(item: CateItem) {
        lifecycleScope.launch {
            runCatching {
                //从网络下载图片
                selectedBitmap = withContext(Dispatchers.IO) {
                    Glide.with(this@CutImageForSegFragment)
                        .asBitmap()
                        .load(item.imgUrl)
                        .submit()
                        .get()
                }
                stickerLayout.setImageBitmap(selectedBitmap, true)
            }
        }

    }

    /**
     * Puts the permission callback into background mode, so the picked image goes to loadBgLocal.
     */
    override fun onsetLocalBg() {
        this.chooseFun = REQUEST_CODE_CHOOSE_BG
        permissionAllow()
    }

    /**
     * Returning true consumes the back press and sends it to the discard confirmation.
     */
    override fun backLogical(): Boolean {
        close()
        return true
    }


}
