package uinode;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The layout node factory (ComposeUiNode.Constructor) that Composer.createNode calls, as a Java type. */
public interface NodeFactory extends Function0<ComposeUiNode> {
}
