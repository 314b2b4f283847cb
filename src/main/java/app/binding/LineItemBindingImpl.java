/*
 * Binds one line item. setLineData stores the data and sets dirty bit 0x1, while invalidateAll
 * sets 0x2. Either bit makes executeBindings copy the line's name into nameText. The icon, image
 * and ping views are only located and handed to the base class; no binding writes to them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.bjjsqrj.R;
import com.altavo.xmjsqrj.helper.model.LineData;

public class LineItemBindingImpl extends LineItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_img, 2);
        sViewsWithIds.put(R.id.tv_ping, 3);
        sViewsWithIds.put(R.id.iv_sel, 4);
    }
    // views
    private final com.noober.background.view.BLRelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LineItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, nameText at 1 found by its binding tag, and the id views at 2
        // to 4. There are no includes, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.noober.background.view.BLRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nameText is not in sViewsWithIds, so mapBindings found it by its tag. The tag is cleared
        // once the view has been stored.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLineData(LineData LineData) {
        this.mLineData = LineData;
        synchronized(this) {
            // OR keeps a pending 0x2, so data set right after construction still leaves the full
            // first pass scheduled, with flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the change before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock. A setLineData arriving during
            // the pass sets a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String lineDataName = null;
        com.altavo.xmjsqrj.helper.model.LineData lineData = mLineData;
        boolean dirtyFlags_2 = false;

        // Mask 0x3 covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3 =
        // 0x2, which is non-zero, so the name is written.
        dirtyFlags_2 = ((dirtyFlags & 0x3L) != 0);

        if (dirtyFlags_2) {

                // A null item leaves lineDataName null, and that null is passed on to setText.
                if (lineData != null) {
                    // read lineData.getName()
                    lineDataName = lineData.getName();
                }
        }

        if (dirtyFlags_2) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, lineDataName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked; it has no child bindings.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
