/*
 * Shows a web page described by a PaymentResult passed in the launching Intent, and routes the
 * page's navigations. Launcher.start stores the PaymentResult under IntentKeys.WEB_KEY. loadData
 * reads it back, sets the title, configures the WebView and loads its url. The WebViewClient sends
 * payment-app scheme URLs to an outside activity when a handler exists. It reloads other URLs
 * inside the WebView, adding a Referer header when the PaymentResult has a refer value.
 */
package com.altavo.xmjsqrj.lbui.tool.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.PaymentResult
import app.keys.IntentKeys
import app.binding.ActivityWebBinding

class HtmlWebActivityMy : MyBaseActivity<ActivityWebBinding>(R.layout.activity_web) {
    private var paymentResult: PaymentResult? = null

    override fun loadData() {
        // loadData needs a non-null PaymentResult with a non-null url; the cast here and the !!
        // below throw if either is missing.
        paymentResult = intent.getSerializableExtra(IntentKeys.WEB_KEY) as PaymentResult
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.titleLayout)
        binding.titleBar.titleText.text = paymentResult!!.title
        binding.titleBar.backIcon.setOnClickListener(backClickListener)

        configureWebSettings()

        binding.webHtmlNotice.loadUrl(paymentResult!!.url!!)
        binding.webHtmlNotice.webViewClient = object : WebViewClient() {

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                // URLs are matched by substring anywhere in the string. For this scheme, the
                // intent starts only if isAlipayInstalled finds a handler, and either way the
                // method falls through to the default return value.
                if (url.contains("alipays://platformapi")) {
                    if (isAlipayInstalled(this@HtmlWebActivityMy)) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                } else if (url.contains("weixin://wap/pay?")) {
                    if (isWeChatInstalled(this@HtmlWebActivityMy)) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    } else {
                        ToastUtils.showShort("请安装微信客户端")
                        return false
                    }
                } else {
                    // When refer is non-empty, the URL is loaded again with that value as the
                    // Referer header. Returning true then stops the WebView's own load of the same
                    // URL.
                    if (ObjectUtils.isNotEmpty(paymentResult!!.refer)) {
                        val extraHeaders: MutableMap<String, String> = HashMap()
                        extraHeaders["Referer"] = paymentResult!!.refer
                        view.loadUrl(url, extraHeaders)
                        return true
                    } else {
                        view.loadUrl(url)
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    private fun configureWebSettings() {
        val webSettings = binding.webHtmlNotice.getSettings()

        // Enable JavaScript
        webSettings.javaScriptEnabled = true

        // Enable file access
        webSettings.setAllowFileAccess(true)

        // Enable wide viewport
        webSettings.setUseWideViewPort(true)

        // Enable overview mode
        webSettings.setLoadWithOverviewMode(true)

        // Enable DOM storage API
        webSettings.domStorageEnabled = true

        // Append an app marker to the user agent
        var userAgent = webSettings.userAgentString
        // The marker is appended directly to the stock user agent, with no space in between.
        userAgent += "(MDAPP)"
        webSettings.setUserAgentString(userAgent)

        // Enable image loading
        binding.webHtmlNotice.getSettings().loadsImagesAutomatically = true

        // Mixed content in compatibility mode
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Enable image loading
        binding.webHtmlNotice.getSettings().loadsImagesAutomatically = true
    }

    @SuppressLint("NonConstantResourceId")
    private val backClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.iv_title_back -> finish()
        }
    }

    override fun setupViews() {
    }

    fun isAlipayInstalled(context: Context): Boolean {
        // Checks whether any activity can handle a VIEW intent for this scheme, instead of looking
        // for a package by name.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    fun isWeChatInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        // Goes through every installed package and compares names exactly; flag 0 asks for no
        // extra package details.
        val packages = packageManager.getInstalledPackages(0)
        for (i in packages.indices) {
            val packName = packages[i].packageName
            if (packName == "com.tencent.mm") {
                return true
            }
        }
        return false
    }

    companion object Launcher {
        /**
         * web may be null here, but loadData throws when the extra it reads is null.
         */
        fun start(activity: Activity, web: PaymentResult?) {
            val intent = Intent(activity, HtmlWebActivityMy::class.java)
            intent.putExtra(IntentKeys.WEB_KEY, web)
            activity.startActivity(intent)
        }
    }
}
