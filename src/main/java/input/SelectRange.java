package input;

import androidx.compose.ui.text.input.EditingBuffer;
import androidx.compose.ui.text.input.SetSelectionCommand;

/** Sets the selection to [start]..[end]; equal ends place the cursor (SetSelectionCommand). */
public final class SelectRange implements EditCommand {
    private final SetSelectionCommand command;

    public SelectRange(int start, int end) {
        this.command = new SetSelectionCommand(start, end);
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        command.applyTo(buffer);
    }
}
