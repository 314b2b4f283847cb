/*
 * Binds a five-slot layout: the root LinearLayout at 0, the included view_title at 1 and three
 * views by id at 2 to 4, exposed as closeIcon, privacyText and logoutButton. The title binding is
 * a contained child, and each of invalidateAll, hasPendingBindings and executeBindings passes on
 * to it. No expressions are bound here, so this binding's own work is clearing its dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.bjjsqrj.R;

/**
 * Binds activity_logout, the account cancellation screen, under the included title bar.
 */
public class ActivityLogoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, matching the count given to mapBindings: the root, the include and the three
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_yinsi, 3);
        sViewsWithIds.put(R.id.tv_logoff, 4);
    }
    public final TitleBarBinding titleBar;
    public final android.widget.ImageView closeIcon;
    public final android.widget.TextView privacyText;
    public final android.widget.TextView logoutButton;
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityLogoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.closeIcon = (android.widget.ImageView) bindings[2];
        this.privacyText = (android.widget.TextView) bindings[3];
        this.logoutButton = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers titleBar as a child; it must follow the field assignment, because the final
        // invalidateAll calls into titleBar.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state is checked outside the lock, so pending work in either one
        // makes the screen pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
}
