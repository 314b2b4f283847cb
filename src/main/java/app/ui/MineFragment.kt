/*
 * Shows the profile screen: user ID, VIP state and expiry, real-name status, and a menu of account
 * and info entries. User data comes from AccountViewModel.userInfoFlow, collected in a coroutine
 * started in initView; each success caches the user in UserStore and rebinds the views. Loads are
 * triggered by onResume and by a true value on the "update_user" LiveEventBus channel, while
 * onUserUpdate and onResume only request data and leave display to that collector. Menu taps pass
 * a one-second debounce before onItemClick routes them by view id to activities, in-app web pages,
 * or a "to_buy" event.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.helper.model.BannerBean
import com.altavo.xmjsqrj.helper.model.UserInfoBean
import com.altavo.xmjsqrj.helper.model.WebInfo
import com.altavo.xmjsqrj.lbui.login.activity.LoginActivityMy
import com.altavo.xmjsqrj.lbui.login.activity.RealNameActivityMy
import com.altavo.xmjsqrj.lbui.mine.activity.AboutUsActivityMy
import com.altavo.xmjsqrj.lbui.mine.activity.BindPhoneActivityMy
import com.altavo.xmjsqrj.lbui.mine.activity.CancellationActivityMy
import com.altavo.xmjsqrj.lbui.tool.activity.LbOrderActivity
import com.altavo.xmjsqrj.lbui.tool.activity.UrlWebActivityMy
import com.youth.banner.listener.OnBannerListener
import app.ui2.BaseBindingFragment
import app.binding.ProfileBinding
import app.storage.AppSettings
import app.storage.UserStore
import app.account.AccountViewModel
import app.ext.launch
import app.result.ApiCompleteResult
import app.result.ApiErrorResult
import app.result.ApiLoadingResult
import app.result.ApiEmptyResult
import app.result.ApiSuccessResult

/**
 * 功能：我的
 */
class MineFragment :
    BaseBindingFragment<ProfileBinding>(R.layout.fragment_mine), OnBannerListener<BannerBean> {

    /**
     * Scoped to this fragment, so the collector in handleResult and the load calls in onResume and
     * onUserUpdate share one instance and one flow.
     */
    private val viewModel: AccountViewModel by viewModels()

    companion object {
        fun newInstance(): MineFragment {
            val args = Bundle()
            // Arguments are an empty Bundle; nothing is read back from them.
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // 更新用户信息
        LiveEventBus.get<Boolean>("update_user").observe(this) {
            //更新用户信息
            onUserUpdate(it)
        }

        // 获取用户信息
        launch {
            // showLoading is false, so loading and complete states do not touch the shared loading
            // overlay, but errors still toast because showError keeps its default of true.
            handleResult("加载中...", false)
        }
    }

    override fun initData() {
        // Adds a top margin equal to the status bar height so the header is not drawn under the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.topText)
        binding.aboutLayout.setOnClickListener(clickListener)
        binding.feedbackLayout.setOnClickListener(clickListener)
        binding.cancellationLayout.setOnClickListener(clickListener)
        binding.logoutLayout.setOnClickListener(clickListener)
        binding.settingLayout.setOnClickListener(clickListener)
        binding.orderLayout.setOnClickListener(clickListener)
        binding.privacyLayout.setOnClickListener(clickListener)
        binding.userLayout.setOnClickListener(clickListener)
        binding.nameLayout.setOnClickListener(clickListener)
        binding.openImage.setOnClickListener(clickListener)
    }

    override fun OnBannerClick(data: BannerBean?, position: Int) {
        // data is forced non-null, so a null banner item throws here. A "buy" banner posts 2 on
        // "to_buy" when AppSettings.init.mTwo is "on" and 1 otherwise; any other type opens
        // data.url with an empty title.
        if (data!!.type == "buy") {
            if (AppSettings.init.mTwo == "on") {
                LiveEventBus.get<Int>("to_buy").post(2)
            } else {
                LiveEventBus.get<Int>("to_buy").post(1)
            }
        } else {
            UrlWebActivityMy.start(requireActivity(), WebInfo("", data.url))
        }
    }

    //刷新用户
    private fun onUserUpdate(update: Boolean) {
        // A false value on "update_user" is ignored.
        if (update) {
            viewModel.loadUserInfo()
        }
    }

    //处理结果
    private suspend fun handleResult(loadingText: String, showLoading: Boolean = true, showError: Boolean = true) {
        viewModel.userInfoFlow.collect {
            when (it) {
                is ApiLoadingResult -> {
                    if (showLoading) {
                        MyAppLocation.lbeventViewModel.showLoading(loadingText)
                    }
                }
                is ApiSuccessResult -> {
                    // The user is cached before binding, so code reading UserStore.user, such as
                    // the real-name and feedback branches in onItemClick, sees the latest data.
                    val bean: UserInfoBean = it.data
                    //缓存用户信息
                    UserStore.setUser(bean)
                    //绑定用户
                    bindUserInfo(bean)
                }
                is ApiEmptyResult -> {

                }
                is ApiErrorResult -> {
                    LogUtils.d("请求失败 = ${it.msg} ", "${it.data}")
                    if (showError) {
                        MyAppLocation.lbeventViewModel.showToast(it.exception.msg)
                    }
                }
                is ApiCompleteResult -> {
                    if (showLoading) {
                        // Hides with the same text used to show, pairing this call with the
                        // loading branch above.
                        MyAppLocation.lbeventViewModel.hideLoading(loadingText)
                    }
                }
            }
        }
    }

    //监听点击事件
    private val clickListener = View.OnClickListener { v ->
        if (DebouncingUtils.isValid(v, 1000)) {
            // A second tap on the same view within 1000 ms of the last accepted one is dropped.
            onItemClick(v)
        }
    }

    private fun onItemClick(v: View) {
        when (v.id) {
            R.id.iv_open -> {
                LiveEventBus.get<Int>("to_buy").post(1)
            }
            R.id.rl_user -> {
                UrlWebActivityMy.start(requireActivity(), WebInfo("用户协议", "https://api.app.example/static/agreement/register.html"))
            }
            R.id.rl_yinsi -> {
                UrlWebActivityMy.start(requireActivity(), WebInfo("隐私政策", "https://api.app.example/static/agreement/privacy.html"))
            }
            R.id.rl_name -> {
                // Uses the cached UserStore user, so once real is 1 the tap does nothing.
                if (UserStore.user.real != 1) {
                    ActivityUtils.startActivity(RealNameActivityMy::class.java)
                }
            }
            R.id.iv_logout -> {
                //清除基础信息
                AppSettings.clearSession()
                ActivityUtils.startActivity(LoginActivityMy::class.java)
                ActivityUtils.finishAllActivities()
            }
            R.id.rl_cancellation -> {
                ActivityUtils.startActivity(CancellationActivityMy::class.java)
            }
            R.id.rl_order -> {
                ActivityUtils.startActivity(LbOrderActivity::class.java)
            }
            R.id.rl_about -> {
                ActivityUtils.startActivity(AboutUsActivityMy::class.java)
            }
            R.id.rl_setting -> {
                ActivityUtils.startActivity(BindPhoneActivityMy::class.java)
            }
            R.id.rl_feed -> {
                //反馈
                UrlWebActivityMy.start(ActivityUtils.getTopActivity(), WebInfo("反馈", "${UserStore.user.feedback}&token=${AppSettings.session}"))
            }
        }
    }

    //绑定用户信息
    private fun bindUserInfo(bean: UserInfoBean) {
        binding.idText.text = "ID ${bean.id}"
        // Only vip == 1 shows the badge and expiry date and hides the open-membership button; any
        // other value shows the promo text and the button instead.
        if (bean.vip == 1) {
            binding.vipImage.visibility = View.VISIBLE
            binding.vipText.visibility = View.GONE
            binding.stateText.text = "会员有效期："
            binding.timeText.text = bean.expire_date
            binding.timeText.visibility = View.VISIBLE
            binding.openImage.visibility = View.GONE
        } else {
            binding.vipImage.visibility = View.GONE
            binding.vipText.visibility = View.VISIBLE
            binding.stateText.text = "会员享加速权益"
            binding.timeText.visibility = View.GONE
            binding.openImage.visibility = View.VISIBLE
        }
        // Only real == 1 counts as verified; every other value shows the unverified label.
        if (bean.real == 1) {
            binding.realNameText.text = "已认证"
        } else {
            binding.realNameText.text = "未认证"
        }
    }

    //当前界面可见时调用
    override fun onResume() {
        super.onResume()
        // A reload is requested on every resume, so returning from real-name, bind-phone or
        // purchase screens refreshes the profile through the collector started in initView.
        viewModel.loadUserInfo()
    }
}
