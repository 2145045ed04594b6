/*
 * Mutable data class pairing an integer id and topResId with a title string.
 */
package cn.talnolor.imagecat.entity

data class ToolVo(var id: Int, var topResId: Int, var title: String)
