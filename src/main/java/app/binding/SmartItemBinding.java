package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.altavo.xmjsqrj.helper.model.AppBean;

/**
 * Base for a row of the smart-speed app list. The bound app lives in the protected field below;
 * its name is shown by the subclass.
 */
public abstract class SmartItemBinding extends ViewDataBinding {

    public final ImageView appImg;

    protected AppBean app;

    protected SmartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView appImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appImg = appImg;
    }

    public AppBean getApp() {
        return app;
    }

    /**
     * Stores the app and schedules a rebind. Null is accepted and binds a null name.
     */
    public abstract void setApp(AppBean app);
}
