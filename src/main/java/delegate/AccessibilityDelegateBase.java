package delegate;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

/**
 * AndroidX's AccessibilityDelegateCompat with the platform delegate it hands on to kept visible to
 * subclasses, as [originalDelegate].
 */
public abstract class AccessibilityDelegateBase extends AccessibilityDelegateCompat {
    /** The plain platform delegate (AccessibilityDelegateCompat's default one). */
    protected final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();
}
