/*
 * Hosts the three main pages, SpeedFragmentMy, BuyFragment and MineFragment, in a ViewPager with
 * swiping turned off. In this class, only the tab strip and the "to_buy" LiveEventBus event change
 * the page. loadData builds the fragment, tab and icon lists in the same index order and wires the
 * tabs. setupViews starts an app update check, and a successful result is handed to
 * IntentKeys.handleCheckApp. Depending on AppConfig.getBackMode(), the back key either sends the
 * app to the home screen or needs a second press within two seconds to exit.
 */
package com.altavo.xmjsqrj.lbui.main.activity

import android.content.Intent
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.CheckAppBean
import com.altavo.xmjsqrj.helper.model.HomeTab
import com.altavo.xmjsqrj.lbui.main.fragment.SpeedFragmentMy
import app.result.ApiEmptyResult
import app.result.ApiErrorResult
import app.result.ApiLoadingResult
import app.result.ApiResult
import app.result.ApiCompleteResult
import app.result.ApiSuccessResult
import config.AppConfig
import app.keys.IntentKeys
import app.binding.ActivityMainBinding
import kotlinx.coroutines.flow.FlowCollector
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import app.ui.BuyFragment
import app.ui.MineFragment
import util.ViewPagerAdapter
import app.ext.launch
import app.account.AppViewModel

class MainActivityMy : MyBaseActivity<ActivityMainBinding>(R.layout.activity_main) {

    private val viewModel by viewModels<AppViewModel>()
    /**
     * loadData appends to this list, so a second call would duplicate the pages.
     */
    private var fragments = ArrayList<Fragment>()
    private var tabs = ArrayList<CustomTabEntity>()
    private var titles = arrayOf<String>()
    /**
     * Index i of both icon arrays belongs to titles[i] and fragments[i]. All of them must keep the
     * same length, or the tab loop reads past the end of an array.
     */
    private val unselectedIcons = arrayOf(
        R.mipmap.home_unsel,
        R.mipmap.vip_unsel,
        R.mipmap.mine_unsel
    )
    private val selectedIcons = arrayOf(R.mipmap.home_sel, R.mipmap.vip_sel, R.mipmap.mine_sel)
    private var lastBackPressTime: Long = 0// 上次点同步都按下的时间

    override fun loadData() {
        titles = arrayOf("首页", "会员", "我的")
        fragments.add(SpeedFragmentMy.newInstance())
        fragments.add(BuyFragment.newInstance())
        fragments.add(MineFragment.newInstance())

        for (i in titles.indices) {
            tabs.add(HomeTab(titles[i], selectedIcons[i], unselectedIcons[i]))
        }
        binding.viewPager.setAdapter(ViewPagerAdapter(this, fragments))
        binding.viewPager.isUserInputEnabled = false
        binding.tabLayout.setTabData(tabs)
        binding.viewPager.currentItem = 0
        // Asks the pager to keep up to three pages on each side of the current one, which covers
        // all three pages.
        binding.viewPager.offscreenPageLimit = 3
        bindTabListener()
        // Observed while this activity lives, so a destroyed one is let go. The value is a page
        // index and is applied to both pager and tabs to keep them in step.
        LiveEventBus.get("to_buy", Int::class.java).observe(this) {
            binding.viewPager.currentItem = it
            binding.tabLayout.currentTab = it
        }
    }

    // 如果是返回键，切到后台去
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // In back mode 1 the activity is not finished: a home intent moves it to the background.
        // The event is consumed whatever its action, so the double-press exit below is never
        // reached.
        if (keyCode == KeyEvent.KEYCODE_BACK && AppConfig.getBackMode() == 1) {
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Two presses within 2000 ms call AppUtils.exitApp(), e.g. 11500 − 10000 = 1500. Because
            // lastBackPressTime starts at 0, the first press always only shows the toast.
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                // 大于2s算不连续点击
                ToastUtils.showShort("再次点击退出")
                lastBackPressTime = System.currentTimeMillis()
            } else {
                AppUtils.exitApp()
            }
            return true // true不会继续传递事件
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Maps each ApiResult of checkAppState to UI effects. checkAppUpdate creates it with both
     * flags false, so the check shows no loading dialog and no error toast, and failures only
     * reach the log.
     */
    private inner class CheckUpdateCollector<T>(
        private val showLoading: Boolean,
        private val loadingText: String,
        private val showError: Boolean,
    ) : FlowCollector<ApiResult<T?>> {

        override suspend fun emit(value: ApiResult<T?>) {
            handleResult(value)
        }

        suspend fun handleResult(it: ApiResult<T?>) {
            when (it) {
                is ApiLoadingResult -> {
                    if (showLoading) MyAppLocation.lbeventViewModel.showLoading(loadingText)
                }
                is ApiSuccessResult -> {
                    // The cast throws if the success payload is not a CheckAppBean;
                    // IntentKeys.handleCheckApp decides what is done with the data.
                    val data = it.data as CheckAppBean
                    IntentKeys.handleCheckApp(this@MainActivityMy, data)
                }
                is ApiEmptyResult -> {}
                is ApiErrorResult -> {
                    LogUtils.d("请求失败 = ${it.msg} ", it.data.toString())
                    if (showError) MyAppLocation.lbeventViewModel.showToast(it.exception.msg)
                }
                is ApiCompleteResult -> {
                    if (showLoading) MyAppLocation.lbeventViewModel.hideLoading(loadingText)
                }
            }
        }

    }

    private fun bindTabListener() {
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                // Passing false switches pages without the scroll animation; reselecting the
                // current tab does nothing.
                binding.viewPager.setCurrentItem(position, false)
            }
        })
    }

    override fun setupViews() {
        checkAppUpdate()
    }

    private fun checkAppUpdate() {
        // Collection is launched before loadCheckApp is called, so the collector is already
        // attached when the request starts.
        launch {
            viewModel.checkAppState.collect(CheckUpdateCollector(false, "加载中...", false))
        }
        viewModel.loadCheckApp()
    }

}
