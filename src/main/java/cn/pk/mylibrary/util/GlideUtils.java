package cn.pk.mylibrary.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import cn.pk.mylibrary.R;

/**
 * Image loading (a url, path or drawable id) into an ImageView; a null view is skipped.
 */
public final class GlideUtils {

    private GlideUtils() {
    }

    /** As is, scaled by the view's scaleType. */
    public static void load(Context context, Object model, ImageView view) {
        if (view != null) {
            Glide.with(context).load(model).into(view);
        }
    }

    /** With rounded corners (6dp). */
    public static void load1(Context context, Object model, ImageView view) {
        if (view != null) {
            Glide.with(context).load(model).transform(new RoundedCorners(Utils.dpToPx(6))).into(view);
        }
    }

    /** Cut to a circle (avatars); default_avatar while loading and when there is none. */
    public static void loadCircle(Context context, Object model, ImageView view) {
        if (view != null) {
            Glide.with(context).load(model).circleCrop()
                    .placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(view);
        }
    }
}
