/*
 * Category entry whose fields are nullable except tietuDemoUrl, which defaults to an empty string.
 */
package cn.talnolor.imagecat.entity

data class CateItem(
    var cateId: Int? = null,
    var cateName: String? = null,
    var gmtCreate: Long? = null,
    var id: Int? = null,
    var imgUrl: String? = null,
    var status: Int? = null,
    var tietuDemoUrl:String = ""
)
