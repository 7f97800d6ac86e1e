/*
 * Saves the result behind a loading dialog, then opens the returned Uri with "ai_expression"; a
 * null Uri opens nothing.
 */
package ixvelio.app.remove.screen.expression

internal class ResultSaver(private val activity: AiExpressionActivity) {
    suspend fun save() {
        activity.showEmptyLoading()
        val uri = activity.viewModel2.saveResult()
        activity.dismissLoadingDialog()
        if (uri != null) {
            activity.openResult(uri, "ai_expression")
        }
    }
}
