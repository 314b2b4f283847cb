/*
 * Exposes typed references to the forgot-password screen's containers, inputs and buttons, plus
 * the included title bar as a nested binding. A subclass finds the views and hands them to the
 * constructor by position. ViewDataBinding receives the root and the local field count first, then
 * each reference is stored once and never reassigned.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
    public final com.noober.background.view.BLConstraintLayout codeLayout;
    public final com.noober.background.view.BLConstraintLayout emailLayout;
    public final com.noober.background.view.BLConstraintLayout passwordLayout;
    public final com.noober.background.view.BLConstraintLayout passwordSureLayout;
    public final android.widget.EditText codeInput;
    public final android.widget.EditText emailInput;
    public final android.widget.EditText nameInput;
    public final android.widget.EditText nameCodeInput;
    public final com.noober.background.view.BLTextView commitButton;
    public final com.noober.background.view.BLTextView sendCodeButton;
    /**
     * A nested binding rather than a View. Its own views are reached through it, and its rebinds
     * are driven by the subclass.
     */
    public final TitleBarBinding viewTitle;

    /**
     * Views are placed by position alone, and four containers, four inputs and two buttons each
     * share a type. A subclass that swaps two of them still compiles but binds the wrong view, so
     * it must follow this parameter order exactly.
     */
    protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLConstraintLayout codeLayout
        , com.noober.background.view.BLConstraintLayout emailLayout
        , com.noober.background.view.BLConstraintLayout passwordLayout
        , com.noober.background.view.BLConstraintLayout passwordSureLayout
        , android.widget.EditText codeInput
        , android.widget.EditText emailInput
        , android.widget.EditText nameInput
        , android.widget.EditText nameCodeInput
        , com.noober.background.view.BLTextView commitButton
        , com.noober.background.view.BLTextView sendCodeButton
        , TitleBarBinding viewTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeLayout = codeLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.passwordSureLayout = passwordSureLayout;
        this.codeInput = codeInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.nameCodeInput = nameCodeInput;
        this.commitButton = commitButton;
        this.sendCodeButton = sendCodeButton;
        this.viewTitle = viewTitle;
    }

}
