package util;

import androidx.compose.ui.text.input.EditCommand;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Where the handwriting helpers of kotlin.jvm.internal.l_2 send the edits they build (the text field's edit consumer). */
public interface EditSink extends Function1<EditCommand, Unit> {
}
