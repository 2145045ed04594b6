/*
 * Mutable record of a message whose fields are all var.
 */
package cn.talnolor.imagecat.entity

/**
 * Every field defaults to zero or an empty string, so it can be built with no arguments.
 */
data class UserMessage(
    var bizType: Int = 0,
    var content: String = "",
    var gmtCreate: Long = 0,
    var gmtCreateStr: String = "",
    var hasRead: Int = 0,
    var hasSend: Int = 0,
    var id: Int = 0,
    var product: Int = 0,
    var sortNum: Int = 0,
    var subType: Int = 0,
    var title: String = "",
    var userId: Int = 0
)
