package g5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.edit
import composeutil.ComposeUtils

/** Compose UI helpers under their obfuscated holder, in their compiled form. */
object a_2 {
    /** The modifier with its composed parts resolved (Composer.materializeModifier). */
    @JvmStatic
    fun w(composer: Composer, modifier: Modifier): Modifier = ComposeUtils.materializeModifier(composer, modifier)

    /** DataStore's edit: [transform] runs on the stored preferences in one transaction. */
    @JvmStatic
    suspend fun n(
        store: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>,
        transform: suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit,
    ): androidx.datastore.preferences.core.Preferences = store.edit(transform)

    /** Spacer(modifier). */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier) {
        ComposeUtils.spacer(composer, modifier)
    }
}
