/*
 * Shows an AppBean's name in an app row. setApp and invalidateAll mark dirtyFlags and request a
 * rebind. executeBindings takes and clears the flags under the lock and rewrites the name text
 * when either bit is set. Only the name is bound; the icon and switch views are exposed to callers
 * with no binding here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.altavo.bjjsqrj.R;
import com.altavo.xmjsqrj.helper.model.AppBean;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLRelativeLayout;

public class AppItemBindingImpl extends AppItemBinding {

    private static final IncludedLayouts mIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1, the name view, is not listed because it is located through its layout tag.
        sViewsWithIds.put(R.id.app_img, 2);
        sViewsWithIds.put(R.id.iv_switch, 3);
    }

    private final BLRelativeLayout rootLayout;

    // bit 0: app changed, bit 1: full invalidation
    private long dirtyFlags = -1L;

    public AppItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, mIncludedLayouts, sViewsWithIds));
    }

    private AppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (BLImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (BLRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The name view carries a bound expression, so the tag that located it is cleared here
        // too.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setApp(AppBean app) {
        this.app = app;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id handed to property-change listeners for the app value.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppBean app = this.app;
        java.lang.String appName = null;

        // 0x3 matches either the app bit (0x1) or full invalidation (0x2). With a null app the
        // name is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (app != null) {
                appName = app.getName();
            }
            TextViewBindingAdapter.setText(this.nameText, appName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
