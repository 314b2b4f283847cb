package com.altavo.xmjsqrj.lbui.main.fragment

import android.os.Bundle
import app.binding.SpeedBinding
import app.ui2.BaseBindingFragment
import com.altavo.bjjsqrj.R

/** The home tab: accelerates through the chosen line. */
class SpeedFragmentMy : BaseBindingFragment<SpeedBinding>(R.layout.fragment_home) {
    companion object {
        fun newInstance(): SpeedFragmentMy {
            val args = Bundle()
            val fragment = SpeedFragmentMy()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
