package rescompat;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/** Color resource look-ups that honour the context's theme (androidx ContextCompat / AppCompatResources). */
public final class ContextResources {
    private ContextResources() {
    }

    /** The color of resource [id]. */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** The color state list of resource [id], or null when it can't be loaded. */
    public static ColorStateList getColorStateList(Context context, int id) {
        return AppCompatResources.getColorStateList(context, id);
    }
}
