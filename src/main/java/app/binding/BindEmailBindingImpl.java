/*
 * Connects the bind-email layout and its included title bar without any bound values. The
 * constructor maps the tree with the title include at index 1, registers that binding as a child
 * and marks itself dirty. executeBindings clears its own flag and then runs the title bar's
 * pending work. hasPendingBindings and invalidateAll forward to the title bar as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.bjjsqrj.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public class BindEmailBindingImpl extends BindEmailBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the view_title include at 1, and three views found by id at 2
        // to 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bind, 2);
        sViewsWithIds.put(R.id.tv_email, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public BindEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BindEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (BLRelativeLayout) bindings[2]
            , (BLTextView) bindings[3]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
        // Runs after the local flag is cleared, so the child's work happens in the same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pass as due, and 0x4 is the only value set here.
            this.dirtyFlags = 0x4L;
        }
        // Also dirties the title bar, so its next pass rewrites it.
        titleBar.invalidateAll();
        requestRebind();
    }
}
