/*
 * Hosts the app's four main screens behind a bottom tab bar and switches between them by hiding
 * and showing fragments in one container. onCreate builds the fragments, then the tabs, then runs
 * the update check, the WeChat jump delegate, a membership prompt and a bus listener that can
 * select a tab from elsewhere. A tab selection looks up the fragment at the same index in
 * fragHolder and passes it to switchFragment. The back key only exits after a second press within
 * two seconds.
 */
package cn.talnolor.imagecat.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.talnolor.imagecat.MyApp
import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.ActivityMainBinding
import cn.talnolor.imagecat.ext.AppStatManger
import cn.talnolor.imagecat.ext.Bus
import cn.talnolor.imagecat.ext.BusKey
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.ext.WxJumpDelegate
import cn.talnolor.imagecat.view.ext.AppUpdateHelper
import cn.talnolor.imagecat.view.fragment.AiFragment
import cn.talnolor.imagecat.view.fragment.MainFragment
import cn.talnolor.imagecat.view.fragment.MyFragment
import cn.talnolor.imagecat.view.fragment.ToolFragment
import cn.talnolor.imagecat.view.fragment.dialog.StartMemberFragment
import cn.talnolor.imagecat.view.model.AppUpdateViewModel
import cn.talnolor.imagecat.view.model.LoginViewModel
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity :
        Hilt_MainActivity(),
        TabLayout.OnTabSelectedListener {

    @Inject lateinit var appStatManger: AppStatManger

    /**
     * Both view models are created lazily on first access, scoped to this activity.
     */
    private val appUpdateViewModel by viewModels<AppUpdateViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()

    private lateinit var binding: ActivityMainBinding

    private var mExitTime: Long = 0L
    /**
     * Fragments already added to the container, so later visits show them instead of adding them
     * again.
     */
    private lateinit var fragList: MutableList<Fragment?>
    /**
     * Index order must match the tab order in bindBottomSheet: 0 main, 1 ai, 2 tool, 3 my.
     */
    private lateinit var fragHolder: MutableList<Fragment?>
    private var currFragment: Fragment? = null

    private lateinit var mainFragment: Fragment
    private lateinit var aiFragment: Fragment
    private lateinit var toolFragment: Fragment
    private lateinit var myFragment: Fragment

    /**
     * Created in onCreate; onNewIntent forwards to it, so it must exist before a new intent
     * arrives.
     */
    lateinit var wxJumpDelegate: WxJumpDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fragList = ArrayList()
        fragHolder = ArrayList()
        // Must run before bindBottomSheet, because selecting tab 0 there calls onTabSelected,
        // which reads fragHolder.
        initFrags()
        bindBottomSheet()

        checkAppUpdate()

        wxJumpDelegate =
                WxJumpDelegate(this).apply {
                    onCreate() // 初始化微信跳转管理类
                }

        // The prompt is shown when the user is not logged in or is logged in without VIP; when
        // logged in, userPo is taken as non-null.
        UserStore.getInstance().queryLogin { login, userPo ->
            if (!login || !userPo!!.isVip()) {
                StartMemberFragment.newInstance()
                        .show(supportFragmentManager, "StartMemberFragment")
            }
        }

        // getTabAt returns null for a position outside 0..3, so such a message selects nothing.
        Bus.with<Int>(BusKey.KEY_MAIN_SELECT_TAB).register(this) { position: Int ->
            binding.bottomSheet.getTabAt(position)?.select()
        }

        appStatManger.apkActive()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the delegate reads the new one rather than the launch
        // intent.
        setIntent(intent)
        wxJumpDelegate.onNewIntent()
    }

    // Instance state is not saved.
    override fun onSaveInstanceState(outState: Bundle) {
    }

    private fun checkAppUpdate() {
        // The check runs in lifecycleScope and is cancelled if the activity is destroyed first.
        lifecycleScope.launch { AppUpdateHelper.checkVersion(appUpdateViewModel, this@MainActivity) }
    }

    private fun bindBottomSheet() {
        binding.bottomSheet.apply {
            // Tabs are added unselected, and the listener is attached before tab 0 is selected, so
            // that first selection loads the main fragment.
            addTab(newTab().setText(getString(R.string.text_bottom_main)), false)
            addTab(newTab().setText(getString(R.string.text_bottom_ai)), false)
            addTab(newTab().setText(getString(R.string.text_bottom_toolbox)), false)
            addTab(newTab().setText(getString(R.string.text_bottom_my)), false)

            addOnTabSelectedListener(this@MainActivity)

            getTabAt(0)?.select()
        }
    }

    private fun initFrags() {
        mainFragment = MainFragment.newInstance()
        aiFragment = AiFragment.newInstance()
        toolFragment = ToolFragment.newInstance()
        myFragment = MyFragment.newInstance()

        fragHolder.addAll(listOf(mainFragment, aiFragment, toolFragment, myFragment))
    }

    override fun onBackPressed() {
        if (isCanExit()) {
            finishAll()
        }
    }

    private fun finishAll() {
        MyApp.instance?.exitApp()
    }

    private fun isCanExit(): Boolean {
        // Example: mExitTime 0, press at 10000 gives 10000 > 2000, so a toast is shown and 10000
        // is stored; a press at 11500 gives 1500, so it returns true and the app exits.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showLong(getString(R.string.txt_quit_app_again))
            mExitTime = System.currentTimeMillis()
            return false
        }
        return true
    }

    private fun switchFragment(fragment: Fragment) {
        // Reselecting the visible fragment does nothing.
        if (currFragment != null && currFragment === fragment) return

        supportFragmentManager
                .beginTransaction()
                .also {
                    if (currFragment != null) it.hide(currFragment!!)
                    if (fragList.contains(fragment)) {
                        it.show(fragment)
                    } else {
                        it.add(R.id.fragment_container, fragment)
                        fragList.add(fragment)
                    }
                    currFragment = fragment

                }.apply {
                    // Commits at once, so currFragment and fragList agree with the container when
                    // this returns.
                    commitNowAllowingStateLoss()
                }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        runCatching {
            // Uses the bar's selected position, not the tab argument; runCatching drops any
            // failure, such as an index outside fragHolder.
            val pos = binding.bottomSheet.selectedTabPosition
            switchFragment(fragHolder[pos]!!)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
