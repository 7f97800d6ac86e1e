/*
 * Wraps Compose's SetSelectionCommand as the app's EditCommand and delegates applyTo to it.
 */
package input;

import androidx.compose.ui.text.input.EditingBuffer;
import androidx.compose.ui.text.input.SetSelectionCommand;

/** Places the selection at [start, end) (SetSelectionCommand). */
public final class SelectRange implements EditCommand {
    private final SetSelectionCommand command;

    public SelectRange(int start, int end) {
        this.command = new SetSelectionCommand(start, end);
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        // Compose's command clamps start and end into the buffer's length.
        command.applyTo(buffer);
    }
}
