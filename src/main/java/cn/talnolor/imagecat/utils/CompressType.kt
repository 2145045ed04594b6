/*
 * Groups integer codes for image compression choices: resolution levels 0 to 2, then quality
 * levels 3 to 6.
 */
package cn.talnolor.imagecat.utils

import kotlin.annotation.AnnotationRetention

/**
 * With SOURCE retention, the annotation is not kept after compilation.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CompressType {

    companion object {
        const val RESOLUTION_ORIGIN = 0
        const val RESOLUTION_MIDDLE = 1
        const val RESOLUTION_LOW = 2
        const val QUALITY_BEST = 3
        const val QUALITY_HIGH = 4
        const val QUALITY_MIDDLE = 5
        const val QUALITY_LOW = 6
    }

}
