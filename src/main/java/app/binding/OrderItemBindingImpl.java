/*
 * Shows one order. setOrderBean stores the bean and sets dirty bit 0x1, and invalidateAll sets
 * 0x2. When either bit is set, executeBindings reads the title, money, pay type and pay time from
 * the bean and writes them into five private TextViews. The title fills two of those views, and
 * the amount is turned into text first. Only the user row is public, since the other views are
 * written only by bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altavo.bjjsqrj.R;
import com.altavo.xmjsqrj.helper.model.OrderBean;

public class OrderItemBindingImpl extends OrderItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the user row is found by id. Slots 1 to 5 are located by binding tags, which is why
        // the constructor clears their tags.
        sViewsWithIds.put(R.id.rl_user, 6);
    }
    // views
    private final com.noober.background.view.BLLinearLayout orderRootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView orderTitleText;
    private final android.widget.TextView moneyText;
    private final android.widget.TextView payTypeText;
    private final android.widget.TextView payTimeText;
    private long mDirtyFlags = -1L;

    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the five text views at 1 to 5, and the user row at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.orderRootLayout = (com.noober.background.view.BLLinearLayout) bindings[0];
        this.orderRootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.orderTitleText = (android.widget.TextView) bindings[2];
        this.orderTitleText.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[3];
        this.moneyText.setTag(null);
        this.payTypeText = (android.widget.TextView) bindings[4];
        this.payTypeText.setTag(null);
        this.payTimeText = (android.widget.TextView) bindings[5];
        this.payTimeText.setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOrderBean(OrderBean OrderBean) {
        this.mOrderBean = OrderBean;
        synchronized(this) {
            // OR keeps a pending 0x2 from construction, so the first pass may see 0x3. The mask
            // test below treats that the same as either bit alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a bean set during the pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String orderBeanPayType = null;
        com.altavo.xmjsqrj.helper.model.OrderBean orderBean = mOrderBean;
        java.lang.String textViewMoneyandroidStringValueOfOrderBeanMoneyInt0 = null;
        java.lang.String orderBeanPayTime = null;
        java.lang.Double orderBeanMoney = null;
        java.lang.String orderBeanTitle = null;
        boolean dirtyFlags_1 = false;

        // For example, after setOrderBean on a fresh binding the flags are 0x3, and 0x3 & 0x3 is
        // non-zero, so all five texts are rewritten. No per-field tracking exists.
        dirtyFlags_1 = ((dirtyFlags & 0x3L) != 0);

        if (dirtyFlags_1) {

                // With a null bean the four reads are skipped and their locals stay null.
                if (orderBean != null) {
                    // read orderBean.payType
                    orderBeanPayType = orderBean.getPay_type();
                    // read orderBean.payTime
                    orderBeanPayTime = orderBean.getPay_time();
                    // read orderBean.title
                    orderBeanTitle = orderBean.getTitle();
                    // read orderBean.money
                    orderBeanMoney = orderBean.getMoney();
                }


                // read String.valueOf(safeUnbox(orderBean.money)); a missing amount shows as 0.0
                textViewMoneyandroidStringValueOfOrderBeanMoneyInt0 = java.lang.String.valueOf(safeUnbox(orderBeanMoney));
        }

        if (dirtyFlags_1) {

            // The same title string goes to both titleText and orderTitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitleText, orderBeanTitle);
            // For example, a money value of 12.5 reaches this view as "12.5", with no currency or
            // rounding applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, textViewMoneyandroidStringValueOfOrderBeanMoneyInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTypeText, orderBeanPayType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTimeText, orderBeanPayTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only own flags are checked; there are no child bindings.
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
