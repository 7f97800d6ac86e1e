/*
 * Runs an object scan for the current image and maps the outcome to UI state. It shows progress,
 * uploads the image when there is no session yet, and scans on the IO dispatcher. Errors go to
 * handleError. Success stores the session id, chooses between the purchase prompt and suggestions,
 * logs the scan duration and starts AwaitAll after the first scan.
 */
package app.removeobj.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsHolder
import app.preferences.AppPreferences
import app.removeobj.action.ShowProgress
import app.removeobj.action.ShowResult
import app.removeobj.action.ShowUnknown
import app.removeobj.model.ScanResult
import app.review.AwaitAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

internal suspend fun RemoveObjectViewModel.removeObjectSuspend(startTime: Double) {
    setActionState(ShowProgress(true, listOf(R.string.shared_processing, R.string.shared_take_move)))
    // The upload runs only when there is no session id yet; the scan below reads sessionId after
    // it.
    if (sessionId.isNullOrEmpty()) uploader.upload("remove_object", this.getInputUri(), null)
    when (val result = withContext(Dispatchers.IO) { objectRepository.scanObjects(sessionId) }) {
        is CustomResult.Error -> {
            setActionState(ShowUnknown)
            handleError(result.errorCode, ErrorKind.SCAN_OBJECTS)
        }
        is CustomResult.Success -> {
            val result: ScanResult = result.data
            // A null session id is taken from the scan result; an id that is already set is kept.
            if (sessionId == null) sessionId = result.sessionId
            val suggestPurchase = uiState.value.run {
                // The prompt is suggested only when both flags are on and the tip has not been
                // shown; runBlocking reads that preference synchronously, blocking the current
                // thread.
                isFeatureEnabled && isSettingEnabled && runBlocking { AppPreferences.isTipShown() }.not()
            }
            // Suggestions are hidden whenever the purchase prompt is shown, so the two never
            // appear together.
            val newShowSuggestion = result.suggestions.isNotEmpty() && suggestPurchase.not()
            uiState.update {
                it.copy(results = result.objects, suggestions = result.suggestions, showSuggestion = newShowSuggestion, showPurchase = suggestPurchase)
            }
            if (suggestPurchase) viewModelScope.launch {
                initAppSuspend()
            }
            setActionState(if (result.objects.isNotEmpty()) ShowResult else ShowUnknown)
            // startTime is in milliseconds; for example, a gap of 2360 ms gives 2.36, which is
            // formatted as "2.4".
            val duration = (System.currentTimeMillis() - startTime) / 1000
            val value = java.lang.String.format("%.1f", duration)
            //上报AI移除对象数据
            val bundle = Bundle().apply {
                putString("session_id", if (sessionId == null) "" else sessionId)
                putString("duration", value)
            }
            AnalyticsHolder.getInstance().logEvent("REMOVE_OBJECT_SCAN_OBJECTS", bundle)
            // isFirstScan is cleared right after, so AwaitAll starts only once while the flag
            // stays false.
            if (this@removeObjectSuspend.isFirstScan) {
                AwaitAll.of(this@removeObjectSuspend.appContext).start()
                this@removeObjectSuspend.isFirstScan = false
            }
        }
    }
}
