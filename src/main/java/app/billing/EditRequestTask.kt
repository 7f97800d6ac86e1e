/*
 * Submits an edit request by forwarding seven ApiField values to submitEdit.
 */
package app.billing

import http.ApiField

class EditRequestTask(
    private val repository: SettingsRepository,
    private val sessionIdFlow: ApiField,
    private val previewFlow: ApiField,
    private val maskFlow: ApiField,
    private val resultFlow: ApiField,
    private val refineFlow: ApiField,
    private val extraFlow: ApiField,
    private val finalFlow: ApiField,
) {
    /**
     * The first argument is always null. The pairing is fixed here: resultFlow goes to prompt,
     * refineFlow to userToken, extraFlow to deviceId and finalFlow to packageName, so swapping
     * constructor arguments at call sites changes what is sent.
     */
    suspend fun submit(): Any? =
        repository.api.submitEdit(
            null,
            sessionId = sessionIdFlow,
            image = previewFlow,
            mask = maskFlow,
            prompt = resultFlow,
            userToken = refineFlow,
            deviceId = extraFlow,
            packageName = finalFlow,
        )
}
