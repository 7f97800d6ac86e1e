package node

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

/** Takes the last node off [stack]; null when there is no stack or it is empty (Compose UI's node walks). */
fun pop(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
    if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
