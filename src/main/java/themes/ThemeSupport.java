package themes;

import android.content.Context;
import android.util.TypedValue;
import com.google.android.material.resources.MaterialAttributes;

/** Theme attribute look-ups (Material's MaterialAttributes), under the names the Java helpers of kotlin.jvm.internal.l_2 use. */
public final class ThemeSupport {
    private ThemeSupport() {
    }

    /** The value of theme attribute [attr], or null when the theme does not set it. */
    public static TypedValue resolve(int attr, Context context) {
        return MaterialAttributes.resolve(context, attr);
    }

    /** The value of theme attribute [attr]; throws naming [component] when the theme does not set it. */
    public static TypedValue resolveOrThrow(Context context, int attr, String component) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attr, component);
    }
}
