/*
 * Builds the register binding from an inflated root. The static tables tell mapBindings where the
 * included title bar and each id view sit, and the resulting array is cast into the base fields.
 * The title bar is then attached as a child binding. No layout expressions are bound here, so the
 * dirty flags only record that a pass is pending, and each pass just runs the title bar's own
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.bjjsqrj.R;

/**
 * Binds the register layout; its only dynamic part is the included title bar.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 13 must equal the count given to mapBindings. Slot 0 is the root, slot 1 is the
        // title bar, and slots 2 to 12 are the ids registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include hangs under the root view (index 0) and is tagged "view_title". Its binding
        // lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_login_email, 3);
        sViewsWithIds.put(R.id.et_login_email, 4);
        sViewsWithIds.put(R.id.cl_login_password, 5);
        sViewsWithIds.put(R.id.et_login_password, 6);
        sViewsWithIds.put(R.id.ic_psw_show, 7);
        sViewsWithIds.put(R.id.rl_login, 8);
        sViewsWithIds.put(R.id.tv_email, 9);
        sViewsWithIds.put(R.id.tv_login_commit, 10);
        sViewsWithIds.put(R.id.cb_login_img, 11);
        sViewsWithIds.put(R.id.tv_login_xieyi, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ActivityRegisterBinding's parameter order, so slot numbers jump around. The
        // checkbox (slot 11) comes first and the title text (slot 2) comes last before viewTitle.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (com.noober.background.view.BLConstraintLayout) bindings[3]
            , (com.noober.background.view.BLConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (com.noober.background.view.BLImageView) bindings[7]
            , (com.noober.background.view.BLRelativeLayout) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        // The root comes from slot 0. Its tag is cleared before setRootTag stores this binding on
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes the title bar's rebind requests through this parent, so it binds inside the
        // parent's pass rather than on its own.
        setContainedBinding(this.viewTitle);
        // Stores this binding on the root view so it can be looked up later from that view, for
        // example with DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing happens under the same lock that invalidateAll uses to set the flags.
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings right away inside this pass.
        executeBindingsOn(viewTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have work pending in the child, so the child is checked too.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because the title bar is the only thing a rebind of
        // this binding updates.
        viewTitle.invalidateAll();
        requestRebind();
    }

}
