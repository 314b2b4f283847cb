/*
 * Exposes the switch-line dialog's two text views as final fields, which DialogSwitchLineBinding
 * fills close first, then confirm.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The switch-line dialog: a confirm and a close button.
 */
public abstract class SwitchLineBinding extends ViewDataBinding {

    public final TextView closeButton;

    public final TextView confirmButton;

    protected SwitchLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView closeButton, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }
}
