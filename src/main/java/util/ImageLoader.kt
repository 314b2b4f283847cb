/*
 * Loads images into ImageViews with Glide, each request tied to the view's lifecycle; the rounded
 * variant converts its corner radius from dp to pixels first.
 */
package util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoader {
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    /** [radius] in dp. */
    fun loadRoundImage(view: ImageView, drawable: Drawable?, radius: Float) {
        // Example: 8 dp at density 2.75 gives 22 px; 0.2 dp at density 2 truncates to 0 and is
        // raised to 1, as Glide's RoundedCorners rejects a radius of 0.
        val px = (radius * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        Glide.with(view).load(drawable).transform(RoundedCorners(px)).into(view)
    }
}
