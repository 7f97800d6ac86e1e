/*
 * Applies one SkyWizardUiState snapshot to the activity's views, covering the editor bitmaps, the
 * sky image load, the category tabs and background list, the sliders and labels, the Done button,
 * the loading dialog, the overlays, the result and the pro badge. SkyWizardRenderLauncher calls it
 * for every uiState emission, and it keeps no state of its own. Repeated work is avoided only
 * through values held on views, such as editorView.sourceLabel and the current tab count. The
 * image load reports back through two SkyWizardCallback instances: kind 0 saves the loaded
 * drawable and kind 1 pushes the loading flag into the view model.
 */
package ixvelio.app.remove.screen.skywizard

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import editor.InitialImageTask
import kotlinx.coroutines.launch
import listener.TabSelectionListener

class SkyWizardStateRenderer(
    private val activity: SkyWizardActivity,
) {

    operator fun invoke(
        state: SkyWizardUiState
    ) {
        // Runs again on every emission while originalBitmap stays non-null, so InitialImageTask is
        // launched each time.
        state.originalBitmap?.let { bitmap ->
            activity.binding.editorView.setInitialImageBitmap(bitmap)
            val editorView = activity.binding.editorView
            activity.lifecycleScope.launch {
                InitialImageTask(activity, editorView, bitmap).invoke()
            }
        }
        state.maskBitmap?.let { bitmap ->
            activity.binding.editorView.setMaskBitmap(bitmap)
        }
        val editorView = activity.binding.editorView
        val background = state.selectedBackground
        val source: String? = background?.url
        val successCallback = SkyWizardCallback(activity, 0)
        val loadingCallback = SkyWizardCallback(activity, 1)
        // A null or empty URL clears the sky image, and no request is made.
        if (source != null && source.length != 0) {
            // The last requested source is stored on the editor (cleared when its load fails), so
            // the same URL is not requested again on every state emission.
            if (editorView.sourceLabel != source) {
                val context = editorView.context
                val request = H4.i_2(context)
                request.c = source
                request.i = L4.e_2.a
                request.o = H4.b_2.DISABLED
                request.d = SkyWizardImageRequestListener(
                    editorView,
                    loadingCallback,
                    successCallback
                )
                request.e()
                val builtRequest = request.a()
                val previousRequest = editorView.imageListener
                // The earlier request is disposed before the new one is enqueued, and the returned
                // handle is kept for the next change.
                if (previousRequest != null) {
                    previousRequest.dispose()
                }
                val loaderContext = editorView.context
                editorView.imageListener = w4.a_2.a(loaderContext).enqueue(builtRequest)
                editorView.sourceLabel = source
            }
        } else {
            val skyImageView = editorView.binding.skyImageView as SkyWizardImageView
            skyImageView.setImageDrawable(null)
        }

        val isProUser = state.isProUser
        val skyOpacity = state.skyOpacity
        state.categories?.let { categories ->
            val selectedId: String? = background?.url
            if (categories.isNotEmpty()) {
                // Tabs are rebuilt only when there are fewer than there are categories, for
                // example 0 tabs and 4 categories; an equal or larger count leaves the tabs as
                // they are.
                if (activity.binding.categoryTabs.getTabCount() < categories.size) {
                    activity.binding.categoryTabs.removeAllTabs()
                    activity.binding.categoryTabs.clearOnTabSelectedListeners()
                    for (category in categories) {
                        val tab = activity.binding.categoryTabs.newTab()
                        tab.setText(category.title)
                        activity.binding.categoryTabs.addTab(tab)
                    }
                    activity.binding.categoryTabs.addOnTabSelectedListener(TabSelectionListener(activity, 10))
                }
                val selectedTabPosition = activity.binding.categoryTabs.getSelectedTabPosition()
                val selectedIndex = state.selectedCategoryIndex
                // Selects only when the position differs, so re-rendering the same state does not
                // reselect; getTabAt gives null for an index with no tab.
                if (selectedTabPosition != selectedIndex) {
                    val tab = activity.binding.categoryTabs.getTabAt(selectedIndex)
                    if (tab != null) {
                        tab.select()
                    }
                }
                // Throws if selectedCategoryIndex is outside the categories list.
                activity.backgroundController.setBackgrounds(categories[selectedIndex].backgrounds)
                activity.backgroundController.setSelectedItemId(selectedId)
            }
            val skyImageView = activity.binding.editorView.binding.skyImageView as SkyWizardImageView
            // Opacity runs from 0 to 100, so 75 becomes alpha 0.75; it is applied only when
            // categories is non-null.
            skyImageView.setAlpha(skyOpacity / 100.0f)
            activity.backgroundController.setProUser(isProUser)
        }

        val filterView = activity.binding.editorView.binding.filterImageView as SkyWizardFilterAverageColorImageView
        val filterIntensity = state.filterIntensity
        filterView.filterMode = state.filterMode
        // Same scaling as opacity: an intensity of 40 gives a level of 0.4, and invalidate redraws
        // with it.
        filterView.filterLevel = filterIntensity / 100.0f
        filterView.invalidate()
        activity.binding.opacitySlider.setValue(skyOpacity)
        // Labels show the whole part, so 62.8 is shown as 62.
        activity.binding.opacityValue.setText(skyOpacity.toInt().toString())
        activity.binding.filterSlider.setValue(filterIntensity)
        activity.binding.filterValue.setText(filterIntensity.toInt().toString())
        val bottomBar = activity.binding.bottomBar
        val url: String? = background?.url
        // Done is enabled only when the selected background has a non-empty URL.
        if (url != null && url.length != 0) {
            bottomBar.setButtonDoneEnabled(true)
        } else {
            bottomBar.setButtonDoneEnabled(false)
        }

        val loadingMessage = state.loadingMessage
        if (loadingMessage != null) {
            val messageRes = loadingMessage.messageRes
            // A messageRes of 0 means no text, and the dialog is shown with an empty string.
            val number = if (messageRes == 0) null else messageRes
            val message: String? =
                if (number != null) activity.getString(number.toInt()) else null
            val fragment: Fragment? = activity.fragment
            // The dialog is shown only while activity.fragment is absent or not added.
            if (fragment?.isAdded != true) {
                activity.showLoading(message ?: "")
            }
        } else {
            activity.dismissLoadingDialog()
        }
        activity.updateUndoRedoButtons()
        val isLoading = loadingMessage != null
        val isProcessing = state.isProcessing
        val overlay = activity.binding.processingOverlay
        // 0 and 8 are View.VISIBLE and View.GONE.
        overlay.visibility = if (isProcessing) {
            0
        } else {
            8
        }
        val loadingContainer = activity.binding.loadingContainer
        // The container stays visible while either a loading message or processing is active.
        loadingContainer.visibility = if (isLoading || isProcessing) {
            0
        } else {
            8
        }

        val resultUri = state.resultUri
        if (resultUri != null) {
            // Called on every emission in which resultUri is non-null.
            activity.finishWithResult(resultUri, "sky_wizard")
        }
        val proBadge = activity.binding.proBadge
        // Shown only for a non-pro user with a pro background selected; for example, isProUser
        // false and isPro true gives 0.
        proBadge.visibility = if (isProUser || background?.isPro != true) 8 else 0
    }
}
