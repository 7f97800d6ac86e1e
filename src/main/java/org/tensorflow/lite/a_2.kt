/*
 * Abstract type whose subclasses implement five comparison and value hooks keyed by
 * ComparisonType. Its companion holds standalone helpers: level-gated message joining, mapping a
 * data type code to a type name, reading a ModelConfig from JSON, and replacing or loading a model
 * file by use case and version. Other helpers collect a Flow2 while a lifecycle stays at or above
 * a given state, create a PathMeasureHolder, and snapshot blur filter intensities for undo and
 * redo.
 */
package org.tensorflow.lite

import android.graphics.PathMeasure
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coroutines.BooleanHashCombiner
import coroutines.JobHandle
import coroutines.launch
import download.DownloadTask
import enums.GravityUtils
import flow.Flow2
import futures.ArrayValue
import futures.ComparisonType
import futures.RangeValue
import graphics.PathMeasureHolder
import java.io.File
import models.ModelConfig
import models.ModelStorage
import models.ThresholdReader
import org.json.JSONObject
import ixvelio.app.remove.screen.blurbg.BlurBgUiState
import ixvelio.app.remove.screen.blurbg.UndoRedoState

abstract class a_2 {
    abstract fun c(compType: ComparisonType, arrayValue: ArrayValue?, rangeValue: ArrayValue?): Boolean
    abstract fun k(arrayValue: RangeValue?, taskExecutor: Thread?)
    abstract fun j(opResolver: RangeValue?, typeEntry: RangeValue?)
    abstract fun d(compType: ComparisonType, arrayValue: Any?, priority: Any?): Boolean
    abstract fun e(compType: ComparisonType, arrayValue: RangeValue?, rangeValue: RangeValue?): Boolean

    companion object {
        // messages are only joined from level 3 up
        @JvmStatic
        fun l(minLevel: Int, vararg msgs: Any?): String {
            // Example: l(3, "a", 1) returns "a 1", while l(2, "a") returns "".
            return if (3 <= minLevel) msgs.joinToString(" ") else ""
        }

        @JvmStatic
        fun m(dataType: Int): String {
            // Ordinals 2 and 7 both map to "byte". Any other value outside 0 to 7 throws, and the
            // message names the type through BooleanHashCombiner.
            return when (GravityUtils.ordinal(dataType)) {
                0 -> "float"
                1 -> "int"
                2, 7 -> "byte"
                3 -> "long"
                4 -> "string"
                5 -> "bool"
                6 -> "short"
                else -> throw IllegalArgumentException("DataType error: DataType ${BooleanHashCombiner.name(dataType)} is not supported yet")
            }
        }

        @JvmStatic
        fun b(json: JSONObject?): ModelConfig? {
            // A null json gives null. A missing or mistyped required key makes getString, getInt
            // or getJSONArray throw, and that exception, or any thrown by parseThresholds, is
            // caught and returns null. rules_uri is optional and falls back to null.
            return try {
                json?.let {
                    ModelConfig(
                        it.getString("use_case"),
                        it.getString("asset_uri"),
                        it.optString("rules_uri", null),
                        it.getInt("version_id"),
                        ThresholdReader.parseThresholds(it.getJSONArray("thresholds"))
                    )
                }
            } catch (e: Exception) { null }
        }

        @JvmStatic
        fun f(config: ModelConfig, listeners: ArrayList<String?>?) {
            val directory: File? = ModelStorage.getModelDirectory()
            val versionId = config.versionId
            val useCase = config.useCase
            // drop older versions of this use case's model
            directory?.listFiles()?.takeIf { it.isNotEmpty() }?.let { files ->
                val keepModelFile = "${useCase}_$versionId"
                for (file in files) {
                    val fileName: String = file.name
                    if (fileName.startsWith(useCase, false)
                        && !fileName.startsWith(keepModelFile, false)
                    ) {
                        file.delete()
                    }
                }
            }
            val modelName = "${useCase}_$versionId"
            // The same listener either gets the cached file directly or is passed to DownloadTask
            // to receive the downloaded one.
            val modelDownloadListener = com.unity3d.ads.adplayer.a_2(listeners, 15)
            val uri = config.assetUri
            val localFile = File(ModelStorage.getModelDirectory(), modelName)
            // An existing file with the current name is loaded as it is, with no new download.
            if (localFile.exists()) modelDownloadListener.loadBinaryModels(localFile)
            else DownloadTask(uri, localFile, modelDownloadListener).execute()
        }

        @JvmStatic
        fun i(flow: Flow2<*>, lifecycleOwner: LifecycleOwner, action: (Any?) -> Unit) {
            // Uses CREATED as the minimum state, so collection stops once the owner falls below
            // CREATED.
            h(flow, lifecycleOwner, Lifecycle.State.CREATED, action)
        }

        /** [i] for a callback that returns a value (the value is dropped). */
        @JvmStatic
        @JvmName("iValue")
        fun i(flow: Flow2<*>, lifecycleOwner: LifecycleOwner, action: (Any?) -> Any?) {
            // Both i overloads take a Function1 after erasure, so the JvmName keeps their JVM
            // signatures apart; wrapping the action here selects the Unit overload of h.
            h(flow, lifecycleOwner, Lifecycle.State.CREATED) { value: Any? -> action(value) }
        }

        /** [h] for a callback that returns a value (the value is dropped). */
        @JvmStatic
        @JvmName("hValue")
        fun h(
            flow: Flow2<*>,
            lifecycleOwner: LifecycleOwner,
            minLifecycle: Lifecycle.State,
            action: (Any?) -> Any?
        ): JobHandle = h(flow, lifecycleOwner, minLifecycle) { value: Any? -> action(value) }

        @JvmStatic
        fun h(
            flow: Flow2<*>,
            lifecycleOwner: LifecycleOwner,
            minLifecycle: Lifecycle.State,
            action: (Any?) -> Unit
        ): JobHandle {
            // repeatOnLifecycle starts a fresh collect each time the owner reaches minLifecycle
            // and cancels it when the owner drops below. A flow that does not replay is therefore
            // only seen while the owner is active. The returned JobHandle comes from the outer
            // launch.
            return lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(minLifecycle) { flow.collect { action(it) } }
            }
        }

        // the message is built but not output
        @JvmStatic
        fun g(vararg obj: Any?) {
            // Level 1 is below 3, so l returns "" and nothing is joined.
            l(1, *obj)
        }

        // the message is built but not output
        @JvmStatic
        fun o(vararg obj: Any?) {
            // Level 0 is below 3, so l returns "" and nothing is joined.
            l(0, *obj)
        }

        @JvmStatic
        fun a(): PathMeasureHolder = PathMeasureHolder(
            PathMeasure()
        )

        @JvmStatic
        internal fun n(undoRedoState: BlurBgUiState): UndoRedoState {
            // Each filter maps to its current intensity, in a new mutable map, so the snapshot does
            // not change with the UI state.
            val destination = undoRedoState.blurFilters.associate { it to it.intensity.toInt() }
            // associate keeps the last entry for equal filters, so duplicate filters end up with
            // one intensity.
            return UndoRedoState(destination.toMutableMap(), undoRedoState.selectedFilter)
        }
    }
}
