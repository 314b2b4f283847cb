/*
 * Exposes the views of a version-update layout: a BLRelativeLayout container, version and content
 * texts, a progress group with its bar and label, and an update text. No data variable is
 * declared. The constructor forwards to ViewDataBinding and stores each reference.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;

public abstract class VersionUpdateBinding extends ViewDataBinding {

    /**
     * Not the binding's root view: the subclass fills this from an inner view and keeps the root
     * separately.
     */
    public final BLRelativeLayout rootLayout;

    public final LinearLayout progressLayout;

    public final ProgressBar progressBar;

    public final TextView contentText;

    public final TextView updateText;

    public final TextView progressText;

    public final TextView versionText;

    protected VersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BLRelativeLayout rootLayout, LinearLayout progressLayout, ProgressBar progressBar,
            TextView contentText, TextView updateText, TextView progressText,
            TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.contentText = contentText;
        this.updateText = updateText;
        this.progressText = progressText;
        this.versionText = versionText;
    }
}
