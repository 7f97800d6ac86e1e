/*
 * Lazily supplies one of two editor dependencies, picked by the index given at construction. Index
 * 0 returns the AdsManager from the activity's Koin scope. Any other index resolves the editor
 * view model against the activity's view model store.
 */
package app.norvitra.editor

import app.ads.AdsManager
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity

internal class EditorLazyProvider(
    private val activity: NorviTraEditorActivity,
    private val index: Int,
) : () -> Any {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any =
        when (index) {
            // Only 0 selects the ads manager; 1, 2 or a negative index all fall through to the
            // view model branch.
            0 -> activity.getKoinScope().get<AdsManager>(AdsManager::class, null, null)
            else ->
                resolveViewModel(
                    NorviTraEditorViewModel::class,
                    activity.viewModelStore,
                    null,
                    activity.defaultViewModelCreationExtras,
                    null,
                    activity.getKoinScope(),
                    null,
                )
        }
}
