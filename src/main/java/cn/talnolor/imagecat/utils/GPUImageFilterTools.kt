/*
 * Builds GPUImage filters by type and sets a filter's strength from a seek bar percentage.
 * createFilterForType makes only the box blur filter, and FilterAdjuster then drives contrast,
 * saturation or blur size on whichever of those three filters it wraps.
 */
package cn.talnolor.imagecat.utils

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

object GPUImageFilterTools {

    enum class FilterType { BOX_BLUR }

    /**
     * This when is an exhaustive expression over FilterType, so adding an enum value will not
     * compile until it has a branch here.
     */
    fun createFilterForType(context: Context, type: FilterType): GPUImageFilter = when (type) {
        FilterType.BOX_BLUR -> GPUImageBoxBlurFilter()
    }

    /**
     * Maps a seek bar position 0..100 onto the filter's value: contrast 0..4 and saturation 0..2,
     * so 25 and 50 give the unchanged picture (1.0); box blur size 0..1.
     */
    class FilterAdjuster(private val filter: GPUImageFilter) {

        fun adjust(percentage: Int) {
            // A filter of any other class is left as it is, with no error.
            when (filter) {
                is GPUImageContrastFilter -> filter.setContrast(range(percentage, 0f, 4f))
                is GPUImageSaturationFilter -> filter.setSaturation(range(percentage, 0f, 2f))
                is GPUImageBoxBlurFilter -> filter.setBlurSize(range(percentage, 0f, 1f))
            }
        }

        /**
         * Linear mapping: contrast at 75 gives 4 * 75 / 100 + 0 = 3.0. Percentages outside 0..100
         * are not clamped, so contrast at 150 gives 6.0.
         */
        private fun range(percentage: Int, start: Float, end: Float) = (end - start) * percentage / 100f + start
    }
}
