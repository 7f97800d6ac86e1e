package input;

import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.EditingBuffer;

/** Commits [text] over the composition or selection and puts the cursor by [newCursorPosition] (CommitTextCommand). */
public final class InsertText implements EditCommand {
    private final CommitTextCommand command;

    public InsertText(String text, int newCursorPosition) {
        this.command = new CommitTextCommand(text, newCursorPosition);
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        command.applyTo(buffer);
    }
}
