/*
 * Maps an icon-and-name layout into three slots (root at 0, icon at 1, name at 2) and hands the
 * two views to the parent. With no bound values, dirtyFlags just records a pending pass:
 * invalidateAll sets it to 0x1 and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.altavo.bjjsqrj.R;

public class IconNameBindingImpl extends IconNameBinding {

    private static final IncludedLayouts mIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    private final RelativeLayout rootLayout;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces the value.
     */
    private long dirtyFlags = -1L;

    public IconNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, mIncludedLayouts, sViewsWithIds));
    }

    private IconNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only marks the binding clean, so hasPendingBindings then returns false.
            dirtyFlags = 0x0L;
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
