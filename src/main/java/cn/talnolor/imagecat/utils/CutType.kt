/*
 * Defines two integer codes for cutout targets: 0 for human and 1 for object.
 */
package cn.talnolor.imagecat.utils

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class CutType {
    companion object {
        const val TYPE_HUMAN = 0
        const val TYPE_OBJECT = 1
    }
}
