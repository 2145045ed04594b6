/*
 * Runs a dialog for trying hairstyles on a chosen photo. It paints a blank white canvas into a
 * StickerLayout, asks for storage permissions shortly after the view is created, and then opens a
 * single-image picker whose result becomes the background. PickHairView calls back through the
 * Action methods to fetch categories and items from CutHairVM. Picking an item loads its image
 * with Glide off the main thread and shows it as a sticker. Saving needs a logged-in VIP user and
 * writes the rendered layout to the album as a PNG, while a denied permission or a cancelled
 * picker dismisses the dialog.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentDialogHairCutBinding
import cn.talnolor.imagecat.databinding.LayoutCommonToolbarBinding
import cn.talnolor.imagecat.entity.Cate
import cn.talnolor.imagecat.entity.CateItem
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.ImageExt
import cn.talnolor.imagecat.utils.createBitmapForImageView
import cn.talnolor.imagecat.utils.showInfoTipAutoClose
import cn.talnolor.imagecat.utils.startActivityFromSelf
import cn.talnolor.imagecat.utils.toBitmap
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.layout.PickHairView
import cn.talnolor.imagecat.view.model.CutHairVM
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.lcw.library.stickerview.Sticker
import com.lcw.library.stickerview.StickerLayout
import com.qmuiteam.qmui.kotlin.onClick
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class CutHairFragment : Hilt_CutHairFragment(),
    PickHairView.Action {

    companion object {
        /**
         * The Bundle is empty, so the fragment reads no arguments.
         */
        fun newInstance(): CutHairFragment {
            val bundle = Bundle()
            val fragment = CutHairFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var stickerLayout: StickerLayout

    private val viewModel: CutHairVM by viewModels()

    private val REQUEST_CODE_CHOOSE_BG = 200
    /**
     * chooseFun is only read in this class, so the picker always uses REQUEST_CODE_CHOOSE_BG, the
     * one code onActivityResult accepts.
     */
    private var chooseFun = REQUEST_CODE_CHOOSE_BG

    override fun onStart() {
        super.onStart()
        // FLAG_SECURE blocks screenshots and screen recording of the dialog's own window and, only
        // while this dialog is started, of the activity; onStop clears it so the host activity is
        // not left secure.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onStop() {
        super.onStop()
        // Only the activity flag is cleared; the dialog window keeps FLAG_SECURE for its own
        // lifetime.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The launcher is registered in onAttach because result launchers must be registered
        // before the fragment reaches STARTED. The picker opens only if every requested permission
        // is granted, and a single denial closes the dialog.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.entries.all { it.value }) {
                pickImage(chooseFun)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * The confirmation's positive action dismisses both the tip and this dialog, while the
     * negative action dismisses only the tip.
     */
    private fun close() {
        TipDialog.newInstance("确认放弃当前编辑嘛?")
            .withPosiAction {
                it.dismissAllowingStateLoss()
                dismissAllowingStateLoss()
            }
            .withNagaAction {
                it.dismissAllowingStateLoss()
            }
            .show(parentFragmentManager, "TipDialog")
    }

    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogHairCutBinding {
        return FragmentDialogHairCutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is bound on the fragment's root view, so its views must be part of this
        // dialog's layout.
        val toolbarBinding = LayoutCommonToolbarBinding.bind(view)
        toolbarBinding.run {
            tvCenter.text = "百变发型"
            btnBack.onClick {
                close()
            }
            btnSave.onClick {
                save(view)
            }
        }

        val bind = ofViewBinding()
        bind.viewPickHair.action = this
        stickerLayout = bind.stickerLayout

        // The canvas gets a white bitmap at once so the layout has an image before the user picks
        // a background.
        fillWhiteBg()

        view.postDelayed({
            // The 250 ms delay lets the dialog appear before the permission prompt opens over it.
            permissionAllow()
        }, 250)
    }

    private fun fillWhiteBg() {
        lifecycleScope.launch {
            val whiteBit = withContext(Dispatchers.IO) {
                // An ARGB_8888 bitmap takes 4 bytes per pixel, so 600x800 uses 1,920,000 bytes; it
                // is built on the IO dispatcher and set on the main thread.
                Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(Color.WHITE)
                }
            }
            stickerLayout.setImageBitmap(whiteBit, false)
        }
    }

    private fun save(view: View) {
        kotlin.runCatching {
            // Focus is cleared before capture, and any exception is swallowed so saving still
            // proceeds.
            stickerLayout.clearAllFocusAndInvalidate()
        }

        // Guests are sent to login and non-VIP users to the pay center; both return before
        // anything is rendered.
        val user = UserStore.getInstance().getUser() ?: let {
            startActivityFromSelf(this@CutHairFragment, LoginActivity::class.java)
            return
        }
        if (!(user.isVip())) {
            val fragment = PayCenterFragment.newInstance()
            fragment.show(parentFragmentManager, "PayCenterFragment")
            return
        }

        stickerLayout.post {
            // Capture is posted so it runs after the invalidation above. If the dialog has no
            // window, nothing is saved.
            val window = dialog?.window ?: return@post
            createBitmapForImageView(stickerLayout, window) { bitmap ->
                bitmap ?: return@createBitmapForImageView
                // The name comes from the current time in milliseconds, so each save gets a new
                // file such as image_<millis>.png.
                val file = "image_" + TimeUtils.getNowMills() + ".png"
                // The bitmap is written into an album folder named ImageCat at quality 100.
                ImageExt.saveToAlbum(bitmap, requireContext(), file, "ImageCat", 100)
                val string = getString(R.string.text_save_succ)
                view.showInfoTipAutoClose(string)
            }
        }
    }

    private fun permissionAllow() {
        permissionLauncher.launch(
            arrayOf(
                READ_EXTERNAL_STORAGE,
                WRITE_EXTERNAL_STORAGE
            )
        )
    }

    private fun pickImage(code: Int) {
        Matisse.from(this@CutHairFragment)
            .choose(MimeType.ofImage(), true)
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .showPreview(false)
            .imageEngine(GlideEngine())
            .forResult(code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a non-OK result such as a cancelled picker, closes the whole
        // editor.
        if (requestCode == REQUEST_CODE_CHOOSE_BG && resultCode == RESULT_OK) {
            Matisse.obtainPathResult(data)[0]
            // maxSelectable(1) limits the result to one item, so index 0 is the chosen image.
            val uri: Uri = Matisse.obtainResult(data)[0]
            loadBgLocal(uri)
        } else dismissAllowingStateLoss()
    }

    private fun loadBgLocal(uri: Uri?) {
        lifecycleScope.launch {
            // A null uri or a failed decode leaves the current background unchanged.
            uri ?: return@launch
            val resolver: ContentResolver = requireActivity().contentResolver
            val toBitmap = uri.toBitmap(resolver) ?: return@launch
            stickerLayout.setImageBitmap(toBitmap, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stickerLayout.recycle()
    }

    /**
     * Returning true marks the back press as handled, so leaving always goes through the
     * confirmation.
     */
    override fun backLogical(): Boolean {
        close()
        return true
    }

    override fun getCates(callback: (List<Cate>) -> Unit) {
        lifecycleScope.launch {
            // Exception or String emissions mean failure and give the callback an empty list.
            // Lists are cast without a check, and other emission types are ignored. Each call
            // starts a new collector tied to the fragment's lifecycle.
            viewModel.getCutCates().collectLatest {
                when (it) {
                    is Exception, is String -> {
                        callback.invoke(emptyList())
                    }
                    is List<*> -> {
                        @Suppress("unchecked_cast")
                        callback.invoke(it as List<Cate>)
                    }
                }
            }
        }
    }

    override fun getItems(catId: Int, callback: (List<CateItem>) -> Unit) {
        lifecycleScope.launch {
            // Items are fetched per category id and the emissions are handled the same way as in
            // getCates.
            viewModel.getCutItems(catId).collectLatest {
                when (it) {
                    is Exception, is String -> {
                        callback.invoke(emptyList())
                    }
                    is List<*> -> {
                        @Suppress("unchecked_cast")
                        callback.invoke(it as List<CateItem>)
                    }
                }
            }
        }
    }

    override fun ignoreHair() {
        // Every sticker is removed, so the next onSetHair call adds a new sticker instead of
        // replacing one.
        stickerLayout.removeAllSticker()
    }

    override fun onSetHair(item: CateItem) {
        lifecycleScope.launch {
            val imgPath = item.imgUrl
            // Glide's submit().get() blocks, so it runs on the IO dispatcher. The image is
            // requested at 360x360, and any load failure becomes null, which changes nothing.
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    Glide.with(this@CutHairFragment)
                        .asBitmap()
                        .override(360, 360)
                        .load(imgPath)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    null
                }
            }
            bitmap ?: return@launch
            // The first hair adds a sticker, and later picks replace the bitmap of the top
            // sticker, so repeated choices swap the hairstyle instead of stacking new ones.
            if (stickerLayout.isEmpty) {
                stickerLayout.addSticker(Sticker(requireActivity(), bitmap))
            } else stickerLayout.topSticker().replaceBitmap(bitmap)
        }
    }
}
