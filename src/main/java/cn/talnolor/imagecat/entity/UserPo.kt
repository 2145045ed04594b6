/*
 * Mutable user record with defaults on every field; its helpers read the vip fields to report
 * status and format the end time.
 */
package cn.talnolor.imagecat.entity

import com.blankj.utilcode.util.TimeUtils

data class UserPo(
    var freeAdvCount: Int = 0,//剩余去广告次数
    var freeSaveCount: Int = 0,//剩余保存次数
    var gmtCreate: Long = 0,//创建时间
    var gmtModified: Long = 0,//最后修改时间
    var phone: String = "",
    var regOs: String = "",
    var registType: Int = 0,
    var userId: Int = 0,
    var uuid: String = "",
    var vip: Int = 0,//vip标识，>0是vip，否则不是vip
    var vipChangeTime: Long = 0,//vip最后修改时间
    var vipEndTime: Long = 0,//vip截止时间
    var vipEndTimeStr: String = "",
    var vipYongjiu: Int = 0//是否是永久vip
) {

    /**
     * Any positive vip value counts as vip; zero or negative does not.
     */
    fun isVip(): Boolean {
        return vip > 0
    }

    /**
     * Reads only vipYongjiu, so the result is independent of vip and vipEndTime.
     */
    fun isVipForever(): Boolean {
        return vipYongjiu > 0
    }

    /**
     * Renders vipEndTime in milliseconds as a year-month-day string, dropping the time of day.
     */
    fun endTimeFormat(): String {
        return TimeUtils.millis2String(vipEndTime, "yyyy-MM-dd")
    }
}
