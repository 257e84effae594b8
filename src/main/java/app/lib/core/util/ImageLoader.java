/*
 * Loads a drawable resource into an image view through Glide; callers share the single INSTANCE.
 */
package app.lib.core.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();

    public void load(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }
}
