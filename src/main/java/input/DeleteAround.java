/*
 * Wraps Compose's DeleteSurroundingTextCommand as the app's EditCommand. It is built once from the
 * two lengths and applied to a buffer by delegation.
 */
package input;

import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.EditingBuffer;

/** Deletes [lengthBeforeCursor] chars before the selection and [lengthAfterCursor] after it (DeleteSurroundingTextCommand). */
public final class DeleteAround implements EditCommand {
    private final DeleteSurroundingTextCommand command;

    public DeleteAround(int lengthBeforeCursor, int lengthAfterCursor) {
        // Compose's command rejects negative lengths in its constructor, so they fail here rather
        // than at apply time.
        this.command = new DeleteSurroundingTextCommand(lengthBeforeCursor, lengthAfterCursor);
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        command.applyTo(buffer);
    }
}
