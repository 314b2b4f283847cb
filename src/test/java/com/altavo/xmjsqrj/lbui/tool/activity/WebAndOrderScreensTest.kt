/*
 * Robolectric tests for the web-view screens and the order list. payPage builds HtmlWebActivityMy
 * from a PaymentResult whose page is on the server's base URL. The tests call the screen's
 * WebViewClient directly, then use Robolectric's shadows of WebView, PackageManager and the
 * activity to see what was loaded, which headers were sent and which outside intents were started.
 * The order tests sign in and, in one case, add an order on ApiServer. They then open the order
 * screen from the "我的" tab and read the first row's texts once the adapter has bound it.
 */
package com.altavo.xmjsqrj.lbui.tool.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.widget.TextView
import app.keys.IntentKeys
import com.altavo.xmjsqrj.helper.model.PaymentResult
import com.altavo.xmjsqrj.helper.model.WebInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import testing.AppTest
import testing.accountId
import testing.open
import testing.openMine
import testing.signIn
import testing.toasts

@Suppress("DEPRECATION")
class WebAndOrderScreensTest : AppTest() {
    /**
     * Read again on each use from the app.baseUrl system property. URLs are built as
     * "${base}h5/...", so the value must end with a slash.
     */
    private val base get() = System.getProperty("app.baseUrl")
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * refer is the second PaymentResult argument, and it is the value that later in-page loads
     * must send as the Referer header. An empty string means no header.
     */
    private fun payPage(refer: String) = Robolectric.buildActivity(
        HtmlWebActivityMy::class.java,
        Intent(app, HtmlWebActivityMy::class.java)
            .putExtra(IntentKeys.WEB_KEY, PaymentResult("wxpay", refer, "wap", "${base}h5/pay", "会员支付"))
    ).setup().get()

    @Test
    fun payPageHandsPayLinksToTheirAppsAndReloadsOthersWithTheReferer() {
        val page = payPage("https://shop.example/")
        val web = shadowOf(page.binding.webHtmlNotice)
        assertEquals("会员支付", page.binding.titleBar.titleText.text.toString())
        assertEquals("${base}h5/pay", web.lastLoadedUrl)
        val client = web.webViewClient
        val view = page.binding.webHtmlNotice

        assertFalse(client.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"))
        assertEquals("请安装微信客户端", toasts().last())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"))
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(page).nextStartedActivity.dataString)

        client.shouldOverrideUrlLoading(view, "alipays://platformapi/startApp?appId=1")
        assertNull(shadowOf(page).nextStartedActivity)
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.AlipayLogin")
        shadowOf(app.packageManager).addActivityIfNotPresent(alipay)
        shadowOf(app.packageManager).addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("alipays")
        })
        client.shouldOverrideUrlLoading(view, "alipays://platformapi/startApp?appId=1")
        assertEquals("alipays://platformapi/startApp?appId=1", shadowOf(page).nextStartedActivity.dataString)

        // A page on the base URL is loaded in the same WebView (true), and the only extra header
        // is the Referer given to payPage.
        assertTrue(client.shouldOverrideUrlLoading(view, "${base}h5/next"))
        assertEquals("${base}h5/next", web.lastLoadedUrl)
        assertEquals(mapOf("Referer" to "https://shop.example/"), web.lastAdditionalHttpHeaders)

        // With an empty refer, the page still loads but no additional headers are sent (null or
        // empty).
        val plain = payPage("")
        plain.binding.webHtmlNotice.webViewClient.shouldOverrideUrlLoading(plain.binding.webHtmlNotice, "${base}h5/next")
        assertEquals("${base}h5/next", shadowOf(plain.binding.webHtmlNotice).lastLoadedUrl)
        assertTrue(shadowOf(plain.binding.webHtmlNotice).lastAdditionalHttpHeaders.isNullOrEmpty())
    }

    @Test
    fun webPageShowsItsInfoAndBackGoesBackInThePageThenCloses() {
        val page = Robolectric.buildActivity(
            UrlWebActivityMy::class.java,
            Intent(app, UrlWebActivityMy::class.java).putExtra(IntentKeys.WEB_INFO_KEY, WebInfo("用户协议", "${base}h5/agreement"))
        ).setup().get()
        val view = page.binding.webHtmlNotice
        assertEquals("用户协议", page.binding.titleBar.titleText.text.toString())
        assertEquals("${base}h5/agreement", shadowOf(view).lastLoadedUrl)

        // The info page also loads followed links itself, in its own WebView.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "${base}h5/next"))
        assertEquals("${base}h5/next", shadowOf(view).lastLoadedUrl)
        // The shadow keeps no history of its own: the two pages are what the user went through.
        shadowOf(view).pushEntryToHistory("${base}h5/agreement")
        shadowOf(view).pushEntryToHistory("${base}h5/next")
        // With two history entries, the first back tap calls goBack once and keeps the screen
        // open. The second tap finishes the screen.
        page.binding.titleBar.backIcon.performClick()
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(page.isFinishing)
        page.binding.titleBar.backIcon.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun ordersListTheAccountsOrders() {
        signIn()
        ApiServer.addOrder(accountId(), "月卡会员", 30.0, "支付宝")
        val (main, mine) = openMine()
        val orders = open(main, mine.binding.orderLayout) as LbOrderActivity
        val list = orders.binding.recyclerView
        // The wait covers two conditions: the adapter must hold the one order, and the
        // RecyclerView must have laid out a holder for position 0. The list only arrives after the
        // server answers.
        idleUntil { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val texts = texts(row)
        // The row's TextViews are flattened depth-first. The first four are expected to be the
        // name twice, the price as Double.toString gives 30.0, and the payment method. The fifth
        // must be a time shaped like yyyy-MM-dd HH:mm:ss.
        assertEquals(listOf("月卡会员", "月卡会员", "30.0", "支付宝"), texts.take(4))
        assertTrue(texts[4].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
    }

    @Test
    fun noOrdersSaysNoRecords() {
        signIn()
        val (main, mine) = openMine()
        val orders = open(main, mine.binding.orderLayout) as LbOrderActivity
        // The empty case is detected from the "暂无记录" toast, not from a view. The adapter stays at
        // zero items.
        idleUntil { "暂无记录" in toasts() }
        assertEquals(0, orders.binding.recyclerView.adapter!!.itemCount)
    }

    /**
     * A TextView yields its text, and a ViewGroup yields its children's texts in index order. Any
     * other view yields nothing, and visibility is not checked.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
