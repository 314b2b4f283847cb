/*
 * Exposes the title bar's container, back icon and title text, so layouts that include view_title
 * can reach them through their titleBar field. The constructor forwards to ViewDataBinding and
 * stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

    public final ConstraintLayout titleLayout;

    public final ImageView backIcon;

    public final TextView titleText;

    protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout titleLayout, ImageView backIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.backIcon = backIcon;
        this.titleText = titleText;
    }
}
