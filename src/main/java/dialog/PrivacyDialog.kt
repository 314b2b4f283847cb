/*
 * Shows the consent dialog, whose body text gets clickable links on the two bracketed agreement
 * titles. initView wires both buttons, registers the titles in redTags and replaces the text with
 * the spanned copy from highlightLinks. LinkMovementMethod lets the spans receive taps. Each
 * PrivacyLinkSpan opens the matching web page. Confirm stores consent and announces it, while
 * close exits the app.
 */
package dialog

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.binding.PrivacyBinding
import app.storage.AppSettings
import app.ui2.BaseBindingDialogFragment
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.altavo.bjjsqrj.R
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.helper.model.WebInfo
import com.altavo.xmjsqrj.lbui.tool.activity.UrlWebActivityMy

class PrivacyDialog : BaseBindingDialogFragment<PrivacyBinding>() {

    private var redTags: ArrayList<String> = arrayListOf<String>()

    @SuppressLint("NonConstantResourceId")
    private val clickListener = View.OnClickListener { v -> handleClick(v) }

    // 高亮关键字组成
    private fun highlightLinks(sourceString: String, redTag: List<String>): CharSequence {
        // Empty text comes back as "" with no spans.
        if (TextUtils.isEmpty(sourceString)) {
            return ""
        }
        val builder = SpannableStringBuilder(sourceString)
        for (s in redTag) {
            val textLength = sourceString.length
            // Every start index is tried, so each occurrence of a title gets its own span; a title
            // that appears twice is linked twice.
            for (index in 0 until textLength) {
                if (sourceString.regionMatches(index, s, 0, s.length)) {
                    // 创建可点击的 Span
                    val clickableSpan = PrivacyLinkSpan(s, this)
                    // 设置 ClickableSpan
                    builder.setSpan(clickableSpan, index, index + s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
        }
        return builder
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                // Closing without consent ends the whole app, not just this dialog.
                AppUtils.exitApp()
                dismissAllowingStateLoss()
            }

            R.id.tv_dialog_confirm -> {
                // Consent is stored before anything is announced, so listeners that react to the
                // bus event already see it saved.
                AppSettings.setAgreed(true)
                // MyAppLocation.prepare runs only in the main process.
                if (ProcessUtils.isMainProcess()) {
                    MyAppLocation.prepare()
                }
                // Subscribers to the "agreement" key receive true once consent is recorded.
                LiveEventBus.get<Boolean>("agreement").post(true)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initView() {
        binding.closeButton.setOnClickListener(clickListener)
        binding.confirmButton.setOnClickListener(clickListener)
        redTags.add("《用户协议》")
        redTags.add("《隐私政策》")
        binding.contentText.text = highlightLinks(binding.contentText.text.toString(), redTags)
        // 使得ClickableSpan中的事件可以响应
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getLayoutId(): Int = R.layout.dialog_privacy

    // 自定义的 ClickableSpan 子类
    class PrivacyLinkSpan(private val linkText: String, private val owner: PrivacyDialog) : ClickableSpan() {
        override fun onClick(view: View) {
            // 快速点击
            if (!DebouncingUtils.isValid(view, 1000L)) return
            // The page is chosen by substring: a tag containing 用户 opens the user agreement, one
            // containing 隐私 opens the privacy policy, and any other tag does nothing.
            if (linkText.contains("用户")) {
                UrlWebActivityMy.start(owner.requireActivity(), WebInfo("用户协议", "https://legal.example/static/app/register.html"))
            } else if (linkText.contains("隐私")) {
                UrlWebActivityMy.start(owner.requireActivity(), WebInfo("隐私政策", "https://legal.example/static/app/privacy.html"))
            }
        }

        // 移除默认的下划线效果
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            // Link text takes its colour from a resource, and the underline is switched off after
            // the default drawing state is applied.
            textPaint.color = owner.resources.getColor(R.color.color_3498ff)
            textPaint.isUnderlineText = false
        }
    }
}
