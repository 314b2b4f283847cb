package com.altavo.xmjsqrj.lbui.tool.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.g0_2
import com.blankj.utilcode.util.j_2
import com.blankj.utilcode.util.v_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.AppBean
import com.altavo.xmjsqrj.lbui.main.adapter.SpeedAppAdapter
import app.binding.SmartListBinding
import app.storage.AppSettings
import v3.g_2
import y3.b_2

/**
 * Lists installed non-system apps with a switch each; apps already in the allowed list start
 * checked, and every toggle writes the allowed list back to settings.
 */
class ChooseAppActivityMy : MyBaseActivity<SmartListBinding>(R.layout.activity_applist) {
    private var allApps = mutableListOf<AppBean>()
    private var whiteApps = mutableListOf<AppBean>()

    private val adapterLazy by lazy {
        SpeedAppAdapter(allApps).apply {
            animationEnable = false
            addChildClickViewIds(R.id.iv_switch)
            setOnItemChildClickListener { _, view, position ->
                if (!j_2.b(
                        view, 1000
                    )
                ) return@setOnItemChildClickListener
                val item = data[position]
                if (view.id == R.id.iv_switch) {
                    item.check = !item.check
                    g0_2.f({
                        postWhiteApp(item)
                    }, 100)
                    // Newly checked apps go to the front, so the saved list puts the most recently
                    // enabled first. Removal matches by package name because allApps and whiteApps
                    // hold separate AppBean instances.
                    if (item.check) whiteApps.add(
                        0, item
                    )
                    else whiteApps.removeIf {
                        it.packageName == item.packageName
                    }
                }
                saveWhiteApps()
                notifyDataSetChanged()
            }
        }
    }
    private val adapter get() = adapterLazy

    override fun loadData() {
        e_2.a(binding.titleBar.statusBar)
        binding.titleBar.titleText.text = "快捷启动项目"
        binding.titleBar.backButton.setOnClickListener(this::onBackClick)

        binding.recyclerView.layoutManager = LinearLayoutManager(MyAppLocation.getInstance())
        binding.recyclerView.itemAnimator?.addDuration = 0
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun setupViews() {
        loadApps()
    }


    private fun loadApps() {
        showDefaultLoading()
        val observable = v3.e_2<MutableList<AppBean>> { emitter ->
            scanApps(emitter)
        }
        v3.c_2.c(observable).k(k4.a_2.b()).f(x3.a_2.a()).a(object : g_2<MutableList<AppBean>> {
            override fun b(d: b_2) {}
            override fun a(unApps: MutableList<AppBean>) {
                // scanApps emits allApps itself, so unApps is the same list object that was filled
                // during the scan.
                allApps = unApps
                adapter.setList(allApps)
                dismissLoading()
            }

            override fun c(e: Throwable) {
                dismissLoading()
            }

            override fun onComplete() {}
        })
    }

    private fun scanApps(emitter: v3.d_2<MutableList<AppBean>>) {
        val apps  = AppUtils.getAppsInfo()
        // Package lists are comma-separated; wrapping in commas gives exact matches
        val allowArray = "," + AppSettings.speedAllowedPackages + ","
        //屏蔽include
        val disableArray =
            "," + AppSettings.speedDisallowedPackages + "," + AppSettings.init.black_bundle + ",com.altavo.bjjsqrj,"
        val blacks = mutableListOf<AppBean>()
        // whiteApps is rebuilt from the scan, so after loading its order follows the installed-app
        // order, not the saved order.
        whiteApps.clear()

        for (app in apps) {
            if (app.isSystem) continue
            val channelStr = "," + app.packageName + ","
            // The allowed test comes first, so a package in both lists is shown checked. Packages
            // in neither list are shown unchecked; packages only in the hidden list are left out.
            when {
                allowArray.contains(channelStr) -> {
                    allApps.add(
                        AppBean(
                            app.icon,
                            app.name,
                            app.packageName,
                            true
                        )
                    )
                    whiteApps.add(
                        AppBean(
                            app.icon,
                            app.name,
                            app.packageName,
                            true
                        )
                    )
                }

                !disableArray.contains(channelStr) -> {
                    allApps.add(
                        AppBean(
                            app.icon,
                            app.name,
                            app.packageName,
                            false
                        )
                    )
                    blacks.add(
                        AppBean(
                            app.icon,
                            app.name,
                            app.packageName,
                            false
                        )
                    )
                }
            }
        }

        emitter.a(allApps)
        emitter.onComplete()
    }

    private fun saveWhiteApps() {
        val ls = mutableListOf<String>()
        // Throws if any bean has a null packageName.
        whiteApps.forEach { ls.add(it.packageName!!) }
        // Saved comma-joined with no spaces, the format scanApps parses. An empty whiteApps saves
        // an empty string.
        AppSettings.speedAllowedPackages = java.lang.String.join(",", ls)
    }


    private fun postWhiteApp(appBean: AppBean) {
        LiveEventBus.get("white_app").post(appBean)
        v_2.j("post(appBean)", appBean.toString())
    }
}
