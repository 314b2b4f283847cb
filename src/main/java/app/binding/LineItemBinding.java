/*
 * Declares the views of one line list item and the LineData it shows. A subclass supplies the
 * views and implements setLineData to store the data and trigger a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.altavo.xmjsqrj.helper.model.LineData;

public abstract class LineItemBinding extends ViewDataBinding {
    /**
     * Written by setLineData and read by the subclass when its bindings run.
     */
    protected LineData mLineData;
    public final com.noober.background.view.BLImageView selectIcon;
    public final de.hdodenhof.circleimageview.CircleImageView lineImage;
    public final android.widget.TextView nameText;
    public final android.widget.TextView pingText;

    protected LineItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLImageView selectIcon
        , de.hdodenhof.circleimageview.CircleImageView lineImage
        , android.widget.TextView nameText
        , android.widget.TextView pingText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectIcon = selectIcon;
        this.lineImage = lineImage;
        this.nameText = nameText;
        this.pingText = pingText;
    }

    /**
     * Implementations store the value and schedule a rebind that refreshes the shown name.
     */
    public abstract void setLineData(LineData lineData);

}
