/*
 * Binds a twelve-slot layout: the root LinearLayout at 0, the included view_title at 1, and at 2
 * to 11 four BLConstraintLayout rows with their EditTexts plus two BLTextView buttons. The views
 * go to the RegisterBinding constructor, which holds them in fields. The title, reached as
 * viewTitle, is a contained child that takes part in every invalidate, pending check and execute
 * of this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.bjjsqrj.R;

/**
 * Binds activity_registered: the included title bar at slot 1, the rows by id. sendCodeButton is
 * tv_send, submitButton the commit button (tv_commit).
 */
public class ActivityRegisteredBinding extends RegisterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, the same count given to mapBindings; the ids run from 2 to 11, so the
        // largest index fits.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {1}, new int[] {R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_email, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.cl_code, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_send, 6);
        sViewsWithIds.put(R.id.cl_password, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.cl_password_sure, 9);
        sViewsWithIds.put(R.id.et_password_sure, 10);
        sViewsWithIds.put(R.id.tv_commit, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityRegisteredBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegisteredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows RegisterBinding's parameters, not the slots: the code row (slot 4)
        // precedes the email row (slot 2), and tv_commit (slot 11) precedes tv_send (slot 6). Four
        // EditTexts and four row layouts share types, so a swapped index compiles and miswires the
        // form.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLConstraintLayout) bindings[4]
            , (com.noober.background.view.BLConstraintLayout) bindings[2]
            , (com.noober.background.view.BLConstraintLayout) bindings[7]
            , (com.noober.background.view.BLConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // viewTitle is assigned by the super call, so registering the child must come after it.
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Invalidates the title first, so one requestRebind then covers both bindings.
        viewTitle.invalidateAll();
        requestRebind();
    }
}
