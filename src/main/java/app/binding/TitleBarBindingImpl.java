/*
 * Binds the view_title layout that the about-us, bind-email and list layouts include. The root
 * sits at index 0, and the container, back icon and title text at 1 to 3. Nothing is bound, so
 * invalidateAll only sets dirtyFlags to 0x1 and requests a rebind, and executeBindings clears it.
 * The parents' hasPendingBindings and executeBindings consult this state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.altavo.bjjsqrj.R;

public class TitleBarBindingImpl extends TitleBarBinding {

    private static final IncludedLayouts mIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_top, 1);
        sViewsWithIds.put(R.id.iv_title_back, 2);
        sViewsWithIds.put(R.id.tv_title_txt, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces the value.
     */
    private long dirtyFlags = -1L;

    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, mIncludedLayouts, sViewsWithIds));
    }

    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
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
