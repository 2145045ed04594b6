/*
 * Shows a saturation dialog that renders an image through a GPUImage saturation filter on a
 * texture view, with a seek bar setting the filter strength. onCreate builds the GPUImage.
 * onViewCreated wires the filter, toolbar and controls, and shows a white placeholder that
 * doWithImage later replaces with the chosen image. The seek bar keeps its value in currProgress,
 * so the compare button can show the default level while pressed and restore the user's level on
 * release.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentDialogFilterSaturationBinding
import cn.talnolor.imagecat.utils.GPUImageFilterTools
import cn.talnolor.imagecat.utils.toBitmap
import com.qmuiteam.qmui.kotlin.onClick
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.view.View
import android.view.MotionEvent

class FilterSaturationFragment : BaseTransformFragment<FragmentDialogFilterSaturationBinding>() {
    private val max = 100
    /**
     * Midpoint of the 0..max range, used as the starting, reset and compare level.
     */
    val defaultProgress = 50
    private var bitmap: Bitmap? = null
    private lateinit var adjuster: GPUImageFilterTools.FilterAdjuster
    lateinit var gpuImage: GPUImage
    private var currProgress: Int = 0

    companion object {
        const val KEY_IMAGE = "IMAGE"

        fun newInstance(): FilterSaturationFragment {
            val args = Bundle()
            val fragment = FilterSaturationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bitmap = arguments?.getParcelable(KEY_IMAGE)
        gpuImage = GPUImage(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().toolbar.tvCenter.text = getString(R.string.text_adjust_saturation)
        ofViewBinding().toolbar.btnBack.onClick {
            close()
        }
        ofViewBinding().toolbar.btnSave.onClick {
            // The filtered bitmap is read at save time, so resultBitmap reflects whatever level
            // the adjuster last applied.
            resultBitmap = gpuImage.bitmapWithFilterApplied
            save(view)
        }
        ofViewBinding().textureView.isOpaque = false
        this.gpuImage.setGLTextureView(ofViewBinding().textureView)
        val filter = GPUImageSaturationFilter()
        adjuster = GPUImageFilterTools.FilterAdjuster(filter)
        // The adjuster and gpuImage share this one filter instance, so adjust() changes what the
        // next requestRender draws.
        gpuImage.setFilter(filter)
        fillWhiteBg()
        ofViewBinding().btnIgnore.onClick {
            ofViewBinding().bottomSeekbar.progress = defaultProgress
        }
        // Returning true consumes the gesture, so the listener keeps receiving the ACTION_UP that
        // follows ACTION_DOWN.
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
            return@setOnTouchListener true
        }
        ofViewBinding().bottomSeekbar.let {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // This also runs for programmatic progress changes (the ignore button, the
                    // initial setup and doWithImage), so those re-apply the filter too.
                    currProgress = progress
                    adjuster.adjust(progress)
                    gpuImage.requestRender()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            // Max is set before progress, so the default value is applied within the intended
            // range.
            it.max = max
            it.progress = defaultProgress
        }
        view.postDelayed({ permissionAllow() }, 200)
    }

    private fun fillWhiteBg() {
        lifecycleScope.launch {
            val image = withContext(Dispatchers.IO) {
                // The 600x800 white bitmap is built on the IO dispatcher, then handed to gpuImage
                // back on the launching coroutine's context.
                val image = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
                image.eraseColor(Color.WHITE)
                return@withContext image
            }
            gpuImage.setImage(image)
        }
    }

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentDialogFilterSaturationBinding {
        return FragmentDialogFilterSaturationBinding.inflate(inflater, container, false)
    }

    override fun backLogical(): Boolean {
        close()
        return true
    }

    override fun doWithImage(path: String, uri: Uri) {
        lifecycleScope.launch {
            // b may be null, and then onSizeChanged receives zeros and returns early, leaving the
            // view size as it was.
            val b = uri.toBitmap(requireActivity().contentResolver, false)
            // The seek bar is reset before the new image is shown, so each image starts at the
            // default level.
            ofViewBinding().bottomSeekbar.progress = defaultProgress
            gpuImage.deleteImage()
            onSizeChanged(b?.width ?: 0, b?.height ?: 0)
            gpuImage.setImage(b)
        }
    }

    // Resizes the texture view to fit the image's aspect ratio inside its current bounds
    internal fun onSizeChanged(w: Int, h: Int) {
        if (w == 0 || h == 0) return
        val width = ofViewBinding().textureView.width
        val height = ofViewBinding().textureView.height
        // Height the image would need at full view width. For a 1000x1000 view, a 400x200 image
        // gives 500, which fits, so the size becomes 1000x500. A 200x400 image gives 2000, too
        // tall, so the width becomes 200*(1000/400)=500 at full height 1000.
        var mWidthScale = width / w.toFloat() * h
        var mHeightScale = height.toFloat()
        if (mWidthScale > mHeightScale) {
            mWidthScale = w * (mHeightScale / h)
        } else {
            mHeightScale = mWidthScale
            mWidthScale = width.toFloat()
        }
        val params = ofViewBinding().textureView.layoutParams
        // Only ConstraintLayout params are resized. Otherwise the same params are reassigned
        // unchanged.
        if (params is ConstraintLayout.LayoutParams) {
            params.width = mWidthScale.toInt()
            params.height = mHeightScale.toInt()
        }
        ofViewBinding().textureView.layoutParams = params
    }
}
