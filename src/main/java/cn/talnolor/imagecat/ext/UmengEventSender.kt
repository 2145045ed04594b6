/*
 * Defines the analytics event identifiers the app reports and sends them one at a time through
 * Umeng's MobclickAgent. Each constant is the exact string passed on. A caller hands sendEvent a
 * Context and one of these strings. The object keeps no state of its own, so calls need no
 * particular order.
 */
package cn.talnolor.imagecat.ext

import android.content.Context

import com.umeng.analytics.MobclickAgent

object UmengEventSender {

    /**
     * The tab-bar events differ only by their index suffix, 0 to 3, in the same order as the
     * constants here. Changing a string value makes the event report under a different identifier,
     * while renaming a constant does not.
     */
    const val EVENT_NAVI_HOME = "tabbar_item_index0"
    const val EVENT_NAVI_CARTOON = "tabbar_item_index1"
    const val EVENT_NAVI_TOOLBOX = "tabbar_item_index2"
    const val EVENT_NAVI_MY = "tabbar_item_index3"
    const val EVENT_MAIN_CATE_CLICK = "home_image_type"
    const val EVENT_MAIN_IMAGE_CLICK = "home_image_index"
    const val EVENT_MAIN_CARTOON = "home_item_index0"
    const val EVENT_MAIN_YOUNG_OLD = "home_item_index1"
    const val EVENT_MAIN_IMAGE_ENHANCE = "home_item_index2"
    const val EVENT_MAIN_HAIR_TRANSFORM = "home_item_index3"
    const val EVENT_MAIN_HUMAN_SEG = "home_item_person"
    const val EVENT_MAIN_OBJ_SEG = "home_item_goods"
    const val EVENT_TOOLS_IMAGE_ENHANCE = "tools_image_enhance"
    const val EVENT_TOOLS_HAIR_TRANSFORM = "tools_hair_transform"
    const val EVENT_TOOLS_HUMAN_SEG = "tools_human_seg"
    const val EVENT_TOOLS_OBJ_SEG = "tools_obj_seg"
    const val EVENT_TOOLS_CARTOON = "tools_cartoon"
    const val EVENT_TOOLS_YOUNG_OLD = "tools_young_old"
    const val EVENT_TOOLS_GENDER_TRANSFORM = "tools_gender_transform"
    const val EVENT_TOOLS_FILTER_SATURATION = "tools_filter_saturation"
    const val EVENT_TOOLS_FILTER_CONTRAST = "tools_filter_contrast"
    const val EVENT_TOOLS_COMPRESS = "tools_compress"
    const val EVENT_TOOLS_CROP_IMAGE = "tools_crop_image"
    /**
     * The member and pay events are kept apart from the tool events. They use their own prefixes,
     * so launch-page and VIP-page flows stay distinguishable.
     */
    const val EVENT_START_MEMBER_SHOW = "member_launch_page"
    const val EVENT_START_PAY_CALL = "member_launch_pay"
    const val EVENT_PAY_CANCEL = "member_launch_cancel"
    const val EVENT_PAY_CALL = "member_vip_pay"
    const val EVENT_PAY_CENTER_SHOW = "member_vip_page"
    const val EVENT_CONTACT_SERVICE = "contract_service"
    const val EVENT_FEEDBACK = "suggestion_click"

    /**
     * Forwards the identifier unchanged. Any string is accepted, not only the constants above.
     */
    fun sendEvent(context: Context, event: String) {
        MobclickAgent.onEvent(context, event)
    }
}
