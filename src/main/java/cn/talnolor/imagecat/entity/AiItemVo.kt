/*
 * Mutable holder that pairs an integer id and a resource id with a display title.
 */
package cn.talnolor.imagecat.entity

data class AiItemVo(
    var id: Int,
    var topResId: Int,
    var title: String,
)
