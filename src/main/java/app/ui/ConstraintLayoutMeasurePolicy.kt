/*
 * Measures Compose children by solving constraints held in constraintState and returns a layout
 * whose placement is handed to PlacementBlock. The two MutableState values are read at the start
 * and end of measure, so a change to either one causes a new measure pass. The incoming
 * Constraints become the root's width and height dimensions. The constraint set is rebuilt only
 * when it is flagged dirty or the children's parent data differs from what was recorded; otherwise
 * the children are just measured again. The same map instance is given to the state before solving
 * and to the placement block afterwards.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import lambdas.ConstraintsBlock
import lambdas.PlacementBlock

/**
 * constraintSet carries the dirty flag (d) and the recorded parent data (f) that decide whether a
 * rebuild happens; the two MutableState fields are only read here, never written.
 */
class ConstraintLayoutMeasurePolicy(
    @JvmField val preMeasureState: MutableState<*>,
    @JvmField val constraintState: n1.k,
    @JvmField val constraintSet: n1.j_2,
    @JvmField val postMeasureState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A new insertion-ordered map is made on each pass; the state and PlacementBlock hold this
        // same instance.
        val map = linkedMapOf<Any?, Any?>()
        // Read only to subscribe this measure pass to the state; the value itself is discarded.
        preMeasureState.value
        val layoutDirection = layoutDirection
        val state = constraintState
        state.b = map
        val size: IntSize
        // With no children the layout takes the smallest allowed size, e.g. constraints 0..400 x
        // 0..300 give 0 x 0, and no solving happens.
        if (measurables.isEmpty()) {
            size = IntSize(constraints.minWidth, constraints.minHeight)
        } else {
            val wrap = s1.f_2.i
            val widthDimension: s1.f_2
            // A fixed width (min equals max) becomes a fixed dimension; otherwise the dimension
            // starts from wrap and takes the minimum width as its lower bound.
            if (constraints.hasFixedWidth) {
                widthDimension = s1.f_2.b(constraints.maxWidth)
            } else {
                widthDimension = s1.f_2(wrap)
                val minWidth = constraints.minWidth
                if (minWidth >= 0) {
                    widthDimension.a = minWidth
                }
            }
            val helper = state.e
            val rootDimension = helper.f
            rootDimension.d0 = widthDimension
            val heightDimension: s1.f_2
            if (constraints.hasFixedHeight) {
                heightDimension = s1.f_2.b(constraints.maxHeight)
            } else {
                heightDimension = s1.f_2(wrap)
                val minHeight = constraints.minHeight
                if (minHeight >= 0) {
                    heightDimension.a = minHeight
                }
            }
            rootDimension.e0 = heightDimension
            val root = state.a
            // Index 0 is paired with the width dimension and index 1 with the height dimension.
            rootDimension.d0.a(root, 0)
            rootDimension.e0.a(root, 1)
            helper.l = constraints
            // Set to true for left-to-right and false for Rtl.
            helper.b = !(layoutDirection == LayoutDirection.Rtl)
            // Clearing b also empties the map that was just assigned, so each pass starts with it
            // empty.
            state.b.clear()
            state.c.clear()
            state.d.clear()
            val constraintSet = constraintSet
            val knownDirty = constraintSet.d
            val previousData = constraintSet.f
            // Constraints are rebuilt only when the children's parent data changed
            var dirty = knownDirty || measurables.size != previousData.size
            // Each child's parent data (null when it is not an n1.f_2) is compared with the entry
            // at the same index; the first mismatch forces a rebuild.
            if (!dirty) {
                for (index in measurables.indices) {
                    val parentData = measurables[index].parentData
                    if ((parentData as? n1.f_2) != previousData[index]) {
                        dirty = true
                        break
                    }
                }
            }
            if (!dirty) {
                // No change was found, so the children are measured against the existing
                // constraints without rebuilding them.
                u2.d_2.p(helper, measurables)
            } else {
                val references = helper.c
                // D() is called on every old reference's widget before the map is cleared and the
                // root dimension is put back under key 0.
                for (key in references.keys) {
                    (references[key] as s1.h_2).a().D()
                }
                references.clear()
                references.put(0, rootDimension)
                val helperReferences = helper.d
                helperReferences.clear()
                helper.e.clear()
                helper.h.clear()
                helper.j = true
                previousData.clear()
                val block = ConstraintsBlock(measurables, constraintSet, helper, 11)
                constraintSet.c.c(Unit, constraintSet.e, block)
                // After this reset, the next pass rebuilds only if the parent data changes or the
                // flag is set again.
                constraintSet.d = false
                u2.d_2.p(helper, measurables)
                // The root's children are cleared, then both dimensions are applied again to the
                // emptied root.
                root.r0.clear()
                rootDimension.d0.a(root, 0)
                rootDimension.e0.a(root, 1)
                // Each helper that has a widget is bound to the reference under its key;
                // helper.b(key) creates the reference if none exists.
                for (key in helperReferences.keys) {
                    val helperWidget = (helperReferences[key] as s1.g_2).s()
                    if (helperWidget != null) {
                        var reference = references[key] as s1.h_2?
                        if (reference == null) {
                            reference = helper.b(key)
                        }
                        reference.b(helperWidget)
                    }
                }
                for (key in references.keys) {
                    val reference = references[key] as s1.h_2
                    if (reference !== rootDimension && reference.c() is s1.g_2) {
                        val helperWidget = (reference.c() as s1.g_2).s()
                        if (helperWidget != null) {
                            var target = references[key] as s1.h_2?
                            if (target == null) {
                                target = helper.b(key)
                            }
                            target.b(helperWidget)
                        }
                    }
                }
                // Each non-root reference's widget is named after its key, has U reset and is
                // added to the root; the root reference is bound to the root widget instead.
                for (key in references.keys) {
                    val reference = references[key] as s1.h_2
                    if (reference !== rootDimension) {
                        val widget = reference.a()
                        widget.i0 = reference.getKey().toString()
                        widget.U = null
                        if (reference.c() is t1.g_2) {
                            reference.apply()
                        }
                        root.V(widget)
                        continue
                    }
                    reference.b(root)
                }
                // Helper widgets receive their children's widgets before apply() runs; helpers
                // without a widget are applied directly.
                for (key in helperReferences.keys) {
                    val helperReference = helperReferences[key] as s1.g_2
                    if (helperReference.s() != null) {
                        for (child in helperReference.m0) {
                            val childReference = references[child] as s1.h_2
                            helperReference.s().V(childReference.a())
                        }
                        helperReference.apply()
                        continue
                    }
                    helperReference.apply()
                }
                for (key in references.keys) {
                    val reference = references[key] as s1.h_2
                    if (reference !== rootDimension && reference.c() is s1.g_2) {
                        val helperReference = reference.c() as s1.g_2
                        val helperWidget = helperReference.s()
                        if (helperWidget != null) {
                            for (child in helperReference.m0) {
                                // A child is looked up by key first, then used directly if it is
                                // itself a reference; otherwise it is skipped and a message is
                                // printed.
                                val childReference = references[child] as s1.h_2?
                                if (childReference != null) {
                                    helperWidget.V(childReference.a())
                                    continue
                                }
                                if (child is s1.h_2) {
                                    helperWidget.V(child.a())
                                    continue
                                }
                                println("couldn't find reference for " + child)
                            }
                            reference.apply()
                        }
                    }
                }
                // A last apply() runs for every reference, and the key's string is copied to
                // widget.k when both are non-null.
                for (key in references.keys) {
                    val reference = references[key] as s1.h_2
                    reference.apply()
                    val widget = reference.a()
                    if (widget != null && key != null) {
                        widget.k = key.toString()
                    }
                }
            }
            // The root is sized to the maximum constraints before solving; the result is read back
            // from r() and l() after a0 runs.
            root.S(constraints.maxWidth)
            root.N(constraints.maxHeight)
            root.s0.s(root)
            root.E0 = 257
            o1.c_2.q = root.c0(512)
            val optimizationLevel = root.E0
            root.a0(optimizationLevel, 0, 0, 0, 0, 0, 0)
            size = IntSize(root.r(), root.l())
        }
        // Read only so that this measure pass also subscribes to this state.
        postMeasureState.value
        // Placement happens later in PlacementBlock, using the same state, children and map.
        return layout(
            size.width,
            size.height,
            emptyMap(),
            PlacementBlock(
                state,
                measurables,
                map,
                6,
            ),
        )
    }
}
