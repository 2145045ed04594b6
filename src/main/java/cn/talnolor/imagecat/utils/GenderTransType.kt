/*
 * Holds the two string values, male and female, that select a gender transform.
 */
package cn.talnolor.imagecat.utils

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class GenderTransType {

    companion object {

        const val MALE = "male"
        const val FEMALE = "female"
    }

}
