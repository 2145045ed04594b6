/*
 * Hosts the toolbox grid. Each click on toolGridView is first passed to FunControl.click with this
 * fragment, and then the clicked id selects an analytics event to send through the injected
 * AppStatManger. The layout comes from createViewBinder, and onShow sends the toolbox navigation
 * event each time the fragment is shown.
 */
package cn.talnolor.imagecat.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentToolboxBinding
import cn.talnolor.imagecat.ext.AppStatManger
import cn.talnolor.imagecat.ext.FunControl

import cn.talnolor.imagecat.ext.UmengEventSender
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ToolFragment : Hilt_ToolFragment() {

    @Inject
    lateinit var appStatManger: AppStatManger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(ofViewBinding()) {
            // FunControl.click runs before the event is sent, so an exception there skips the
            // analytics; the position argument is unused.
            toolGridView.setClickAction { _, item ->
                FunControl.click(item.id, this@ToolFragment)
                // Maps the item id to one event; for example id_tools_contrast sends
                // EVENT_TOOLS_FILTER_CONTRAST, while an id missing here sends nothing even though
                // FunControl.click already ran.
                when (item.id) {
                    R.id.id_tools_compress -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_TOOLS_COMPRESS)
                    R.id.id_tools_object_seg -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_TOOLS_OBJ_SEG)
                    R.id.id_tools_human_seg -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_TOOLS_HUMAN_SEG)
                    R.id.id_tools_transform_hair -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_TOOLS_HAIR_TRANSFORM)
                    R.id.id_tools_transform_old_young -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_TOOLS_YOUNG_OLD)
                    R.id.id_tools_ai_anime -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_TOOLS_CARTOON)
                    R.id.id_tools_image_enhance -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_TOOLS_IMAGE_ENHANCE)
                    R.id.id_tools_crop_image -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_TOOLS_CROP_IMAGE)
                    R.id.id_tools_contrast -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_TOOLS_FILTER_CONTRAST)
                    R.id.id_tools_gender_trans -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_TOOLS_GENDER_TRANSFORM)
                    R.id.id_tools_saturation -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_TOOLS_FILTER_SATURATION)
                }
            }
        }
    }

    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentToolboxBinding {
        return FragmentToolboxBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on every resume while visible and every unhide, so the navigation event is sent once
     * per showing.
     */
    override fun onShow() {
        appStatManger.sendUmengEvent(showEventName)
    }

    private val showEventName: String
        get() = UmengEventSender.EVENT_NAVI_TOOLBOX


    /**
     * Takes no arguments and sets no bundle, so every instance starts out the same.
     */
    companion object {
        @JvmStatic
        fun newInstance() = ToolFragment()
    }
}
