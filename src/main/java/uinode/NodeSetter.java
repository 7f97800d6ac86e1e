package uinode;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** One of ComposeUiNode's setters (node, value), which Updater.set applies to the current node, as a Java type. */
public interface NodeSetter extends Function2<ComposeUiNode, Object, Unit> {
}
