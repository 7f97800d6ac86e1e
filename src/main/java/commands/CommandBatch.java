package commands;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

/** Several edits applied as one, in order (Compose's compound edit command of the handwriting gestures). */
public final class CommandBatch implements EditCommand {
    private final EditCommand[] commands;

    public CommandBatch(EditCommand[] commands) {
        this.commands = commands;
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        for (EditCommand command : commands) {
            command.applyTo(buffer);
        }
    }
}
