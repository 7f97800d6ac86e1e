package input;

/** One edit of a text field's buffer (Compose's EditCommand), as the handwriting helpers of kotlin.jvm.internal.l_2 build them. */
public interface EditCommand extends androidx.compose.ui.text.input.EditCommand {
}
