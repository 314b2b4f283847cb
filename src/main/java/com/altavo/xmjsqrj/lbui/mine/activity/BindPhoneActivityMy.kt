/*
 * Shows the account settings row, which either displays the user's bound phone number or offers to
 * bind one. loadData makes the choice once, from UserStore.user.phone, and this class does not
 * refresh the row afterwards.
 */
package com.altavo.xmjsqrj.lbui.mine.activity

import android.view.View
import app.binding.BindEmailBinding
import app.storage.UserStore
import com.blankj.utilcode.util.BarUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.lbui.login.activity.RegisteredActivityMy

class BindPhoneActivityMy : MyBaseActivity<BindEmailBinding>(R.layout.activity_bindaccount) {

    override fun setupViews() {

    }

    override fun loadData() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.titleLayout)
        binding.titleBar.titleText.text = "账号设置"
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick)
        // 显示已绑定的手机号
        if (UserStore.user.phone.isNotEmpty()) {
            binding.emailText.text = UserStore.user.phone
            binding.moreIcon.visibility = View.GONE
        } else {
            binding.emailText.text = "绑定手机"
            binding.moreIcon.visibility = View.VISIBLE
            binding.bindLayout.setOnClickListener(this::onBindPhoneClick)
        }
    }

    // 退回上一页
    private fun onBackClick(view: View) {
        finish()
    }

    // 绑定手机
    private fun onBindPhoneClick(view: View) {
        // Opens RegisteredActivityMy with the string "2" as its second argument.
        RegisteredActivityMy.start(this, "2")
    }
}
