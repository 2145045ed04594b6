/*
 * Shows a contrast-adjustment screen that previews an image live through GPUImage on a texture
 * view. onCreate builds the GPUImage, and onViewCreated then wires the toolbar, binds the texture
 * view, installs one contrast filter behind an adjuster and shows a white placeholder. When
 * doWithImage receives a uri, it resets the slider, resizes the texture view to the image's aspect
 * ratio and loads the bitmap. The slider, the compare button and save all act on that same filter
 * and GPUImage instance.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentDialogFilterContrastBinding
import cn.talnolor.imagecat.utils.GPUImageFilterTools
import cn.talnolor.imagecat.utils.toBitmap
import com.qmuiteam.qmui.kotlin.onClick
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterContrastFragment: BaseTransformFragment<FragmentDialogFilterContrastBinding>() {


    /**
     * Slider range; progress values from 0 to this are passed to the adjuster unchanged.
     */
    private val max = 100
    /**
     * Start value, the value the ignore button resets to and the baseline shown while compare is
     * held.
     */
    private val defaultProgress = 25
    /**
     * Last slider value, restored when the compare button is released.
     */
    private var currProgress = 0
    private lateinit var adjuster: GPUImageFilterTools.FilterAdjuster
    private var bitmap: Bitmap? = null
    lateinit var gpuImage: GPUImage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bitmap = arguments?.getParcelable(KEY_IMAGE)
        // Created here because onViewCreated uses this lateinit property straight away.
        gpuImage = GPUImage(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mToolBar = ofViewBinding().toolbar
        mToolBar.tvCenter.text = getString(R.string.text_adjust_contrast)
        mToolBar.btnBack.onClick {
            close()
        }
        mToolBar.btnSave.onClick {
            // Captures the image with the current filter applied before saving.
            resultBitmap = gpuImage.bitmapWithFilterApplied
            save(view)
        }
        ofViewBinding().textureView.apply {
            isOpaque = false
            gpuImage.setGLTextureView(this)
        }
        // The adjuster and gpuImage share this filter, so adjust followed by requestRender redraws
        // with the new contrast.
        val filter = GPUImageContrastFilter()
        adjuster = GPUImageFilterTools.FilterAdjuster(filter)
        gpuImage.setFilter(filter)
        fillWhiteBg()
        ofViewBinding().btnIgnore.onClick {
            // Setting progress fires onProgressChanged, which updates currProgress and re-renders.
            ofViewBinding().bottomSeekbar.progress = defaultProgress
        }
        // Returning true consumes the gesture so ACTION_UP arrives and the current contrast is
        // restored.
        ofViewBinding().btnCompare.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    adjuster.adjust(defaultProgress)
                    gpuImage.requestRender()
                }
                MotionEvent.ACTION_UP -> {
                    adjuster.adjust(currProgress)
                    gpuImage.requestRender()
                }
            }
            true
        }
        ofViewBinding().bottomSeekbar.apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    currProgress = progress
                    adjuster.adjust(progress)
                    gpuImage.requestRender()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
            // Set after the listener so that changing progress from 0 to the default fires
            // onProgressChanged and applies it to the filter.
            max = this@FilterContrastFragment.max
            progress = defaultProgress
        }
        view.postDelayed({
            permissionAllow()
        }, 200L)
    }

    private fun fillWhiteBg() {
        lifecycleScope.launch {
            gpuImage.setImage(withContext(Dispatchers.IO) {
                // A 600x800 white placeholder is built on the IO dispatcher and handed to GPUImage
                // back on the main thread.
                Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(Color.WHITE)
                }
            })
        }
    }

    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogFilterContrastBinding {
        return FragmentDialogFilterContrastBinding.inflate(inflater, container, false)
    }

    override fun backLogical(): Boolean {
        close()
        return true
    }

    override fun doWithImage(path: String, uri: Uri) {
        lifecycleScope.launch {
            // The result may be null; onSizeChanged then receives zeros and returns without
            // resizing.
            val bitmap = uri.toBitmap(requireActivity().contentResolver, false)
            // Resets the filter through the listener before the new image loads.
            ofViewBinding().bottomSeekbar.progress = defaultProgress
            gpuImage.deleteImage()
            onSizeChanged(bitmap?.width?:0, bitmap?.height?:0)
            gpuImage.setImage(bitmap)
        }
    }

    /**
     * Fits the bitmap inside the texture view while keeping its aspect ratio. For a 1080x1600 view
     * and a 2000x1000 bitmap, 1080/2000*1000=540 is not above 1600, so the size is 1080x540. For a
     * 1000x3000 bitmap, 3240>1600, so the height becomes 1600 and the width 1600/3000*1000≈533.
     */
    private fun onSizeChanged(bitmapW: Int, bitmapH: Int) {
        if (bitmapW == 0 || bitmapH == 0) {
            return
        }

        //计算图片缩放比例
        val maxWidth = ofViewBinding().textureView.width
        val maxHeight = ofViewBinding().textureView.height
        var realWidth = if (maxWidth.toFloat() / bitmapW * bitmapH > maxHeight) {
            //按照高度进行缩放
            (maxHeight.toFloat() / bitmapH * bitmapW)
        } else {
            //按照宽度进行缩放
            maxWidth.toFloat()
        }
        var realHeight = if (maxWidth.toFloat() / bitmapW * bitmapH > maxHeight) {
            maxHeight.toFloat()
        } else {
            (maxWidth.toFloat() / bitmapW * bitmapH)
        }
        with(ofViewBinding().textureView) {
            val params = layoutParams
            // Only ConstraintLayout params are resized; any other params are reassigned unchanged.
            if (params is ConstraintLayout.LayoutParams) {
                params.apply {
                    width = realWidth.toInt()
                    height = realHeight.toInt()
                }
            }
            layoutParams = params
        }
    }

    companion object {

        const val KEY_IMAGE = "IMAGE"

        /**
         * The arguments bundle holds no KEY_IMAGE, so onCreate reads a null bitmap.
         */
        fun newInstance(): FilterContrastFragment {
            val args = Bundle()
            val fragment = FilterContrastFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
