/*
 * Maps the version-update layout into eight slots, with the root at 0 and seven views found by id
 * at 1 to 7, and hands those seven to the parent in its own field order. No value is bound, so
 * dirtyFlags only records a pending pass: invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.altavo.bjjsqrj.R;
import com.noober.background.view.BLRelativeLayout;

public class VersionUpdateBindingImpl extends VersionUpdateBinding {

    private static final IncludedLayouts mIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.tv_vis, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.ll_update_progress, 4);
        sViewsWithIds.put(R.id.pb_update_progress, 5);
        sViewsWithIds.put(R.id.tv_update_progress, 6);
        sViewsWithIds.put(R.id.tv_update, 7);
    }

    /**
     * The actual root of the layout, kept apart from the parent's rootLayout field, which holds
     * slot 1.
     */
    private final ConstraintLayout rootLayout2;

    private long dirtyFlags = -1L;

    public VersionUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, mIncludedLayouts, sViewsWithIds));
    }

    private VersionUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not the index order; for example, versionText
        // receives slot 2 and updateText slot 7.
        super(bindingComponent, root, 0
            , (BLRelativeLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
