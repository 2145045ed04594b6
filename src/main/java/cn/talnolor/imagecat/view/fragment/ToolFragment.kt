package cn.talnolor.imagecat.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentToolboxBinding
import cn.talnolor.imagecat.ext.AppStatManger
import cn.talnolor.imagecat.ext.FunControl

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ToolFragment : Hilt_ToolFragment() {

    @Inject
    lateinit var appStatManger: AppStatManger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(ofViewBinding()) {
            // FunControl.click runs first for every item; the stat event below depends only on the
            // id.
            toolGridView.setClickAction { _, item ->
                FunControl.click(item.id, this@ToolFragment)
                // Ids missing from this list still reach FunControl.click but send no stat event.
                when (item.id) {
                    R.id.id_tools_compress -> appStatManger.sendUmengEvent("tools_compress")
                    R.id.id_tools_object_seg -> appStatManger.sendUmengEvent("tools_obj_seg")
                    R.id.id_tools_human_seg -> appStatManger.sendUmengEvent("tools_human_seg")
                    R.id.id_tools_transform_hair -> appStatManger.sendUmengEvent("tools_hair_transform")
                    R.id.id_tools_transform_old_young -> appStatManger.sendUmengEvent("tools_young_old")
                    R.id.id_tools_ai_anime -> appStatManger.sendUmengEvent("tools_cartoon")
                    R.id.id_tools_image_enhance -> appStatManger.sendUmengEvent("tools_image_enhance")
                    R.id.id_tools_crop_image -> appStatManger.sendUmengEvent("tools_crop_image")
                    R.id.id_tools_contrast -> appStatManger.sendUmengEvent("tools_filter_contrast")
                    R.id.id_tools_gender_trans -> appStatManger.sendUmengEvent("tools_gender_transform")
                    R.id.id_tools_saturation -> appStatManger.sendUmengEvent("tools_filter_saturation")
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

    override fun onShow() {
        // Reports that the tool tab became visible, on resume or unhide, through
        // BaseFragment.onShow.
        appStatManger.sendUmengEvent(showEventName)
    }

    open val showEventName: String
        get() = "tabbar_item_index2"


    companion object {
        @JvmStatic
        fun newInstance() = ToolFragment()
    }
}
