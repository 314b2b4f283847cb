/*
 * Declares the view references and the bound InitBean slot for the about-us screen. A subclass
 * supplies the views and implements setInfo. The constructor only forwards the binding component,
 * root view and observable-field count to ViewDataBinding, then stores each view; it does no
 * lookup of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.altavo.xmjsqrj.helper.model.InitBean;
import com.noober.background.view.BLRelativeLayout;

public abstract class AboutUsBinding extends ViewDataBinding {

    public final LinearLayout nameLayout;

    public final BLRelativeLayout workLayout;

    public final BLRelativeLayout emailLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView emailText;

    public final TextView workText;

    public final TitleBarBinding titleBar;

    /**
     * Last value passed to setInfo, which may be null; the subclass reads it when it writes the
     * text views.
     */
    protected InitBean info;

    protected AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout nameLayout, BLRelativeLayout workLayout, BLRelativeLayout emailLayout,
            ImageView leftIcon, ImageView rightIcon, TextView emailText, TextView workText,
            TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameLayout = nameLayout;
        this.workLayout = workLayout;
        this.emailLayout = emailLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.emailText = emailText;
        this.workText = workText;
        this.titleBar = titleBar;
    }

    public abstract void setInfo(InitBean info);
}
