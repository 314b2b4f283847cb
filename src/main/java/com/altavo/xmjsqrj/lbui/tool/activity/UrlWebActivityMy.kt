/*
 * Shows a web page in a WebView. start puts a WebInfo into the intent; loadData reads it back,
 * shows its title in the title bar, configures the WebView and loads content as a URL when it is
 * not null. Links with http or https schemes load in the same WebView, other schemes go to the
 * system through a VIEW intent, and the activity title follows the page title. The back icon
 * passes the WebView to goBackOrFinish.
 */
package com.altavo.xmjsqrj.lbui.tool.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivityWebBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyBaseActivity
import com.altavo.xmjsqrj.helper.model.WebInfo
import app.keys.IntentKeys

class UrlWebActivityMy : MyBaseActivity<ActivityWebBinding>(R.layout.activity_web) {
    private var webInfo: WebInfo? = null
    companion object {
        /**
         * loadData reads this extra back with getSerializableExtra under the same key, so WebInfo
         * must be Serializable.
         */
        fun start(activity: Activity, web: WebInfo) {
            val intent = Intent(activity, UrlWebActivityMy::class.java)
            intent.putExtra(IntentKeys.WEB_INFO_KEY, web)
            activity.startActivity(intent)
        }
    }

    @SuppressLint("NonConstantResourceId")
    private val backClickListener = View.OnClickListener { v -> onTitleBackClick(v) }

    private fun onTitleBackClick(v: View) {
        // Only the view with id iv_title_back triggers navigation; other views using this listener
        // are ignored.
        if (v.id == R.id.iv_title_back) {
            goBackOrFinish(binding.webHtmlNotice)
        }
    }

    private fun setupWebView() {
        binding.webHtmlNotice.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Sets the activity title, not the title bar text, and skips pages whose title is
                // empty or exactly Title.
                if (ObjectUtils.isNotEmpty(view.title) && view.title != "Title") {
                    title = view.title
                }
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // True tells the WebView the URL was handled here; if loading or starting an
                // activity throws, for example when no app handles the scheme, false lets the
                // WebView load it itself.
                return try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url)
                    } else {
                        // 否则使用系统解析
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        startActivity(intent)
                    }
                    true
                } catch (e: Exception) {
                    false
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError,
            ) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel()
            }
        }
        with(binding.webHtmlNotice.settings) {
            javaScriptEnabled = true
            // 设置可以访问文件
            allowFileAccess = true
            // 自适应屏幕
            useWideViewPort = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            // 设置为使用网络图片
            blockNetworkImage = false
            // 设置自适应宽度
            useWideViewPort = true
            // 设置支持缩放
            builtInZoomControls = true
            // 不显示缩放按钮
            displayZoomControls = false
            // 设置加载模式
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            userAgentString = userAgentString + "(MDAPP)"
            binding.webHtmlNotice.settings.loadsImagesAutomatically = true
        }


    }

    override fun setupViews() {

    }

    override fun loadData() {
        // Throws if the extra is missing or not a WebInfo, so this activity must be opened through
        // start; webInfo is non-null afterwards.
        webInfo = intent.getSerializableExtra(IntentKeys.WEB_INFO_KEY) as WebInfo
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar.titleLayout)
        binding.titleBar.titleText.text = webInfo!!.title
        binding.titleBar.backIcon.setOnClickListener(backClickListener)
        setupWebView()
        webInfo!!.content?.let {
            binding.webHtmlNotice.loadUrl(it)
        }
    }
}
