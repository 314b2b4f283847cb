/*
 * Holds two icons and two layouts of a mode dialog, and offers static bind methods that attach a
 * binding to an already inflated dialog_mode view tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altavo.bjjsqrj.R;

public abstract class DialogModeBinding extends ViewDataBinding {

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final RelativeLayout firstLayout;

    public final RelativeLayout secondLayout;

    protected DialogModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView firstIcon, ImageView secondIcon, RelativeLayout firstLayout,
            RelativeLayout secondLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    /**
     * Passes the default DataBindingComponent, so callers need not supply one.
     */
    public static DialogModeBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with the dialog_mode layout id and casts the result to
     * this type; the view should be the root of that layout.
     */
    @Deprecated
    public static DialogModeBinding bindWithComponent(View view, Object component) {
        return (DialogModeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_mode);
    }
}
