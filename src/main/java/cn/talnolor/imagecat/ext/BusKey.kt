/*
 * String keys passed to Bus.with to name shared event channels.
 */
package cn.talnolor.imagecat.ext

/**
 * 关键字集合
 * */
object BusKey {

    const val KEY_MAIN_SELECT_TAB = "KEY_MAIN_SELECT_TAB"

    // 消息已读状态
    const val KEY_MSG_READ_STATE = "KEY_MSG_READ_STATE"

    // 微信支付结果
    const val KEY_WX_PAY_RESP = "KEY_WX_PAY_RESP"

}
