/*
 * Binds an InitBean to the about-us layout. The constructor maps the inflated tree into an array,
 * hands the views to the parent, registers the included title bar and marks everything dirty.
 * setInfo and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, writes the two texts when either bit is set, and finally runs the
 * title bar's pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.altavo.bjjsqrj.R;
import com.altavo.xmjsqrj.helper.model.InitBean;
import com.noober.background.view.BLRelativeLayout;

public class AboutUsBindingImpl extends AboutUsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, the size of the array mapBindings fills; slot 0 includes view_title, whose
        // binding is stored at index 3.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {3},
            new int[] {R.layout.view_title});
        // Ids map to array indices; indices 1 and 2 are absent because those text views are
        // located by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_about_title, 4);
        sViewsWithIds.put(R.id.ll_name, 5);
        sViewsWithIds.put(R.id.rl_work, 6);
        sViewsWithIds.put(R.id.tv_work, 7);
        sViewsWithIds.put(R.id.rl_email, 8);
        sViewsWithIds.put(R.id.tv_email, 9);
        sViewsWithIds.put(R.id.tv_copy_email, 10);
    }

    private final LinearLayout rootLayout;

    private final TextView workValueText;

    private final TextView emailValueText;

    // bit 1: info changed, bit 2: full invalidation
    private long dirtyFlags = -1L;

    public AboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (BLRelativeLayout) bindings[8]
            , (BLRelativeLayout) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TitleBarBinding) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.workValueText = (TextView) bindings[1];
        this.workValueText.setTag(null);
        this.emailValueText = (TextView) bindings[2];
        this.emailValueText.setTag(null);
        // Makes the title bar a child binding; executeBindings, hasPendingBindings and
        // invalidateAll also forward to it.
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setInfo(InitBean info) {
        this.info = info;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, then work outside it, so a setInfo that arrives
        // during the view updates sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InitBean info = this.info;
        java.lang.String infoKefuEmail = null;
        java.lang.String infoKefuWork = null;

        // 0x6 matches the info bit (0x2) or full invalidation (0x4). After the constructor the
        // flags are 0x4, so both texts are written. A null info writes null to both views.
        if ((dirtyFlags & 0x6L) != 0) {
            if (info != null) {
                infoKefuWork = info.getKefu_work();
                infoKefuEmail = info.getKefu_email();
            }
            TextViewBindingAdapter.setText(this.workValueText, infoKefuWork);
            TextViewBindingAdapter.setText(this.emailValueText, infoKefuEmail);
        }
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
            // Assigned rather than ORed, since full invalidation already makes executeBindings
            // rewrite every value.
            this.dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
}
