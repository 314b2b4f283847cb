/*
 * Binds a layout holding a RecyclerView and an included title bar; the constructor passes the
 * component, root and field count to ViewDataBinding, then keeps both.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * The included layout's own binding, so its views are reached through this field.
     */
    public final TitleBarBinding viewTitle;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TitleBarBinding viewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.viewTitle = viewTitle;
    }
}
