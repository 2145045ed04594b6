/*
 * Category record whose name and id are both null when it is built with no arguments.
 */
package cn.talnolor.imagecat.entity

data class Cate(
    var cateName: String? = null,
    var id: Int? = null
)
