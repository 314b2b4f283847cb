/*
 * Gives screen code typed access to the views of the profile screen. A subclass finds them and
 * passes them to the constructor by position, and each is stored once in a final field. No data
 * variable is declared, so these fields are the binding's whole public surface.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
    /**
     * A CircleImageView, which draws its image clipped to a circle.
     */
    public final de.hdodenhof.circleimageview.CircleImageView headImage;
    public final com.noober.background.view.BLRelativeLayout logoutLayout;
    public final android.widget.ImageView openImage;
    public final android.widget.ImageView vipImage;
    public final android.widget.RelativeLayout aboutLayout;
    public final com.noober.background.view.BLRelativeLayout cancellationLayout;
    public final android.widget.RelativeLayout feedbackLayout;
    public final android.widget.RelativeLayout infoLayout;
    public final android.widget.RelativeLayout nameLayout;
    public final android.widget.RelativeLayout orderLayout;
    /**
     * Declared before settingLayout and userLayout, although its constructor parameter comes after
     * both.
     */
    public final android.widget.RelativeLayout privacyLayout;
    public final android.widget.RelativeLayout settingLayout;
    public final android.widget.RelativeLayout userLayout;
    public final android.widget.TextView idText;
    public final android.widget.TextView realNameText;
    /**
     * stateText and vipText are BLTextView, unlike the plain TextView fields around them.
     */
    public final com.noober.background.view.BLTextView stateText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView topText;
    public final com.noober.background.view.BLTextView vipText;

    /**
     * The last three RelativeLayout parameters come in the order settingLayout, userLayout,
     * privacyLayout, which differs from the field order. All three share one type, so a subclass
     * that follows the field order instead would compile but put the wrong row in each field.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView headImage
        , com.noober.background.view.BLRelativeLayout logoutLayout
        , android.widget.ImageView openImage
        , android.widget.ImageView vipImage
        , android.widget.RelativeLayout aboutLayout
        , com.noober.background.view.BLRelativeLayout cancellationLayout
        , android.widget.RelativeLayout feedbackLayout
        , android.widget.RelativeLayout infoLayout
        , android.widget.RelativeLayout nameLayout
        , android.widget.RelativeLayout orderLayout
        , android.widget.RelativeLayout settingLayout
        , android.widget.RelativeLayout userLayout
        , android.widget.RelativeLayout privacyLayout
        , android.widget.TextView idText
        , android.widget.TextView realNameText
        , com.noober.background.view.BLTextView stateText
        , android.widget.TextView timeText
        , android.widget.TextView topText
        , com.noober.background.view.BLTextView vipText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = headImage;
        this.logoutLayout = logoutLayout;
        this.openImage = openImage;
        this.vipImage = vipImage;
        this.aboutLayout = aboutLayout;
        this.cancellationLayout = cancellationLayout;
        this.feedbackLayout = feedbackLayout;
        this.infoLayout = infoLayout;
        this.nameLayout = nameLayout;
        this.orderLayout = orderLayout;
        this.privacyLayout = privacyLayout;
        this.settingLayout = settingLayout;
        this.userLayout = userLayout;
        this.idText = idText;
        this.realNameText = realNameText;
        this.stateText = stateText;
        this.timeText = timeText;
        this.topText = topText;
        this.vipText = vipText;
    }

}
