package ixvelio.app.remove.screen.skywizard

import android.graphics.drawable.Drawable

internal class SkyWizardImageRequestListener(
    private val editorView: SkyWizardEditorView,
    private val loadingCallback: SkyWizardCallback,
    private val successCallback: SkyWizardCallback
) : L4.g_2 {

    /**
     * The drawable is shown first, then saved, then loading is cleared.
     */
    override fun c(result: Drawable) {
        val skyImageView = editorView.binding.skyImageView as SkyWizardImageView
        skyImageView.setImageDrawable(result)
        successCallback.invoke(result)
        loadingCallback.invoke(false)
    }

    /**
     * Loading is set when the request starts.
     */
    override fun d(drawable: Drawable?) {
        loadingCallback.invoke(true)
    }

    /**
     * A failure also clears loading, so the spinner does not stay on, and forgets the source, so
     * the next render asks for it again.
     */
    override fun n(drawable: Drawable?) {
        editorView.sourceLabel = null
        loadingCallback.invoke(false)
    }

    override fun s(): Drawable? {
        return (editorView.binding.skyImageView as SkyWizardImageView).getDrawable()
    }

}
