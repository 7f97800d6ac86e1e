package misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** Resource look-ups for the Java helpers of kotlin.jvm.internal.l_2. */
public final class Helpers {
    private Helpers() {
    }

    /** The drawable of resource [id] for [context]'s theme, vector drawables included, or null (AppCompatResources). */
    public static Drawable loadDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
