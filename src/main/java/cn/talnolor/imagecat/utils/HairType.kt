/*
 * Defines four string codes for hair style groups, and typeLabel maps each code to a Chinese
 * display label.
 */
package cn.talnolor.imagecat.utils

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class HairType {

    companion object {
        const val MEN = "men"
        const val GIRL = "girl"
        const val WOMEN = "women"
        const val BOY = "boy"

        /**
         * An unknown code, including differently cased text, gets an empty label instead of an
         * error.
         */
        fun typeLabel(type: String): String {
            return when (type) {
                BOY -> "男孩"
                MEN -> "男生"
                GIRL -> "女孩"
                WOMEN -> "女生"
                else -> ""
            }

        }
    }
}
