package E3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * androidx.navigation.NavDirections under its shrunk name: generated direction classes implement
 * {@code a()} (the action id) and {@code b()} (the arguments), which hand on to the real members.
 */
public interface K_2 extends NavDirections {
    int a();

    Bundle b();

    @Override
    default int getActionId() {
        return a();
    }

    @Override
    default Bundle getArguments() {
        return b();
    }
}
