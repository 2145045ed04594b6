/*
 * Serializable update record whose fields all have defaults, so it can be built with no arguments.
 */
package cn.talnolor.imagecat.entity

import java.io.Serializable

data class AppUpdatePo(
    var bizType: Int = 0,
    var cancelable: Int = 0,
    var channel: String = "",
    var desc: String = "",
    var downloadUrl: String = "",
    var fileSizeMb: String = "",
    var id: Int = 0,
    var intervalDays: Int = 0,
    var version: String = "",
    var versionName: String = "",
) : Serializable {

    /**
     * Only 1 counts as cancelable; the default 0 and every other number do not.
     */
    fun isCancelable() = cancelable == 1
}
