/*
 * Builds the profile binding by mapping 20 slots, the root plus nineteen id views, and casting
 * them into the base fields. The layout has no expressions or includes. The dirty flags only
 * record that a pass is pending, and executeBindings does nothing but clear them. The constructor
 * still calls invalidateAll, so one empty pass is scheduled after creation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.bjjsqrj.R;

public class ProfileBindingImpl extends ProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top, 1);
        sViewsWithIds.put(R.id.rl_info, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_id, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.tv_vip, 6);
        sViewsWithIds.put(R.id.tv_state, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.iv_open, 9);
        sViewsWithIds.put(R.id.rl_order, 10);
        sViewsWithIds.put(R.id.rl_yinsi, 11);
        sViewsWithIds.put(R.id.rl_user, 12);
        sViewsWithIds.put(R.id.rl_about, 13);
        sViewsWithIds.put(R.id.rl_name, 14);
        sViewsWithIds.put(R.id.tv_real, 15);
        sViewsWithIds.put(R.id.rl_cancellation, 16);
        sViewsWithIds.put(R.id.iv_logout, 17);
        sViewsWithIds.put(R.id.rl_setting, 18);
        sViewsWithIds.put(R.id.rl_feed, 19);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 covers slot 0 for the root plus the highest id index, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument must match its parameter position. For example, the 11th argument,
        // settingLayout, comes from slot 18 (rl_setting), and the 13th, privacyLayout, comes from
        // slot 11 (rl_yinsi). Changing the id table without updating these indices puts views in
        // the wrong fields.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.noober.background.view.BLRelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.noober.background.view.BLRelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, clearing the flags is all a pass does.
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
            // This class uses a single bit. Any non-zero value makes hasPendingBindings return
            // true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
