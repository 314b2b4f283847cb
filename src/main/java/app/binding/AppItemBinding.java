/*
 * Holds the icon, switch and name views of one app row, plus the AppBean last given to setApp; a
 * subclass supplies the views and fills in the text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.altavo.xmjsqrj.helper.model.AppBean;
import com.noober.background.view.BLImageView;

public abstract class AppItemBinding extends ViewDataBinding {

    public final ImageView appIcon;

    public final BLImageView switchIcon;

    public final TextView nameText;

    /**
     * May be null, in which case the subclass shows no name.
     */
    protected AppBean app;

    protected AppItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView appIcon, BLImageView switchIcon, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.switchIcon = switchIcon;
        this.nameText = nameText;
    }

    public abstract void setApp(AppBean app);
}
