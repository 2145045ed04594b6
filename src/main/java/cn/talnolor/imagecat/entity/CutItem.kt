/*
 * Holds one image in a category, with its URL, status and gmtCreate; every field is nullable.
 */
package cn.talnolor.imagecat.entity

data class CutItem(
        var cateId: Int? = null,
        var cateName: String? = null,
        var gmtCreate: Long? = null,
        var id: Int? = null,
        var imgUrl: String? = null,
        var status: Int? = null
)
