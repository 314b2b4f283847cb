/*
 * Hosts the membership-purchase H5 page in a WebView and bridges its JavaScript payment calls to
 * native code. initData configures the WebView and registers AliPayBridge as "AndroidAliPay", then
 * loads the page after a one-second delay. When the page calls androidPay with JSON, the bridge
 * parses it into a PaymentResult and, by cate, opens HtmlWebActivityMy, starts an Alipay app
 * payment through AliPayHelper, or loads the payment URL in this same WebView. In that last case
 * PayWebViewClient passes each http(s) navigation to the Alipay SDK's URL interceptor and loads
 * the returnUrl it reports back into the WebView on the UI thread.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.util.H5PayResultModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.helper.model.PaymentResult
import com.altavo.xmjsqrj.lbui.tool.activity.HtmlWebActivityMy
import app.ui2.BaseBindingFragment
import app.binding.BuyBinding
import app.storage.AppSettings
import app.pay.AliPayHelper

/**
 * 功能：套餐
 */
class BuyFragment : BaseBindingFragment<BuyBinding>(R.layout.fragment_buy) {

    companion object {
        /**
         * Arguments are an empty Bundle; the fragment reads nothing from them.
         */
        fun newInstance(): BuyFragment {
            val args = Bundle()
            val fragment = BuyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var webUrl: String = ""

    //加载URL
    private fun loadWebUrl() {
        val stringBuilder = StringBuilder()
        stringBuilder.append(AppSettings.init.webH5)
        // The session token and a fixed oem value go into the query string, so the H5 page
        // receives the signed-in session on its first request.
        stringBuilder.append("?token=${AppSettings.session}&oem=baijing_vivo")
        val url = stringBuilder.toString()
        if (url.isEmpty().not()) {
            webUrl = url
        }
        loadUrl()
    }

    private fun setupWebView() {
        val settings = binding.webView.settings
        // JavaScript must stay enabled or the page cannot reach the AndroidAliPay bridge
        // registered below.
        settings.javaScriptEnabled = true //设置WebView属性，运行执行js脚本
        settings.allowFileAccess = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.userAgentString = settings.userAgentString + "(MDAPP)"
        // Together with the clear calls below, each load fetches the page fresh rather than
        // reusing cached content or form data.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE // 禁止使用缓存
        binding.webView.settings.loadsImagesAutomatically = true // 加载图片
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.clearCache(true)
        binding.webView.addJavascriptInterface(AliPayBridge(), "AndroidAliPay")
        // Only the first ACTION_DOWN of the back key (repeatCount 0) is consumed, and only while
        // the WebView has history; otherwise false lets the host handle back.
        binding.webView.setOnKeyListener { view, i, keyEvent -> //监听返回键
            if (keyEvent.action == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
                if (keyEvent.repeatCount == 0) {
                    if (binding.webView != null && binding.webView.canGoBack()) {
                        binding.webView.goBack()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
    }

    //加载URL
    private fun loadUrl() {
        // 不输出 token
        LogUtils.d("套餐购买连接：" + webUrl.substringBefore("?token="))
        binding.webView.loadUrl(webUrl)
    }

    override fun initView() {
    }

    override fun initData() {
        setupWebView()
        binding.webView.setBackgroundColor(0) //背景透明
        // The page URL is built and loaded 1000 ms after setup, on the UI thread.
        ThreadUtils.runOnUiThreadDelayed({ loadWebUrl() }, 1000)
    }

    //Bridge with webview page js function call android pay()
    inner class AliPayBridge {
        @JavascriptInterface
        fun androidPay(msg: String) {
            // Methods annotated with @JavascriptInterface run on a WebView background thread, so
            // anything that touches the WebView from here must be posted to the UI thread, as
            // loadPayUrl does.
            val payment: PaymentResult = Gson().fromJson(msg, PaymentResult::class.java)
            LogUtils.d(payment.toString())
            // The title is overwritten after parsing, so the page cannot set it.
            payment.title = "会员支付"
            // A cate other than "wap", "app" or "alipay" does nothing beyond logging.
            when (payment.cate) {
                "wap" -> {
                    if (payment.payType == "alipay") {
                        HtmlWebActivityMy.start(ActivityUtils.getTopActivity(), payment)
                    } else {
                        HtmlWebActivityMy.start(ActivityUtils.getTopActivity(), payment)
                    }
                }
                "app" -> { //app支付
                    startAliPay(payment.url)
                }
                "alipay" -> { //支付宝 H5
                    loadPayUrl(payment.url)
                }
            }
            LogUtils.d("test", payment.toString())
        }
    }

    //支付宝返回码
    private fun onAliPayResult(resultStatus: String?, result: String?, memo: String?) {
        // "9000" shows the success toast and "6001" the cancel toast; any other status, including
        // null, shows the failure toast.
        if (resultStatus == "9000") {
            ToastUtils.showShort("支付成功")
        } else if (resultStatus == "6001") {
            ToastUtils.showShort("支付取消")
        } else {
            ToastUtils.showShort("支付失败")
        }
    }

    //支付宝 APP 支付
    private fun startAliPay(urlLink: String) {
        // urlLink is passed as the order info string, not loaded as a page; the result comes back
        // through onAliPayResult.
        val payParam = AliPayHelper.Builder(ActivityUtils.getTopActivity())
        payParam.setOrderInfo(urlLink)
        payParam.setCallback { resultStatus, result, memo -> onAliPayResult(resultStatus, result, memo) }
        payParam.setShowLoading(true)
        payParam.pay()
    }

    private fun loadPayUrl(urlLink: String) {
        LogUtils.d("ssssssssss", urlLink)
        ThreadUtils.runOnUiThread { loadUrlInWebView(urlLink) }
    }

    private fun loadUrlInWebView(urlLink: String) {
        // This replaces the WebView's client for good, so every later navigation, including the
        // purchase page's own, goes through PayWebViewClient.
        binding.webView.webViewClient = PayWebViewClient(urlLink)
        binding.webView.loadUrl(urlLink)
    }

    class PayWebViewClient(urlLink: String) : WebViewClient() {
        companion object {
            private fun loadReturnUrl(mWebView: WebView, result: String) {
                mWebView.loadUrl(result)
            }

            // 支付结果的 returnUrl 在主线程中加载
            private fun onPayResult(mWebView: WebView, model: H5PayResultModel) {
                val result = model.returnUrl
                // An empty or null returnUrl leaves the current page in place.
                if (!TextUtils.isEmpty(result)) {
                    ActivityUtils.getTopActivity().runOnUiThread { loadReturnUrl(mWebView, result) }
                }
            }
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Any URL without an http prefix is swallowed: returning true without loading it means
            // the WebView ignores it.
            if (!(url.startsWith("http") or url.startsWith("https"))) {
                return true
            }

            val pay = PayTask(ActivityUtils.getTopActivity())
            // payInterceptorWithUrl returns true when the SDK takes over the URL; its result then
            // arrives in onPayResult.
            val isIntercepted = pay.payInterceptorWithUrl(url, true) { model ->
                onPayResult(view, model)
            }

            if (!isIntercepted) {
                view.loadUrl(url)
            }
            // Returning true in every case keeps the WebView from loading on its own; the page is
            // loaded either by the SDK or by the explicit loadUrl above.
            return true
        }
    }
}
