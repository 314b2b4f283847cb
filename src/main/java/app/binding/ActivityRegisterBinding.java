/*
 * Holds typed references to the register screen's views so screen code can reach them directly. A
 * subclass looks the views up and passes them to the constructor. The constructor hands the root
 * and the local field count to ViewDataBinding first, then stores each reference; the fields never
 * change after that.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Register screen views plus the included title bar, all final and assigned once in the constructor.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * An ImageView, not a CheckBox, so it has no checked state of its own; this binding keeps no
     * toggle state for it either.
     */
    public final android.widget.ImageView loginCheckbox;
    public final com.noober.background.view.BLConstraintLayout emailLayout;
    public final com.noober.background.view.BLConstraintLayout passwordLayout;
    public final android.widget.EditText emailInput;
    public final android.widget.EditText passwordInput;
    public final com.noober.background.view.BLImageView passwordToggle;
    public final com.noober.background.view.BLRelativeLayout loginLayout;
    public final com.noober.background.view.BLTextView emailLabel;
    public final com.noober.background.view.BLTextView loginButton;
    public final android.widget.TextView agreementText;
    /**
     * A TextView inside the register layout itself, separate from the included title bar held in
     * viewTitle.
     */
    public final android.widget.TextView titleText;
    /**
     * This is a nested binding, not a View; ActivityRegisterBindingImpl registers it as a child.
     */
    public final TitleBarBinding viewTitle;

    /**
     * Parameter order, not layout order, decides which view goes into which field. A subclass must
     * pass the views in exactly this sequence, because several parameters share a type and a swap
     * would still compile. _localFieldCount tells ViewDataBinding how many observed fields to
     * track.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView loginCheckbox
        , com.noober.background.view.BLConstraintLayout emailLayout
        , com.noober.background.view.BLConstraintLayout passwordLayout
        , android.widget.EditText emailInput
        , android.widget.EditText passwordInput
        , com.noober.background.view.BLImageView passwordToggle
        , com.noober.background.view.BLRelativeLayout loginLayout
        , com.noober.background.view.BLTextView emailLabel
        , com.noober.background.view.BLTextView loginButton
        , android.widget.TextView agreementText
        , android.widget.TextView titleText
        , TitleBarBinding viewTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginCheckbox = loginCheckbox;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
        this.loginLayout = loginLayout;
        this.emailLabel = emailLabel;
        this.loginButton = loginButton;
        this.agreementText = agreementText;
        this.titleText = titleText;
        this.viewTitle = viewTitle;
    }

}
