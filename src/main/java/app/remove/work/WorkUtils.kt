/*
 * Renders a list of video-enhancement tasks as cards and supplies standalone helpers for integer
 * enum mapping, content-URI trigger serialization, drawable and image-size loading, and bitmap
 * outlining. TaskListScreen builds one TaskCard per task. Each card gets its own view model keyed
 * by task id, starts polling and forwards lifecycle events. TaskItem then shows a thumbnail next
 * to TaskStatusText and TaskStatusIcon, which test the same failed, in-progress, time-left and
 * done conditions in the same order. The drawable loaders share the process-wide
 * useNativeDrawables flag, serializeTriggers and deserializeTriggers share one count-then-records
 * byte layout, and the outline helpers all go through drawRadialMaterial.
 */
package app.remove.work

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.work.Constraints
import app.core.CodedException
import app.enhancer.EnhanceVideoViewModel
import app.ui.theme.ColorPalette
import app.ui.IconTab
import app.ui.palette.IconPalette
import coil.ImageLoader
import enums.Ordinals
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.LinkedHashSet
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.androidx.compose.koinViewModel
import ixvelio.app.remove.network.model.EnhanceVideoTask

// Cleared once AppCompat turns out to be missing at runtime
@JvmField
@Volatile
var useNativeDrawables = true

/**
 * Nothing renders for an empty list. Otherwise each card sits between two 8 dp spacers, so
 * neighbouring cards end up 16 dp apart and the first and last cards have 16 dp to the column
 * edges.
 */
@Composable
fun TaskListScreen(viewModel: TaskListViewModel = koinViewModel()) {

    val tasks by viewModel.tasks.collectAsState()

    if (!tasks.isEmpty()) {

        Column {
            Spacer(Modifier.height(8.dp))

            for (item in tasks) {
                Spacer(Modifier.height(8.dp))
                // Keying koinViewModel by taskId gives each task its own EnhanceVideoViewModel;
                // without the key, every card in this screen would resolve to the same instance.
                // The click handler passed here does nothing.
                TaskCard(
                    inputTask = item,
                    viewModel = koinViewModel(key = item.taskId),
                    onClick = {},
                )
                Spacer(Modifier.height(8.dp))
            }

            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
fun TaskItem(
    modifier: Modifier,
    task: EnhanceVideoTask,
    onClick: () -> Unit
) {

    // Starts as null and is filled once the thumbnail decode finishes; while it is null, the Row
    // simply leaves the image out.
    val thumbnail = remember { mutableStateOf<Bitmap?>(null) }
    // remember has no key, so this takes task.isCompleted from the first composition only; later
    // task updates do not reset it, and only the click handler below changes it.
    val showTimeLeft = remember { mutableStateOf(task.isCompleted) }

    val context = LocalContext.current
    val originPath = task.originPath
    // Keyed on originPath so a new path reloads the thumbnail; the decode runs on Dispatchers.IO,
    // and a null path yields a null thumbnail.
    LaunchedEffect(originPath) {
        thumbnail.value = withContext(Dispatchers.IO) {
            originPath?.let {
                ThumbnailUtils.createVideoThumbnail(it, MediaStore.Video.Thumbnails.MINI_KIND)
            }
        }
    }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                onClick()
                // A click on a completed task switches the status from the time-left text to the
                // finished text and icon; a click on an unfinished task only calls onClick.
                if (task.isCompleted) {
                    showTimeLeft.value = false
                }
            },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.d),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            thumbnail.value?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
            }
            // weight(1f) gives the text all remaining width, which keeps the status icon at the
            // end of the row.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                TaskStatusText(showTimeLeft.value, task)
            }
            TaskStatusIcon(showTimeLeft.value, task)
        }
    }
}

@Composable
fun TaskCard(
    modifier: Modifier = Modifier,
    inputTask: EnhanceVideoTask,
    viewModel: EnhanceVideoViewModel = koinViewModel(),
    onClick: () -> Unit
) {
    // The card renders from the view model's taskState rather than from inputTask; inputTask is
    // only handed to startPolling.
    val taskState by viewModel.taskState.collectAsState()
    // Starts at ON_ANY and is overwritten by each real event. Writing an equal value does not
    // change state, so the same event twice in a row triggers the effect only once.
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // React to each lifecycle event of the screen
    LaunchedEffect(lifecycleEvent.value) {
        viewModel.onLifecycleEvent(lifecycleEvent.value)
    }

    // Start tracking the task and follow the owner's lifecycle
    DisposableEffect(Unit) {
        // The effect key is Unit, so polling starts once while the card stays in composition; a
        // later recomposition with a different inputTask does not restart it.
        viewModel.startPolling(inputTask)
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent.value = event
        }
        // On registration the observer receives events up to the owner's current state. Events set
        // faster than recomposition may reach the LaunchedEffect only as the latest value.
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Removing the observer on dispose stops the card from writing state after it leaves
            // composition.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Nothing is shown until the view model reports a non-blank taskId, so a card whose state has
    // no id yet takes no space.
    if (!taskState.taskId.isNullOrBlank()) {
        TaskItem(
            modifier = modifier.padding(horizontal = 16.dp),
            task = taskState,
            onClick = { onClick() },
        )
    }
}

@Composable
fun TaskStatusIcon(
    showTimeLeft: Boolean,
    task: EnhanceVideoTask,
) {

    // Branch order matters: a failed task gets the first resource even if isCompleted is set, and
    // any other unfinished task gets the progress ring.
    val icon = when {
        task.isFailedAITask() -> 2131231616

        !task.isCompleted -> {
            // progress is treated as a percentage, so 45 becomes 0.45 of the ring. The return
            // skips the ResourceIcon call because this branch draws its own indicator instead of
            // yielding an icon id.
            CircularProgressIndicator(
                progress = task.progress.toFloat() / 100,
                modifier = Modifier.size(32.dp),
                color = IconPalette.progressColor,
                strokeWidth = 3.dp,
                trackColor = ColorPalette.progressTrack,
            )
            return
        }

        showTimeLeft -> 2131231310

        else -> 2131231607
    }
    IconTab.ResourceIcon(icon, "", Modifier.size(32.dp))
}

@Composable
fun TaskStatusText(
    showTimeLeft: Boolean,
    task: EnhanceVideoTask,
) {
    // Uses the same conditions in the same order as TaskStatusIcon, so for the same inputs the
    // text and icon describe one state.
    val text = when {
        task.isFailedAITask() -> {
            stringResource(2132018668)
        }

        !task.isCompleted -> {
            // The format resource receives task.progress as its argument, for example 45.
            stringResource(
                2132019160,
                task.progress
            )
        }

        showTimeLeft -> {
            // The time left is drawn by its own composable with a highlighted duration, so this
            // branch returns before the plain Text below.
            TaskTimeLeftText(
                task,
                task.timeLeftToDownloadInMinute.toInt(),
            )
            return
        }

        else -> {
            "100%... " + stringResource(2132018438)
        }
    }
    Text(
        text = text,
        style = MaterialTheme.typography.l,
    )
}

@Composable
fun TaskTimeLeftText(task: EnhanceVideoTask, minutesLeft: Int) {
    // Seeded once from minutesLeft; after that only the loop below updates it, not the parameter.
    val timeLeft = remember { mutableIntStateOf(minutesLeft) }
    // rememberUpdatedState lets the loop, which is launched only once, read the newest task passed
    // in by recomposition.
    val currentTask by rememberUpdatedState(task)

    LaunchedEffect(Unit) {
        // The delay comes before each read, so the first refresh happens a minute in. The loop
        // stops once the value is zero or below, and a starting value of 0 never enters it.
        while (timeLeft.intValue > 0) {
            delay(60_000L)
            timeLeft.intValue = currentTask.timeLeftToDownloadInMinute.toInt()
        }
    }

    // Example: 125 minutes gives hours 2 and minutes 5, so durationText is "2h5m"; 60 gives "1h".
    val hours = timeLeft.intValue / 60
    val minutes = timeLeft.intValue % 60

    val durationText = buildString {
        if (hours > 0) append("${hours}h")

        if (minutes > 0) append("${minutes}m")
    }

    val annotatedText = buildAnnotatedString {
        val fullText = stringResource(
            2132019158,
            durationText
        )

        // These offsets locate the duration inside the formatted sentence, so only that substring
        // gets the accent colour and weight.
        val startIndex = fullText.indexOf(durationText)
        val endIndex = startIndex + durationText.length

        append(fullText)

        // Highlight the duration inside the sentence
        addStyle(
            style = SpanStyle(
                color = IconPalette.accent,
                fontWeight = FontWeight.d,
            ),
            start = startIndex,
            end = endIndex,
        )
    }

    Text(
        text = annotatedText,
        style = MaterialTheme.typography.l,
    )
}

/**
 * Maps the value returned by Ordinals.ordinal to 0 or 1 unchanged; any other ordinal throws
 * CodedException.
 */
fun backoffPolicyToInt(backoffPolicy: Int): Int {
    return when (Ordinals.ordinal(backoffPolicy)) {
        0 -> 0
        1 -> 1
        else -> throw CodedException(false, 5)
    }
}

/**
 * Reads the layout written by serializeTriggers: an int count, then a URI string and a descendants
 * flag per trigger. On an IOException, the triggers read so far are kept, so a truncated array
 * yields a partial set instead of an error. Insertion order is kept, and equal triggers collapse
 * into one entry.
 */
fun deserializeTriggers(bytes: ByteArray): LinkedHashSet<Constraints.ContentUriTrigger> {
    val triggerSet = LinkedHashSet<Constraints.ContentUriTrigger>()
    if (bytes.isEmpty()) return triggerSet

    ByteArrayInputStream(bytes).use { stream ->
        try {
            ObjectInputStream(stream).use { input ->
                val count = input.readInt()
                // The count comes from the stream itself; a negative count makes repeat do
                // nothing.
                repeat(count) {
                    val uri = Uri.parse(input.readUTF())
                    val recursive = input.readBoolean()
                    triggerSet.add(Constraints.ContentUriTrigger(uri, recursive))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return triggerSet
}

/**
 * Each call builds a new Coil loader with default settings, so callers reuse the returned instance
 * if requests are to share its caches.
 */
fun Context.createImageLoader(): ImageLoader {
    return ImageLoader.Builder(this).build()
}

/**
 * Same as loadDrawableWithTheme with no theme, so the fallback path uses targetContext's own
 * theme.
 */
fun loadDrawable(context: Context, targetContext: Context, drawableId: Int): Drawable? {
    return loadDrawableWithTheme(context, targetContext, drawableId, null)
}

fun loadDrawableWithTheme(
    context: Context,
    targetContext: Context,
    drawableId: Int,
    theme: Resources.Theme?,
): Drawable? {
    try {
        // Once useNativeDrawables is false this block is skipped, and every call in the process
        // goes straight to ResourcesCompat.
        if (useNativeDrawables) {
            val wrappedContext = if (theme != null) {
                // Wrapping makes AppCompat resolve theme attributes against the requested theme
                // instead of the target context's own.
                ContextThemeWrapper(targetContext, theme)
            } else {
                targetContext
            }

            return AppCompatResources.getDrawable(wrappedContext, drawableId)
        }
    } catch (ignored: NoClassDefFoundError) {
        // AppCompat is absent at runtime, so the flag is cleared for all later calls and this call
        // falls through to ResourcesCompat.
        useNativeDrawables = false
    } catch (e: IllegalStateException) {
        // For the app's own package the error is rethrown; for another package the drawable is
        // loaded from targetContext through ContextCompat instead.
        if (context.packageName == targetContext.packageName) {
            throw e
        }
        return ContextCompat.getDrawable(targetContext, drawableId)
    } catch (ignored: Resources.NotFoundException) {
    }

    // Reached when AppCompat is off or missing, or the resource was not found through it; the
    // theme falls back to targetContext.theme.
    return ResourcesCompat.getDrawable(
        targetContext.resources,
        drawableId,
        theme ?: targetContext.theme,
    )
}

/**
 * Returns the size as (width, height) after EXIF rotation, or null for a null URI, a stream that
 * cannot be opened or any exception. Two streams are opened because decoding the bounds consumes
 * the first one.
 */
fun getExifImageSize(context: Context, imageUri: Uri?): Pair<Int, Int>? {
    if (imageUri == null) return null
    try {
        // First, decode the bounds only to get image dimensions
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        val boundsInput = context.contentResolver.openInputStream(imageUri) ?: return null
        // inJustDecodeBounds fills outWidth and outHeight without allocating pixels; an image that
        // cannot be decoded leaves them at -1.
        BitmapFactory.decodeStream(boundsInput, null, options)
        boundsInput.close()

        var imageHeight = options.outHeight
        var imageWidth = options.outWidth

        // Then, read the EXIF to get the orientation
        val exifInput = context.contentResolver.openInputStream(imageUri) ?: return null
        val exif = exifInput.use { ExifInterface(it) }
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )

        // Example: a 4000x3000 stored image with no rotation tag returns (4000, 3000), while the
        // same image tagged ROTATE_90 returns (3000, 4000).
        when (orientation) {
            // Rotated by 90 or 270 degrees: the stored height is the displayed width
            ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface.ORIENTATION_ROTATE_270 -> {}
            // Otherwise the pair is built as width first, height second
            else -> {
                val temp = imageHeight
                imageHeight = imageWidth
                imageWidth = temp
            }
        }
        exifInput.close()

        return Pair(
            imageHeight,
            imageWidth
        )
    } catch (e: Exception) {
        // Any failure, including a missing file or an unreadable EXIF block, is reported as null
        // instead of being thrown.
        return null
    }
}

/**
 * Shifts 0 and 1 up by one to 1 and 2; any other value throws IllegalArgumentException naming that
 * value.
 */
fun toBackoffPolicy(backoffPolicy: Int): Int {
    return when (backoffPolicy) {
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("Could not convert $backoffPolicy to BackoffPolicy")
    }
}

/**
 * Shifts 0 to 4 up by one. 5 becomes 6 only on API 30 (R) and later and throws on older versions,
 * as does any value outside 0 to 5.
 */
fun toNetworkType(networkType: Int): Int {
    return when (networkType) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                6
            } else {
                throw IllegalArgumentException("Could not convert $networkType to NetworkType")
            }
        }
        else -> throw IllegalArgumentException("Could not convert $networkType to NetworkType")
    }
}

/**
 * Shifts 0 and 1 to 1 and 2; any other value throws.
 */
fun toOutOfQuotaPolicy(policy: Int): Int {
    return when (policy) {
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("Could not convert $policy to OutOfQuotaPolicy")
    }
}

/**
 * Shifts 0 to 5 up by one to 1 to 6; any other value throws.
 */
fun toWorkState(state: Int): Int {
    return when (state) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        else -> throw IllegalArgumentException("Could not convert $state to State")
    }
}

/**
 * Ordinals 0 to 4 pass through unchanged. For any other ordinal, 5 is returned only on API 30 or
 * later with a raw input of 6. Otherwise the exception names the raw input, from NOT_REQUIRED for
 * 1 through TEMPORARILY_UNMETERED for 6, or null for anything else.
 */
fun networkTypeToInt(networkType: Int): Int {
    return when (Ordinals.ordinal(networkType)) {
        0 -> 0
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> {
            if (Build.VERSION.SDK_INT < 30 || networkType != 6) {
                val networkTypeName =
                    when (networkType) {
                        1 -> "NOT_REQUIRED"
                        2 -> "CONNECTED"
                        3 -> "UNMETERED"
                        4 -> "NOT_ROAMING"
                        5 -> "METERED"
                        6 -> "TEMPORARILY_UNMETERED"
                        else -> "null"
                    }
                throw IllegalArgumentException("Could not convert $networkTypeName to int")
            }
            5
        }
    }
}

/**
 * Falls back to ARGB_8888 when the bitmap reports no config.
 */
fun Bitmap.getConfigOrDefault(): Bitmap.Config {
    return config ?: Bitmap.Config.ARGB_8888
}

/**
 * Maps ordinals 0 and 1 unchanged; any other ordinal throws CodedException.
 */
fun policyToInt(policy: Int): Int {
    return when (Ordinals.ordinal(policy)) {
        0 -> 0
        1 -> 1
        else -> throw CodedException(false, 5)
    }
}

/**
 * With no selector and no prefixes the result is null, and an empty prefix array leaves the
 * selector as it was, null included.
 */
fun mergeSelectors(
    selector: t3.f_2?,
    prefixes: Array<String>?,
    cache: Map<String, t3.f_2?>
): t3.f_2? {
    var result = selector

    if (result == null) {
        if (prefixes == null) return null
        if (prefixes.size == 1) {
            // A single prefix returns the cached entry itself, which is null for a missing key,
            // and no new object is built.
            return cache[prefixes[0]]
        } else if (prefixes.size > 1) {
            // Several prefixes build a fresh t3.f_2 and pass every lookup, including nulls for
            // missing keys, to its a method.
            result = t3.f_2()
            for (prefix in prefixes) {
                val prefixSelector = cache[prefix]
                result.a(prefixSelector)
            }
        }
    } else {
        // A non-null selector is changed in place: each lookup is passed to its a method, and that
        // same object is returned.
        if (prefixes != null && prefixes.size == 1) {
            val prefixSelector = cache[prefixes[0]]
            result.a(prefixSelector)
        } else if (prefixes != null && prefixes.size > 1) {
            for (prefix in prefixes) {
                val prefixSelector = cache[prefix]
                result.a(prefixSelector)
            }
        }
    }

    return result
}

/**
 * An empty set yields an empty array, which deserializeTriggers turns back into an empty set.
 * Otherwise the bytes hold an object-stream header, the count, then each trigger's URI text and
 * descendants flag in set order. writeUTF throws for a URI whose encoded form exceeds 65535 bytes.
 */
fun serializeTriggers(triggers: Set<Constraints.ContentUriTrigger>): ByteArray {
    if (triggers.isEmpty()) return byteArrayOf()

    return ByteArrayOutputStream().use { outputStream ->
        ObjectOutputStream(outputStream).use { output ->
            output.writeInt(triggers.size)
            for (trigger in triggers) {
                output.writeUTF(trigger.uri.toString())
                output.writeBoolean(trigger.isTriggeredForDescendants)
            }
        }
        // Runs after the object stream has been closed, which flushes its buffered records into
        // outputStream.
        outputStream.toByteArray()
    }
}

/**
 * Maps ordinals 0 to 5 unchanged; any other ordinal throws CodedException.
 */
fun stateToInt(state: Int): Int {
    return when (Ordinals.ordinal(state)) {
        0 -> 0
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        else -> throw CodedException(false, 5)
    }
}

/**
 * Draws [material] around the bitmap in [slices] directions and [steps] rings
 * within [cornerRadius], then draws the bitmap itself at the center.
 */
fun Bitmap.drawRadialMaterial(
    material: Bitmap,
    cornerRadius: Float,
    slices: Int,
    steps: Int
): Bitmap {

    // Negative radii are clamped to 0, which keeps the canvas at the bitmap's size and stacks
    // every copy at the center.
    val strokeWithDp = if (cornerRadius > 0) cornerRadius else 0f

    val patternWidth = this.width
    val patternHeight = this.height
    // The margin is added on both sides and then truncated: a radius of 10.6 gives 21 extra pixels
    // per axis.
    val outlineSize = (strokeWithDp * 2).toInt()
    val finalWidth = patternWidth + outlineSize
    val finalHeight = patternHeight + outlineSize

    val outlinedBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(outlinedBitmap)
    val centerX = finalWidth / 2f
    val centerY = finalHeight / 2f
    // Example: a 100x80 bitmap with radius 10, 4 slices and 1 step gives a 120x100 canvas centered
    // at (60, 50), angleStep 90 and ringStep 10.
    val angleStep = if (slices > 0) 360f / slices else 360f
    val ringStep = if (steps > 0) (strokeWithDp / steps) else strokeWithDp
    val paint = Paint()

    // Each copy is offset by ring times ringStep along its angle, so the example places copies 10
    // px right, below, left and above the center. With slices or steps of 0 or less the loops
    // never run and only the original is drawn.
    for (slice in 0 until slices) {
        for (ring in 1..steps) {
            val angleRad = Math.toRadians((slice * angleStep).toDouble())
            val radius = ring * ringStep

            // Calculate position
            val x = cos(angleRad).toFloat() * radius + centerX
            val y = radius * sin(angleRad).toFloat() + centerY

            // Draw the material at calculated position
            canvas.drawBitmap(
                material,
                null,
                RectF(
                    x - patternWidth / 2f,
                    y - patternHeight / 2f,
                    x + patternWidth / 2f,
                    y + patternHeight / 2f
                ),
                paint
            )
        }
    }

    // Draw the original bitmap on top, centered
    canvas.drawBitmap(
        this,
        null,
        RectF(
            centerX - patternWidth / 2f,
            centerY - patternHeight / 2f,
            centerX + patternWidth / 2f,
            centerY + patternHeight / 2f
        ),
        paint
    )

    // The receiver is left untouched; the result is a new ARGB_8888 bitmap.
    return outlinedBitmap
}

/**
 * Builds a white silhouette the size of the bitmap and outlines with it. This gives a white border
 * of strokeWithDp pixels, spread in four directions from the shape's alpha, with the original
 * drawn over it.
 */
fun Bitmap.applyFadeMask(
    strokeWithDp: Float,
): Bitmap = drawRadialMaterial(material = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
    // Create a white silhouette of the bitmap
    Canvas(this).apply {
        // Step 1: Fill everything white
        val paint = Paint().apply {
            color = android.graphics.Color.WHITE
            style = Paint.Style.FILL
        }
        drawRect(
            0f,
            0f,
            this@applyFadeMask.width.toFloat(),
            this@applyFadeMask.height.toFloat(),
            paint
        )

        // Step 2: Keep the white only where the bitmap is opaque
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // With DST_IN, the white fill keeps only as much alpha as the bitmap has at each pixel, so
        // transparent areas drop out and semi-transparent edges stay soft.
        drawBitmap(
            this@applyFadeMask,
            0f,
            0f,
            paint
        )
    }
}, cornerRadius = strokeWithDp, slices = 4, steps = 1)

// Outlines the bitmap with the given material in four directions
fun drawRadialMaterialDefault(
    myOutlineBitmap: Bitmap,
    material: Bitmap,
    cornerRadius: Float,
): Bitmap = with(myOutlineBitmap) {
    // Gives the same four-direction, single-ring outline as applyFadeMask, but with a
    // caller-supplied material instead of the white silhouette.
    drawRadialMaterial(
        material,
        cornerRadius = cornerRadius,
        slices = 4,
        steps = 1,
    )
}
