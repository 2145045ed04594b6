/*
 * Lists integer codes 0 to 6 for crop modes: original, free, and fixed aspect ratios from 1:1 to
 * 16:9.
 */
package cn.talnolor.imagecat.utils

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class CropImageType {
    companion object {
        const val FUN_ORIGIN = 0
        const val FUN_FREE = 1
        const val FUN_1_1 = 2
        const val FUN_3_4 = 3
        const val FUN_4_3 = 4
        const val FUN_9_16 = 5
        const val FUN_16_9 = 6
    }
}
