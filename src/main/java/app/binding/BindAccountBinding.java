/*
 * Exposes the views of the account-binding form: three ConstraintLayout groups, four EditText
 * inputs, a close icon and two BLTextView buttons. No data variable is declared, so these fields
 * are the only handles the type offers. The constructor only forwards the binding component, root
 * and observable-field count to ViewDataBinding and stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class BindAccountBinding extends ViewDataBinding {

    public final ConstraintLayout codeLayout;

    public final ConstraintLayout emailLayout;

    public final ConstraintLayout passwordLayout;

    public final EditText codeEdit;

    public final EditText nameEdit;

    public final EditText nameCodeEdit;

    public final EditText phoneEdit;

    public final ImageView closeIcon;

    public final BLTextView bindButton;

    public final BLTextView sendButton;

    /**
     * Each argument must already be the matching view from the inflated layout; nothing is checked
     * here.
     */
    protected BindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout codeLayout, ConstraintLayout emailLayout,
            ConstraintLayout passwordLayout, EditText codeEdit, EditText nameEdit,
            EditText nameCodeEdit, EditText phoneEdit, ImageView closeIcon, BLTextView bindButton,
            BLTextView sendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeLayout = codeLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.codeEdit = codeEdit;
        this.nameEdit = nameEdit;
        this.nameCodeEdit = nameCodeEdit;
        this.phoneEdit = phoneEdit;
        this.closeIcon = closeIcon;
        this.bindButton = bindButton;
        this.sendButton = sendButton;
    }
}
