/*
 * Exposes a dialog's background image and close icon as fields with no data variable; the
 * constructor forwards to ViewDataBinding and stores both views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogCloseBinding extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final ImageView closeIcon;

    protected DialogCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backgroundImage, ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.closeIcon = closeIcon;
    }
}
