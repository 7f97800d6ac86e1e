package app.editor.state

import android.net.Uri
import app.tools.ToolGroup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * The block of the assistant's apply flow: runs [group]'s tools on [input] through [tracker]'s
 * [styleBatch], keeping in [service] the tool that ran last.
 */
class StyleBatchProcessor(
    private val group: ToolGroup,
    private val service: Ref.ObjectRef<String>,
    private val input: Ref.ObjectRef<Uri?>,
    private val tracker: AnalyticsTracker,
) : suspend (FlowCollector<AssistantTool>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AssistantTool>) {
        val uri = input.element ?: return
        // styleBatch emits only tool-run states (in progress, error, success).
        collector.emitAll(tracker.styleBatch(group, service.element, uri).map { event ->
            (event as AssistantTool).also { if (it is InProgressResult) service.element = it.service }
        })
    }
}

/** The apply flow's end: logs which tool ran last on [input], and why the flow stopped early, if it did. */
class ApplyCompletionAction(
    private val service: Ref.ObjectRef<String>,
    private val input: Uri?,
) : suspend (FlowCollector<AssistantTool>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AssistantTool>, cause: Throwable?) {
        Timber.d(cause, "Assistant apply on %s ended after %s", input, service.element)
    }
}
