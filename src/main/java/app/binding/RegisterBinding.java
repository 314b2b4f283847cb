/*
 * Holds typed references to a sign-up form's containers, inputs and buttons, plus the included
 * title bar as a nested binding. A subclass passes them to the constructor in parameter order.
 * ViewDataBinding takes the root and local field count first, and each reference is then stored
 * once and never reassigned.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RegisterBinding extends ViewDataBinding {
    public final com.noober.background.view.BLConstraintLayout phoneLayout;
    public final com.noober.background.view.BLConstraintLayout emailLayout;
    public final com.noober.background.view.BLConstraintLayout passwordLayout;
    public final com.noober.background.view.BLConstraintLayout confirmLayout;
    public final android.widget.EditText codeInput;
    public final android.widget.EditText emailInput;
    public final android.widget.EditText passwordInput;
    public final android.widget.EditText confirmInput;
    public final com.noober.background.view.BLTextView submitButton;
    public final com.noober.background.view.BLTextView sendCodeButton;
    /**
     * A nested binding rather than a View; its own views are reached through it.
     */
    public final TitleBarBinding viewTitle;

    /**
     * Four EditText parameters share one type, as do the four containers and the two buttons.
     * Passing any of them in the wrong order still compiles but binds the wrong view, so a
     * subclass must follow this exact sequence.
     */
    protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLConstraintLayout phoneLayout
        , com.noober.background.view.BLConstraintLayout emailLayout
        , com.noober.background.view.BLConstraintLayout passwordLayout
        , com.noober.background.view.BLConstraintLayout confirmLayout
        , android.widget.EditText codeInput
        , android.widget.EditText emailInput
        , android.widget.EditText passwordInput
        , android.widget.EditText confirmInput
        , com.noober.background.view.BLTextView submitButton
        , com.noober.background.view.BLTextView sendCodeButton
        , TitleBarBinding viewTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.codeInput = codeInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.submitButton = submitButton;
        this.sendCodeButton = sendCodeButton;
        this.viewTitle = viewTitle;
    }

}
