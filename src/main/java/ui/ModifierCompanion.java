package ui;

import androidx.compose.ui.Modifier;

/** Compose's empty Modifier (Modifier.Companion), under the name some Java callers use. */
public final class ModifierCompanion {
    public static final Modifier.Companion INSTANCE = Modifier.Companion;

    private ModifierCompanion() {
    }
}
