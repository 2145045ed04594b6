/*
 * Holds one image category's name and id, both nullable and defaulting to null.
 */
package cn.talnolor.imagecat.entity

data class CutCate(
        var cateName: String? = null,
        var id: Int? = null
)
