/*
 * Wires the account-binding layout to its binding with no bound expressions. The constructor maps
 * the view tree once and hands each view to the parent by index. dirtyFlags only records that a
 * pass is pending, and executeBindings just clears it, so a rebind changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.altavo.bjjsqrj.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public class BindAccountBindingImpl extends BindAccountBinding {

    private static final IncludedLayouts mIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the eleven-slot array that mapBindings fills; index 0 is the
        // root.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.cl_email, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.cl_code, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_send, 6);
        sViewsWithIds.put(R.id.cl_password, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_name_code, 9);
        sViewsWithIds.put(R.id.tv_go_bind, 10);
    }

    private final BLRelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before any
     * pass runs.
     */
    private long dirtyFlags = -1L;

    public BindAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, mIncludedLayouts, sViewsWithIds));
    }

    private BindAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (EditText) bindings[5]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (BLTextView) bindings[10]
            , (BLTextView) bindings[6]
            );
        this.rootLayout = (BLRelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so a pass only marks the binding clean and
            // hasPendingBindings then returns false.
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
