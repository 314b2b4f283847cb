/*
 * Holds the home screen's fourteen views as public final fields for SpeedFragmentMy. The fragment
 * sets click listeners on the speed and line layouts and on the line, mode and app icons, and puts
 * its adapter on recyclerView. It also writes the state, time, name and ping texts, toggles
 * speedGif and loads the line logo. The constructor only passes the root to ViewDataBinding and
 * stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the speed (home) screen, all final and set once by the subclass constructor.
 */
public abstract class SpeedBinding extends ViewDataBinding {

    public final ImageView speedGif;

    public final ImageView appIcon;

    public final ImageView lineIcon;

    /**
     * ImageLoader loads the chosen line's logo into this circular image view.
     */
    public final CircleImageView logoImage;

    public final ImageView modeIcon;

    public final ImageView speedIcon;

    public final LinearLayout bottomLayout;

    public final RelativeLayout lineLayout;

    public final RelativeLayout speedLayout;

    public final RecyclerView recyclerView;

    public final TextView nameText;

    public final TextView pingText;

    public final TextView stateText;

    /**
     * Shows the connected time as hh:mm:ss; the fragment's ticker refreshes it each second and
     * showState clears it on disconnect.
     */
    public final TextView timeText;

    /**
     * Arguments are matched by position, in the order SpeedBindingImpl passes them.
     */
    protected SpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView speedGif, ImageView appIcon, ImageView lineIcon, CircleImageView logoImage,
            ImageView modeIcon, ImageView speedIcon, LinearLayout bottomLayout,
            RelativeLayout lineLayout, RelativeLayout speedLayout, RecyclerView recyclerView,
            TextView nameText, TextView pingText, TextView stateText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedGif = speedGif;
        this.appIcon = appIcon;
        this.lineIcon = lineIcon;
        this.logoImage = logoImage;
        this.modeIcon = modeIcon;
        this.speedIcon = speedIcon;
        this.bottomLayout = bottomLayout;
        this.lineLayout = lineLayout;
        this.speedLayout = speedLayout;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.pingText = pingText;
        this.stateText = stateText;
        this.timeText = timeText;
    }
}
