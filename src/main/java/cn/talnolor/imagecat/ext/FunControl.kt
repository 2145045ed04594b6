/*
 * Routes taps on tool entries, keyed by view id, to the screen each tool needs. click is the only
 * entry point: it returns at once for a detached fragment, otherwise matches the id and either
 * posts a tab switch on the app bus, opens a dialog fragment on the fragment's parent
 * FragmentManager, or starts LoginActivity. Some tools open directly. Others first ask UserStore
 * whether a user is logged in, and two of those also require a VIP user, showing the pay center
 * dialog otherwise. Ids with no branch do nothing.
 */
package cn.talnolor.imagecat.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.utils.CutType
import kotlinx.coroutines.launch
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.utils.startActivityFromSelf
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.fragment.dialog.CropImageFragment
import cn.talnolor.imagecat.view.fragment.dialog.CutHairFragment
import cn.talnolor.imagecat.view.fragment.dialog.CutImageForSegFragment
import cn.talnolor.imagecat.view.fragment.dialog.FilterContrastFragment
import cn.talnolor.imagecat.view.fragment.dialog.FilterImageFragment
import cn.talnolor.imagecat.view.fragment.dialog.FilterSaturationFragment
import cn.talnolor.imagecat.view.fragment.dialog.GenderTransformFragment
import cn.talnolor.imagecat.view.fragment.dialog.ImageCompressFragment
import cn.talnolor.imagecat.view.fragment.dialog.ImageEnhanceTransformFragment
import cn.talnolor.imagecat.view.fragment.dialog.PayCenterFragment
import cn.talnolor.imagecat.view.fragment.dialog.YoungOldTransformFragment

/**
 * Holds no state; all context comes from the fragment passed to click.
 */
object FunControl {

    /**
     * id is a view id from R.id. fragment supplies the FragmentManager, the lifecycle scope and
     * the receiver for startActivityFromSelf.
     */
    fun click(id: Int, fragment: Fragment) {
        // A detached fragment gets no dialog or activity. This check runs once, before any login
        // query is made.
        if (fragment.isDetached) {
            return
        }
        when (id) {
            R.id.id_tools_ai_anime -> {
                // Switch the main screen to tab 1
                fragment.lifecycleScope.launch {
                    // post runs in a coroutine in the fragment's lifecycleScope, which is
                    // cancelled when that fragment's lifecycle is destroyed.
                    Bus.with<Int>(BusKey.KEY_MAIN_SELECT_TAB).post(1)
                }
            }
            // Human and object segmentation share one dialog class and tag. They differ only in
            // the CutType passed to newInstance.
            R.id.id_tools_human_seg -> {
                val dialog = CutImageForSegFragment.newInstance(CutType.TYPE_HUMAN)
                dialog.show(fragment.parentFragmentManager, "CutImageForSegFragment")
            }
            R.id.id_tools_object_seg -> {
                val dialog = CutImageForSegFragment.newInstance(CutType.TYPE_OBJECT)
                dialog.show(fragment.parentFragmentManager, "CutImageForSegFragment")
            }
            R.id.id_tools_compress -> {
                val dialog = ImageCompressFragment.newInstance()
                dialog.show(fragment.parentFragmentManager, "ImageCompressFragment")
            }

            R.id.id_tools_saturation -> {
                val dialog = FilterSaturationFragment.newInstance()
                dialog.show(fragment.parentFragmentManager, "FilterSaturationFragment")
            }

            R.id.id_tools_contrast -> {
                val dialog = FilterContrastFragment.newInstance()
                dialog.show(fragment.parentFragmentManager, "FilterContrastFragment")
            }

            R.id.id_tools_test -> {
                val dialog = FilterImageFragment.newInstance()
                dialog.show(fragment.parentFragmentManager, "FilterImageFragment")
            }

            // Needs a logged-in user but no VIP check. Without a login, LoginActivity opens
            // instead of the dialog.
            R.id.id_tools_image_enhance -> {
                UserStore.getInstance().queryLogin { isLogin, user ->
                    if (isLogin) {
                        val dialog = ImageEnhanceTransformFragment.newInstance()
                        dialog.show(
                            fragment.parentFragmentManager, "ImageEnhanceTransformFragment"
                        )
                    } else {
                        fragment.startActivityFromSelf(LoginActivity::class.java)
                    }
                }
            }

            R.id.id_tools_transform_old_young -> {
                UserStore.getInstance().queryLogin { isLogin, user ->
                    if (isLogin) {
                        // A logged-in result must come with a non-null user, or the !! throws
                        // here.
                        if (user!!.isVip()) {
                            val dialog = YoungOldTransformFragment.newInstance()
                            dialog.show(
                                fragment.parentFragmentManager, "YoungOldTransformFragment"
                            )
                        } else {
                            // Logged-in users without VIP get the pay center dialog in place of
                            // the tool.
                            val dialog = PayCenterFragment.newInstance()
                            dialog.show(fragment.parentFragmentManager, "PayCenterFragment")
                        }
                    } else {
                        fragment.startActivityFromSelf(LoginActivity::class.java)
                    }
                }
            }

            // Uses the same login-then-VIP gate as the age transform, here guarding the hair
            // dialog.
            R.id.id_tools_transform_hair -> {
                UserStore.getInstance().queryLogin { isLogin, user ->
                    if (isLogin) {
                        if (user!!.isVip()) {
                            val dialog = CutHairFragment.newInstance()
                            dialog.show(fragment.parentFragmentManager, "CutHairFragment")
                        } else {
                            val dialog = PayCenterFragment.newInstance()
                            dialog.show(fragment.parentFragmentManager, "PayCenterFragment")
                        }
                    } else {
                        fragment.startActivityFromSelf(LoginActivity::class.java)
                    }
                }
            }

            // Crop and the gender transform below follow the login-only gate of image enhance.
            R.id.id_tools_crop_image -> {
                UserStore.getInstance().queryLogin { isLogin, user ->
                    if (isLogin) {
                        val dialog = CropImageFragment.newInstance()
                        dialog.show(fragment.parentFragmentManager, "CropImageFragment")
                    } else {
                        fragment.startActivityFromSelf(LoginActivity::class.java)
                    }
                }
            }

            R.id.id_tools_gender_trans -> {
                UserStore.getInstance().queryLogin { isLogin, user ->
                    if (isLogin) {
                        val dialog = GenderTransformFragment.newInstance()
                        dialog.show(fragment.parentFragmentManager, "GenderTransformFragment")
                    } else {
                        fragment.startActivityFromSelf(LoginActivity::class.java)
                    }
                }
            }

        }
    }
}
