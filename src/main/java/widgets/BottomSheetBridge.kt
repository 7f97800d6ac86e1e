/*
 * Lets Java code show a Material 3 modal bottom sheet while passing colours as packed Long bits,
 * sizes as plain dp floats and object arguments that may be null. BottomSheets.modalBottomSheet
 * forwards its compiled-form arguments to the function below, which turns them back into Compose
 * types before calling ModalBottomSheet. The default contentColor is worked out from
 * containerColor, so it matches whatever container colour the caller passed.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Material 3 ModalBottomSheet under a plain JVM name, with colours packed and sizes as dp floats, so
 * its compiled form (composer, two change-flag words, defaults mask) can be called from Java; see
 * [BottomSheets]. Each parameter's default is the library's.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("modalBottomSheet")
fun ModalBottomSheetBridge(
    onDismissRequest: () -> Unit,
    modifier: Modifier? = Modifier,
    sheetState: SheetState? = rememberModalBottomSheetState(),
    sheetMaxWidth: Float = BottomSheetDefaults.SheetMaxWidth.value,
    shape: Shape? = BottomSheetDefaults.ExpandedShape,
    containerColor: Long = BottomSheetDefaults.ContainerColor.value.toLong(),
    contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    scrimColor: Long = BottomSheetDefaults.ScrimColor.value.toLong(),
    dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() },
    contentWindowInsets: (@Composable () -> WindowInsets)? = { BottomSheetDefaults.windowInsets },
    properties: ModalBottomSheetProperties? = ModalBottomSheetProperties(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // A Java caller can pass null without setting the defaults bit, so each nullable object is
    // checked again here and falls back to the library value. Colours go Long back to ULong bit
    // for bit, so a negative Long still gives the same Color. A null dragHandle is passed straight
    // through, which shows no handle, and 0f becomes 0.dp.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier ?: Modifier,
        sheetState = sheetState ?: rememberModalBottomSheetState(),
        sheetMaxWidth = sheetMaxWidth.dp,
        shape = shape ?: BottomSheetDefaults.ExpandedShape,
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        tonalElevation = tonalElevation.dp,
        scrimColor = Color(scrimColor.toULong()),
        dragHandle = dragHandle,
        contentWindowInsets = contentWindowInsets ?: { BottomSheetDefaults.windowInsets },
        properties = properties ?: ModalBottomSheetProperties(),
        content = content,
    )
}
