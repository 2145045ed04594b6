/*
 * Shows an image blurred by a GPUImage box-blur filter: doWithImage receives a path and content
 * uri, decodes the uri to a bitmap, filters it and puts the result in the layout's image view.
 * onCreate reads an optional bitmap argument under KEY_IMAGE, and onViewCreated calls
 * permissionAllow half a second after the view exists.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.databinding.FragmentDialogFilterImageBinding
import cn.talnolor.imagecat.utils.GPUImageFilterTools
import cn.talnolor.imagecat.utils.toBitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.launch

class FilterImageFragment : BaseTransformFragment<FragmentDialogFilterImageBinding>() {
    companion object {
        const val KEY_IMAGE = "IMAGE"
        /**
         * The arguments bundle is left empty, so KEY_IMAGE is absent and the bitmap field stays
         * null unless a caller adds it.
         */
        fun newInstance(): FilterImageFragment {
            return FilterImageFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bitmap = arguments?.getParcelable(KEY_IMAGE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The runnable is posted to the view, so permissionAllow runs on the main thread after 500
        // ms.
        view.postDelayed({
            permissionAllow()
        }, 500)
    }

    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogFilterImageBinding {
        return FragmentDialogFilterImageBinding.inflate(inflater, container, false)
    }

    override fun doWithImage(path: String, uri: Uri) {
        // lifecycleScope runs on the main dispatcher and is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            val contentResolver = requireActivity().contentResolver
            // This local shadows the bitmap field set in onCreate.
            val bitmap = uri.toBitmap(contentResolver, false)
            ofViewBinding().imageView.let { imageView ->
                val gpuImage = GPUImage(context)
                gpuImage.setImage(bitmap)
                gpuImage.setFilter(
                    GPUImageFilterTools.createFilterForType(
                        requireContext(), GPUImageFilterTools.FilterType.BOX_BLUR
                    )
                )
                imageView.setImageBitmap(gpuImage.bitmapWithFilterApplied)
            }
        }
    }

    override fun backLogical(): Boolean = false
}
