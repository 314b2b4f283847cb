/*
 * Holds the login screen's ten views as public final fields for a subclass to fill: two EditTexts,
 * two ImageViews, four TextViews, a RelativeLayout and a plain View. The constructor passes the
 * component, root and local field count to ViewDataBinding and stores each view in the field of
 * the same name. Nothing here binds data.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the login screen. titleBar is the heading view that is pushed below the status bar, not
 * an included title bar.
 */
public abstract class LoginBinding extends ViewDataBinding {

    public final View titleBar;

    public final EditText etLoginEmail;

    public final EditText etLoginPassword;

    public final ImageView icPswShow;

    public final ImageView cbLoginImg;

    public final TextView tvLoginPassword;

    public final RelativeLayout rlLogin;

    public final TextView tvLoginCommit;

    public final TextView tvRegister;

    public final TextView tvAgreement;

    /**
     * Arguments are taken by position, so two same-typed views swapped in the subclass call would
     * compile and land in the wrong fields.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View titleBar, EditText etLoginEmail, EditText etLoginPassword, ImageView icPswShow,
            ImageView cbLoginImg, TextView tvLoginPassword, RelativeLayout rlLogin,
            TextView tvLoginCommit, TextView tvRegister, TextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.etLoginEmail = etLoginEmail;
        this.etLoginPassword = etLoginPassword;
        this.icPswShow = icPswShow;
        this.cbLoginImg = cbLoginImg;
        this.tvLoginPassword = tvLoginPassword;
        this.rlLogin = rlLogin;
        this.tvLoginCommit = tvLoginCommit;
        this.tvRegister = tvRegister;
        this.tvAgreement = tvAgreement;
    }
}
