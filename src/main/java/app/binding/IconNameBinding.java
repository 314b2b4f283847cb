/*
 * Exposes an icon and a name TextView as fields with no data variable; the constructor only
 * forwards to ViewDataBinding and stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconNameBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView nameText;

    protected IconNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
    }
}
