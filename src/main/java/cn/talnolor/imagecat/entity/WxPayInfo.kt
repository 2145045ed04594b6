package cn.talnolor.imagecat.entity

/**
 * WeChat app-pay parameters, as the server's appPayInvokeParam names them.
 */
data class WxPayInfo(
    var appid: String = "",
    var partnerid: String = "",
    var prepayid: String = "",
    var noncestr: String = "",
    var timestamp: String = "",
    var `package`: String = "",
    var sign: String = ""
)
