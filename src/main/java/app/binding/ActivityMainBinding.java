/*
 * Binds a three-slot layout with no includes: the root LinearLayout at 0, a ViewPager2 at 1 and a
 * CommonTabLayout at 2, exposed as viewPager and tabLayout. With nothing bound from data,
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.bjjsqrj.R;

/**
 * Binds activity_main: the page pager and the bottom tab bar.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // If the layout lacks one of these ids, mapBindings leaves that slot null, and the
        // matching public field stays null.
        sViewsWithIds.put(R.id.vp_mian_content, 1);
        sViewsWithIds.put(R.id.ctl_main_tab, 2);
    }
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 marks every bit dirty, so hasPendingBindings is true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewPager = (androidx.viewpager2.widget.ViewPager2) bindings[1];
        this.tabLayout = (com.flyco.tablayout.CommonTabLayout) bindings[2];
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
        // Only bit 0x1 is used, as there are no variables or includes.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
