/*
 * Holds the views of the bind-email screen together with the binding of the included title bar, so
 * callers reach the title's own views through titleBar. The constructor only forwards to
 * ViewDataBinding and stores each reference.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public abstract class BindEmailBinding extends ViewDataBinding {

    public final ImageView moreIcon;

    public final BLRelativeLayout bindLayout;

    public final BLTextView emailText;

    public final TitleBarBinding titleBar;

    protected BindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView moreIcon, BLRelativeLayout bindLayout, BLTextView emailText,
            TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreIcon = moreIcon;
        this.bindLayout = bindLayout;
        this.emailText = emailText;
        this.titleBar = titleBar;
    }
}
