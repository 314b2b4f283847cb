/*
 * Binds one row of the smart-speed list. The icon view goes to SmartItemBinding as appImg, and the
 * name TextView is kept here and filled from the row's AppBean. setApp stores the app, sets the
 * app bit and schedules a rebind. executeBindings takes and clears all bits under the lock and
 * writes the name when either bit is set. The icon is not bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.altavo.bjjsqrj.R;
import com.altavo.xmjsqrj.helper.model.AppBean;

public class ItemSmartBinding extends SmartItemBinding {

    private static final IncludedLayouts mIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The name text takes slot 1 through its binding tag, the icon slot 2 by id.
        sViewsWithIds.put(R.id.app_img, 2);
    }

    private final RelativeLayout rootLayout;

    private final TextView nameText;

    // bit 0: app changed, bit 1: full invalidation
    private long dirtyFlags = -1L;

    public ItemSmartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, mIncludedLayouts, sViewsWithIds));
    }

    private ItemSmartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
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
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setApp arriving during this
            // pass sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppBean app = this.app;
        java.lang.String appName = null;

        // Example: if setApp runs before the first pass, the flags go from 0x2 to 0x3; 0x3 & 0x3
        // is non-zero, so the name is written, and a null app writes null.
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
