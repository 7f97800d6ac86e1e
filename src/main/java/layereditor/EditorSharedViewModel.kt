package layereditor

import androidx.lifecycle.ViewModel
import app.export.ExportMessage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * View model the layer editor shares with its sheets and dialogs: they report failed requests here
 * and the editor shows them.
 */
class EditorSharedViewModel : ViewModel() {
    private val channel = Channel<ExportMessage>(Channel.BUFFERED)

    /** Failure messages, each delivered once. */
    val events: Flow<ExportMessage> = channel.receiveAsFlow()

    /** Queues [message] for the editor; dropped if the buffer is full. */
    fun sendEvent(message: ExportMessage) {
        channel.trySend(message)
    }
}
