package callbacks

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Handles the window insets a view receives; true when it used them all up. */
typealias ViewInsetsCallback = (View, WindowInsetsCompat?) -> Boolean
