/*
 * Adds no methods to OnApplyWindowInsetsListener, so any implementation can be passed wherever the
 * androidx listener is expected.
 */
package views;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** androidx.core's window-insets listener (OnApplyWindowInsetsListener) under the name callers use. */
public interface InsetsListener extends OnApplyWindowInsetsListener {
    /**
     * The annotations let both insets and the result be null.
     */
    @Override
    @Nullable
    WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @Nullable WindowInsetsCompat insets);
}
