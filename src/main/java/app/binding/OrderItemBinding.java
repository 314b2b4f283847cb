/*
 * Declares the order item binding. Only the user row is exposed; the OrderBean is held for the
 * subclass, whose setOrderBean stores it and triggers a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.altavo.xmjsqrj.helper.model.OrderBean;

public abstract class OrderItemBinding extends ViewDataBinding {
    protected OrderBean mOrderBean;
    public final android.widget.RelativeLayout userLayout;

    protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout userLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userLayout = userLayout;
    }

    public abstract void setOrderBean(OrderBean OrderBean);

}
