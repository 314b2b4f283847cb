/*
 * Lists the device's non-system apps, each with a switch, and keeps the checked ones as a
 * comma-separated package list in AppSettings.speedAllowedPackages. setupViews calls loadApps,
 * which runs scanApps on an io thread. scanApps sorts each app against the allowed and disallowed
 * package strings, refills whiteApps and emits the list to show, which onNext hands to the adapter
 * on the main thread. Flipping a switch updates the item's check flag and whiteApps, rewrites the
 * stored list through saveWhiteApps, and posts the item on the "white_app" bus after a short
 * delay.
 */
package com.altavo.xmjsqrj.lbui.tool.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.AppBean
import com.altavo.xmjsqrj.lbui.main.adapter.SpeedAppAdapter
import app.binding.SmartListBinding
import app.storage.AppSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ChooseAppActivityMy : MyBaseActivity<SmartListBinding>(R.layout.activity_applist) {
    /**
     * Backing list for the adapter; each scan result replaces it rather than being merged into it.
     */
    private var allApps = mutableListOf<AppBean>()
    /**
     * Apps currently switched on, in the order saveWhiteApps stores them; switching one on puts it
     * at the front.
     */
    private var whiteApps = mutableListOf<AppBean>()

    /**
     * Built on first access in loadData, with the still-empty allApps; the scan result arrives
     * later through setList.
     */
    private val adapter by lazy {
        SpeedAppAdapter(allApps).apply {
            animationEnable = false
            addChildClickViewIds(R.id.iv_switch)
            setOnItemChildClickListener { _, view, position ->
                if (!DebouncingUtils.isValid(
                        view, 1000
                    )
                ) return@setOnItemChildClickListener
                val item = data[position]
                if (view.id == R.id.iv_switch) {
                    item.check = !item.check
                    // The bus post runs 100 ms later on the UI thread, so the whiteApps update and
                    // the save below have already run.
                    ThreadUtils.runOnUiThreadDelayed({
                        postWhiteApp(item)
                    }, 100)
                    // Removal matches by package name because scanApps puts separate AppBean
                    // objects in whiteApps and in the adapter list, so the clicked item is not
                    // itself in whiteApps.
                    if (item.check) whiteApps.add(
                        0, item
                    )
                    else whiteApps.removeIf {
                        it.packageName == item.packageName
                    }
                }
                // The whole stored list is rewritten from whiteApps on each accepted click.
                saveWhiteApps()
                notifyDataSetChanged()
            }
        }
    }

    override fun loadData() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.titleLayout)
        binding.titleBar.titleText.text = "快捷启动项目"
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick)

        binding.recyclerView.layoutManager = LinearLayoutManager(MyAppLocation.context)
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
        // Both onNext and onError dismiss the loading indicator; scanApps emits exactly once, so a
        // successful scan always reaches onNext.
        showDefaultLoading()
        val observable = ObservableOnSubscribe<MutableList<AppBean>> { emitter ->
            scanApps(emitter)
        }
        // scanApps runs on an io thread, and its result is delivered on the main thread.
        Observable.create(observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<MutableList<AppBean>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(unApps: MutableList<AppBean>) {
                // scanApps fills and emits a list of its own, so the adapter's list changes only
                // here, on the main thread.
                allApps = unApps
                adapter.setList(allApps)
                dismissLoading()
            }

            override fun onError(e: Throwable) {
                dismissLoading()
            }

            override fun onComplete() {}
        })
    }

    private fun scanApps(emitter: ObservableEmitter<MutableList<AppBean>>) {
        val apps  = AppUtils.getAppsInfo()
        // Package lists are comma-separated; wrapping in commas gives exact matches
        val allowArray = "," + AppSettings.speedAllowedPackages + ","
        //屏蔽include
        val disableArray =
            "," + AppSettings.speedDisallowedPackages + "," + AppSettings.init.black_bundle + ",com.altavo.bjjsqrj,"
        val blacks = mutableListOf<AppBean>()
        val found = mutableListOf<AppBean>()
        // Cleared first, so after the scan whiteApps holds exactly the installed non-system apps
        // found in the stored allowed list.
        whiteApps.clear()

        // Each non-system app has one of three outcomes. If it is in the allowed string, it is
        // shown checked and added to whiteApps. If it is in neither string, it is shown unchecked.
        // If it is only in the disallowed string, which also takes AppSettings.init.black_bundle
        // and this app's own package, it is left out. Allowed wins when a package appears in both
        // strings.
        for (app in apps) {
            if (app.isSystem) continue
            // Example: with allowed string ",a.b,c.d,", app "a.b" gives ",a.b," and matches, but
            // app "a" gives ",a," and does not.
            val channelStr = "," + app.packageName + ","
            when {
                allowArray.contains(channelStr) -> {
                    found.add(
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
                    found.add(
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

        // One emission per scan, followed by completion.
        emitter.onNext(found)
        emitter.onComplete()
    }

    private fun saveWhiteApps() {
        val ls = mutableListOf<String>()
        whiteApps.forEach { ls.add(it.packageName) }
        // Joined with commas and no spaces, the same format scanApps wraps in commas and searches.
        AppSettings.speedAllowedPackages = java.lang.String.join(",", ls)
    }


    private fun postWhiteApp(appBean: AppBean) {
        // Subscribers receive the item with its check flag already set to the new state.
        LiveEventBus.get<AppBean>("white_app").post(appBean)
        LogUtils.d("post(appBean)", appBean.toString())
    }
}
