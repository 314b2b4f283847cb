package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * A WebView under an included title bar, whose views are reached through titleBar.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    public final WebView webHtmlNotice;

    public final TitleBarBinding titleBar;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView webHtmlNotice, TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webHtmlNotice = webHtmlNotice;
        this.titleBar = titleBar;
    }
}
