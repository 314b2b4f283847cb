/*
 * An XPopup center popup with a single buy button, which posts 1 on the "to_buy" LiveEventBus
 * channel and dismisses the popup. The binding is attached in onCreate to popupImplView, which is
 * inflated from getImplLayoutId, so it cannot be used before onCreate.
 */
package com.altavo.xmjsqrj.lbui.main.dialog

import android.content.Context
import android.view.View
import app.binding.DialogVipBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altavo.bjjsqrj.R
import com.lxj.xpopup.core.CenterPopupView

class VipDialog(
    context: Context
) : CenterPopupView(context) {

    private lateinit var binding: DialogVipBinding

    // 跳转购买
    private fun onBuyClick(view: View) {
        LiveEventBus.get<Int>("to_buy").post(1)
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()

        binding = DialogVipBinding.bind(popupImplView)

        binding.buyButton.setOnClickListener(this::onBuyClick)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vip
    }
}
