/*
 * Keeps one WebView in a final field, set once through the protected constructor, which hands the
 * component, root and field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * The purchase page, a single WebView.
 */
public abstract class BuyBinding extends ViewDataBinding {

    public final WebView webView;

    protected BuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
