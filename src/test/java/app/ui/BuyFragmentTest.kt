/*
 * Drives the main screen's buy page under Robolectric. After signing in, it finds the WebView of
 * the fragment tagged f1 and calls the page's JavaScript bridge directly with JSON payment
 * requests. It checks the start URL and that a wap request opens the payment screen while an
 * alipay request loads in the page. It also checks how the page's WebViewClient treats other
 * schemes and web links, and that app payments end without a success toast.
 */
package app.ui

import android.os.Looper
import android.webkit.WebView
import app.keys.IntentKeys
import com.alipay.sdk.app.PayTask
import com.altavo.xmjsqrj.helper.model.PaymentResult
import com.altavo.xmjsqrj.lbui.main.activity.MainActivityMy
import com.altavo.xmjsqrj.lbui.tool.activity.HtmlWebActivityMy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppTest
import testing.signIn
import testing.toasts

class BuyFragmentTest : AppTest() {
    /**
     * Read from a system property on each access, so it follows whatever base URL the test run
     * sets.
     */
    private val base get() = System.getProperty("app.baseUrl")
    private lateinit var activity: MainActivityMy
    private lateinit var web: WebView

    private fun open(): String {
        val token = signIn()
        activity = Robolectric.buildActivity(MainActivityMy::class.java).setup().get()
        // ViewPager2 creates pages lazily and tags them f plus the item id, so this waits until
        // the fragment with id 1 exists.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("f1") != null }
        web = (activity.supportFragmentManager.findFragmentByTag("f1") as BuyFragment).binding.webView
        // A second of looper time lets the WebView load its first URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return token
    }

    /**
     * Builds the JSON the page would pass to androidPay; only cate, payType and url vary, while
     * refer and title stay empty.
     */
    private fun pay(cate: String, payType: String = "alipay", url: String = "${base}h5/pay") =
        (shadowOf(web).getJavascriptInterface("AndroidAliPay") as BuyFragment.AliPayBridge)
            .androidPay("""{"payType":"$payType","refer":"","cate":"$cate","url":"$url","title":""}""")

    @Test
    fun pageIsInitsShopWithTheToken() {
        val token = open()
        assertEquals("${base}h5/buy?token=$token&oem=baijing_vivo", shadowOf(web).lastLoadedUrl)
    }

    @Test
    @Suppress("DEPRECATION")
    fun bridgeRoutesWapToThePayPageAndAlipayIntoThePage() {
        open()
        for (payType in listOf("alipay", "wxpay")) {
            pay("wap", payType)
            // nextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only its own start.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(HtmlWebActivityMy::class.java.name, intent.component!!.className)
            val result = intent.getSerializableExtra(IntentKeys.WEB_KEY) as PaymentResult
            assertEquals(listOf("会员支付", "${base}h5/pay", payType), listOf(result.title, result.url, result.payType))
        }

        pay("alipay", url = "${base}h5/alipay")
        // The new URL only shows once the main looper has run its pending work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("${base}h5/alipay", shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient as BuyFragment.PayWebViewClient
        // Other schemes are not loaded; web links load in the page, as the stand-in SDK takes none over.
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startApp"))
        assertEquals("${base}h5/alipay", shadowOf(web).lastLoadedUrl)
        assertTrue(client.shouldOverrideUrlLoading(web, "${base}h5/return"))
        assertEquals("${base}h5/return", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun appPaymentGoesThroughAlipayAndIsNeverPaid() {
        open()
        pay("app", url = "app_id=1&biz_content=order")
        idleUntil { "支付取消" in toasts() }

        // Sets the status PayTask returns on its next call; without it, the first payment above
        // ended in the cancel toast.
        PayTask.setNextResultStatusForTest("4000")
        pay("app", url = "app_id=1&biz_content=order")
        idleUntil { "支付失败" in toasts() }
        // Checked across the collected toasts, so neither run may have shown the success text.
        assertTrue("支付成功" !in toasts())
    }
}
