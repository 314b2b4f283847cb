/*
 * Exposes the privacy dialog's three text views as final fields; DialogPrivacyBinding fills them
 * in close, confirm, content order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The privacy consent dialog: the agreement text and its two answers.
 */
public abstract class PrivacyBinding extends ViewDataBinding {

    public final TextView closeButton;

    public final TextView confirmButton;

    public final TextView contentText;

    /**
     * DialogPrivacyBinding passes 0 as the local field count, since it observes no variables.
     */
    protected PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView closeButton, TextView confirmButton, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
    }
}
