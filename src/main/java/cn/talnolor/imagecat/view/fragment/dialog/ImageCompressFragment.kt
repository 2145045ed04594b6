/*
 * Lets the user load an image, compress it with resize and quality options, preview the result and
 * save it to the album. `doWithImage` decodes the picked Uri and hands the bitmap to `compressVM`,
 * then starts the option view. Each option change calls `compress`, which shows a shared loading
 * dialog and collects the view model's results into the preview and size text. `save` copies the
 * view model's temp file, but only for a logged-in VIP user.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentDialogCompressImageBinding
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.utils.ImageExt
import cn.talnolor.imagecat.utils.getLoadingDialog
import cn.talnolor.imagecat.utils.showInfoTipAutoClose
import cn.talnolor.imagecat.utils.startActivityFromSelf
import cn.talnolor.imagecat.utils.toBitmap
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.model.ImageCompressVM
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ImageCompressFragment:Hilt_ImageCompressFragment() {

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle attached.
         */
        fun newInstance(): ImageCompressFragment {
            val args = Bundle()
            val fragment = ImageCompressFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created on the first `compress` call, then reused for every later call. It is dismissed
     * after each emitted result.
     */
    var loadDialog: QMUITipDialog? = null


    /**
     * Fragment-scoped view model that holds the origin bitmap and provides the temp output file
     * used by `save`.
     */
    private val compressVM by viewModels<ImageCompressVM>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ofViewBinding().toolbar.apply {
            tvCenter.text = getString(R.string.text_image_compress)
            btnBack.onClick {
                close()
            }
            btnSave.onClick {
                save(it)
            }
        }

        ofViewBinding().optionView.setCompressChangeAction { _, rType, qType ->
            compress(rType, qType)
        }

        // `permissionAllow` runs 200 ms after the view is created, not right away.
        view.postDelayed({
            permissionAllow()
        },200)
    }

    override fun doWithImage(path: String, uri: Uri) {
        // Decoding runs in `lifecycleScope`, so it is cancelled with the fragment's lifecycle. If
        // the bitmap decodes to null, nothing is stored and the option view is not started.
        lifecycleScope.launch {
            val resolver = requireActivity().contentResolver
            val bitmap = uri.toBitmap(resolver, false)
            bitmap?.let {
                // The origin is stored before `optionView.start()`, so compression requested by
                // the option view works on this image.
                compressVM.setOriginBitmap(path, it)
                ofViewBinding().optionView.start()
            }
        }
    }

    private fun compress(rType: Int, qType: Int) {
        // The dialog cannot be cancelled by back press or outside touch, so it stays up until a
        // result arrives.
        if (loadDialog == null) {
            loadDialog = getLoadingDialog(requireContext())
            loadDialog?.setCancelable(false)
            loadDialog?.setCanceledOnTouchOutside(false)
        }
        loadDialog?.show()
        lifecycleScope.launch {
            // Each call launches its own coroutine. `collectLatest` only cancels handling of an
            // older emission within this one flow; earlier `compress` calls keep collecting.
            compressVM.compress(rType, qType).collectLatest {
                // The memory cache is skipped so the preview is loaded from `filePath` on every
                // result.
                Glide.with(this@ImageCompressFragment).load(it.filePath)
                    .skipMemoryCache(true)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .placeholder(R.mipmap.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁止磁盘上缓存
                    .into(ofViewBinding().imageView)

                val originStoreSize = it.originStoreSize
                val originSize = it.originSize
                val outStoreSize = it.storeSize
                val outSize = it.size

                // Two lines: the original's size and store size, then the compressed output's size
                // and store size. The values are shown exactly as the view model supplies them.
                val text = "原图: $originSize  $originStoreSize\n" +
                        "压缩: $outSize  $outStoreSize"

                ofViewBinding().tvCompressInfo.text = text
                ofViewBinding().tvCompressInfo.visibility = View.VISIBLE
                loadDialog?.dismiss()
            }
        }
    }

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogCompressImageBinding {
        return FragmentDialogCompressImageBinding.inflate(inflater, container, false)
    }

    /**
     * No user opens the login screen. A non-VIP user gets the pay center and nothing is saved.
     * Otherwise the temp file is copied to the "ImageCat" album as `image_` plus the current epoch
     * milliseconds plus `.jpg`.
     */
    override fun save(view:View) {
        val user = UserStore.getInstance().getUser()
        if (null == user) {
            startActivityFromSelf(this, LoginActivity::class.java)
        } else {
            if (!user.isVip()) {
                PayCenterFragment.newInstance().show(parentFragmentManager, "PayCenterFragment")
                return
            }
            val mTempFile = compressVM.getTempImageFile()
            val fileName = "image_" + TimeUtils.getNowMills() + ".jpg"
            ImageExt.copyToAlbum(mTempFile,requireContext(), fileName, "ImageCat")
            showInfoTipAutoClose(view, getString(R.string.text_save_succ))
        }
    }

}
