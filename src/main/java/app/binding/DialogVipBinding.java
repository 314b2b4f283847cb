/*
 * Binds the VIP dialog straight to ViewDataBinding, with no abstract base, and buyButton is its
 * only public view. The constructor maps a two-slot array, with the root at 0 and the iv_go_vip
 * view at 1 by id, and tags the root with this binding. It then schedules one pass that only
 * clears the dirty flag. The static bind methods fetch or create this binding for a view already
 * inflated from dialog_vip.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.bjjsqrj.R;

/**
 * Binds dialog_vip, the popup with the buy button.
 */
public class DialogVipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_go_vip, 1);
    }
    public final android.widget.TextView buyButton;
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogVipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the layout observes no variables, so no property
        // listeners are registered.
        super(bindingComponent, root, 0);
        this.buyButton = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Binds with the app's default component.
     */
    public static DialogVipBinding bind(View view) {
        // getDefaultComponent returns whatever component was set on DataBindingUtil, which is null
        // if none was set.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVipBinding bindWithComponent(View view, Object component) {
        // Looks the binding up by R.layout.dialog_vip, so the view should be inflated from that
        // layout.
        return (DialogVipBinding)ViewDataBinding.bind(component, view, R.layout.dialog_vip);
    }
}
