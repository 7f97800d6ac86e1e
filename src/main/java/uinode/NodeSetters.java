package uinode;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * ComposeUiNode's constructor and setters typed as {@link NodeFactory} / {@link NodeSetter}, under the names the
 * decompiled layouts of kotlin.jvm.internal.l_2 read them by. Each hands on to the companion's own function.
 */
public final class NodeSetters {

    /** ComposeUiNode.Constructor. */
    public static final NodeFactory constructor = () -> NodeOps.CONSTRUCTOR.invoke();

    /** ComposeUiNode.SetMeasurePolicy. */
    public static final NodeSetter setPolicy = (node, value) -> NodeOps.SET_MEASURE_POLICY.invoke(node, (MeasurePolicy) value);

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final NodeSetter setLocals = (node, value) -> NodeOps.SET_LOCALS.invoke(node, (CompositionLocalMap) value);

    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final NodeSetter setKeyHash = (node, value) -> NodeOps.SET_KEY_HASH.invoke(node, (Integer) value);

    /** ComposeUiNode.SetModifier. */
    public static final NodeSetter setModifier = (node, value) -> NodeOps.SET_MODIFIER.invoke(node, (Modifier) value);

    private NodeSetters() {
    }
}
