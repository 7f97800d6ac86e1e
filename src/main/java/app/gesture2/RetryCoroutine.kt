/*
 * One object whose role depends on the constructor that built it: the shared fields kind, index
 * and data serve as a growable int or char buffer with its fill count, a variable-length integer
 * reader with a scratch buffer, a gesture state machine over an engine holder, a resource
 * transform-and-encode step, or a holder of an amount, label and type. Most methods cast data to
 * one concrete type, so a caller may only use the methods that match the payload it stored. In the
 * gesture role, processTouchEvent feeds events to the pinch and scroll detectors and moves between
 * states through trySetState, which keeps the current state in index, from 0 (IDLE) to 4
 * (FLINGING).
 */
package app.gesture2

import android.animation.ValueAnimator
import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import ads.AdColonyContext
import anim.AnimationEntry
import anim.Easings
import app.rating.ViewAction
import app.remove.premium.BaseActivity
import buffers.ScratchBuffer
import cache.DecodedResource
import cache.PooledResource
import cache.ResourceDecodeTask
import cache.SourceCacheKey
import cache.TransformedCacheKey
import codec.ResourceEncoder
import codec.Transformation
import com.bumptech.glide.j_2
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialogs.DialogCallback
import encoders.EncoderRegistry
import extractor.PeekableInput
import gestures.PanUpdate
import loading.LoadData
import org.tensorflow.lite.a_2
import pool.CharArrayPool
import premium.PremiumPlanDefaults
import premium.PremiumPlanViewModel
import util.GravityUtils
import zoom.ZoomEngine
import zoom.ZoomEngineListener
import zoomhost.EngineHolder
import java.util.Arrays

class RetryCoroutine : RewardItem, ViewAction, DialogCallback {

    /**
     * Fixed at construction. toString reads it, and kind 1 prints the char buffer.
     */
    val kind: Int
    /**
     * Its meaning depends on the role: the used length of a buffer, the bytes consumed by
     * readVarInt, the gesture state, the amount, or a string resource id for getLabel.
     */
    var index: Int = 0
    var data: Any? = null

    /**
     * Type 9 allocates the 8-byte scratch buffer that readVarInt needs, one marker byte plus at
     * most seven extra bytes. Type 14 holds the view model that newAnimation fills. flag is not
     * read.
     */
    constructor(flag: Byte, type: Int) {
        kind = type
        when (type)
        {
            9 -> data = ScratchBuffer(8)
            14 ->
            {
                index = 300
                PremiumPlanDefaults.empty
                data = PremiumPlanViewModel()
            }
            else -> index = 0
        }
    }

    /**
     * Only records the type, so index stays 0 and data stays null; marker is not read.
     */
    constructor(type: Int, marker: Char) {
        kind = type
    }

    constructor(first: Boolean, second: Boolean, third: Boolean) {
        kind = 0
        // index is 0 only when all three flags are false. For example, (false, true, false) gives
        // 1.
        index = if (!first && !second && !third) 0 else 1
    }

    /**
     * Type 10 gets a byte array and any other type gets an int array; size is the starting
     * capacity that addRange and addQuad later double.
     */
    constructor(size: Int, type: Int) {
        kind = type
        when (type)
        {
            10 ->
            {
                data = ByteArray(size)
                index = 0
            }
            else -> data = IntArray(size)
        }
    }

    /**
     * Stores the value and payload as given. Only the argument order separates it from the
     * constructor below.
     */
    constructor(value: Int, payload: Any?, type: Int) {
        kind = type
        index = value
        data = payload
    }

    /**
     * Gesture role: index starts at 0, which is IDLE.
     */
    constructor(holder: EngineHolder) {
        kind = 16
        data = holder
    }

    constructor(payload: Any?, value: Int, type: Int) {
        kind = type
        index = value
        data = payload
    }

    /**
     * data must be a BottomSheetBehavior; index is passed to it, and the click is always reported
     * as handled.
     */
    override fun onClick(view: View?): Boolean {

       (data as BottomSheetBehavior<*>).C(index)
        return true
    }

    /**
     * Needs the type-14 view model in data. The entry starts in mode 0 with the default easing, is
     * stored under key, and is returned so the caller can configure it further.
     */
    fun newAnimation(key: Int, value: Float?): AnimationEntry {
        var entry: AnimationEntry
        entry = AnimationEntry(value, Easings.defaultEasing)
        entry.mode = 0
        (data as PremiumPlanViewModel).put(key, entry)
        return entry
    }

    /**
     * Grows to the larger of required and twice length. Growth also happens when size equals
     * required, so one slot stays spare. Example: length 10, extra 3, size 13 grows to 20; length
     * 2, extra 30 grows to 32.
     */
    fun ensureCapacity(length: Int, extra: Int) {
        val required = length + extra
        var chars = data as CharArray
        if (chars.size <= required) {
            val doubled = length * 2
            chars = chars.copyOf(if (required < doubled) doubled else required)
            data = chars
        }
    }

    /**
     * Locks on this object, so two increments made at the same time are both counted.
     */
    @Synchronized
    fun incrementCounter(){
        index++
    }

    /**
     * Applies the transformation for the current data source and, when the encode strategy
     * asks for it, wraps the result so that it is encoded later.
     */
    fun resolveResource(resource: DecodedResource): DecodedResource {
        val task = data as ResourceDecodeTask
        val resourceClass: Class<*> = resource.get().javaClass
        // index holds the data source code here; source 4 skips the transformation and keeps the
        // decoded resource.
        val dataSource = index
        val helper = task.helper
        var encoder: ResourceEncoder? = null
        val transformation: Transformation?
        var transformed: DecodedResource
        if (dataSource != 4) {
            transformation = helper.transformationFor(resourceClass)
            transformed = transformation.transform(task.context, resource, task.width, task.height)
        } else {
            transformed = resource
            transformation = null
        }
        // The untransformed resource is recycled only when the transformation produced a new one,
        // so the caller owns just the returned resource.
        if (!resource.equals(transformed)) {
            resource.recycle()
        }
        val strategy: Int
        if ((helper.environment.registry.encoderRegistry as EncoderRegistry).get(transformed.resourceClass()) != null) {
            val registry = helper.environment.registry
            val encodedClass = transformed.resourceClass()
            encoder = (registry.encoderRegistry as EncoderRegistry).get(encodedClass)
            if (encoder == null) {
                throw j_2(transformed.resourceClass())
            }
            strategy = encoder.encodeStrategy(task.options)
        } else {
            // With no encoder registered for the class, the strategy is 3, the value the error
            // text below names NONE.
            strategy = 3
        }
        val sourceKey = task.sourceKey
        val loadDataList = helper.loadDataList()
        val size = loadDataList.size
        var position = 0
        var isSourceKey = 0
        // Linear search for whether the task's source key belongs to any load data entry; the
        // result is 1 if found, else 0.
        while (true) {
            if (position >= size) {
                isSourceKey = 0
                break
            }
            if ((loadDataList[position] as LoadData).sourceKey == sourceKey) {
                isSourceKey = 1
                break
            }
            ++position
        }
        val encodeFlag: Int
        when (task.cacheStrategy.mode) {
            0, 1 -> encodeFlag = 0
            else -> encodeFlag = if ((isSourceKey == 0 && dataSource == 3 || dataSource == 1) && strategy == 2) 1 else 0
        }
        if (encodeFlag != 0) {
            val cacheKey: Any?
            if (encoder == null) {
                throw j_2(transformed.get().javaClass)
            }
            // Ordinal 0 builds a source-only key, ordinal 1 a key that also covers size,
            // transformation and options, and any other ordinal throws.
            val strategyIndex = GravityUtils.ordinalOf(strategy)
            if (strategyIndex != 0) {
                if (strategyIndex != 1) {
                    throw IllegalArgumentException(
                        "Unknown strategy: " + when (strategy) {
                            1 -> "SOURCE"
                            2 -> "TRANSFORMED"
                            3 -> "NONE"
                            else -> "null"
                        }
                    )
                }
                cacheKey = TransformedCacheKey(helper.environment.arrayPool, task.sourceKey, task.signature, task.width, task.height, transformation, resourceClass, task.options)
            } else {
                cacheKey = SourceCacheKey(task.sourceKey, task.signature)
            }
            // The pooled wrapper is reset and made to hold the transformed resource. The encode
            // manager records key, encoder and wrapper so the encode can run later, and the caller
            // receives the wrapper in place of the resource.
            val lockedResource = PooledResource.pool.acquire() as PooledResource
            lockedResource.isRecycled = false
            lockedResource.isLocked = true
            lockedResource.wrapped = transformed
            val encodeManager = task.encodeManager
            encodeManager.key = cacheKey
            encodeManager.encoder = encoder
            encodeManager.resource = lockedResource
            transformed = lockedResource
        }

        return transformed
    }

    /**
     * Processes a [android.view.MotionEvent] and returns 0 (TOUCH_NO), 1 (TOUCH_LISTEN) or 2 (TOUCH_STEAL).
     *
     * @param e The event to process.
     * @return A touch event type.
     */
    fun processTouchEvent(e: MotionEvent): Int {
        var returnVal = 0
        a_2.o("processTouchEvent:", "start.")
        // While animating, every touch event is stolen.
        if (index == 3) {
            return 2
        }

        val engine = (data as EngineHolder).engine as ZoomEngine
        var scaleResult: Boolean
        scaleResult = engine.pinchDetector.detector.onTouchEvent(e)

        a_2.o("processTouchEvent:", "scaleResult:", scaleResult)

        // The scroll and fling detector gets no events while pinching (state 2).
        if (index != 2) {
            var flingResult: Boolean
            flingResult = engine.scrollFlingDetector.gestureDetector.onTouchEvent(e)

            scaleResult = scaleResult or flingResult
            a_2.o("processTouchEvent:", "flingResult:", scaleResult)
        }

        // When a scroll ends in an over-pan with a nonzero correction, the correction is animated
        // back; otherwise the state returns to IDLE.
        if (index == 1) {
            when (e.actionMasked) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    a_2.g("processTouchEvent:", "up event while scrolling, dispatching endScrollGesture.")
                    val detector = engine.scrollFlingDetector
                    val panManager = detector.panManager
                    if (panManager.horizontalOverPan || panManager.verticalOverPan) {
                        val correction = panManager.correction()
                        if (correction.x != 0.0f || correction.y != 0.0f) {
                            val update = PanUpdate(correction, 0)
                            detector.updateDispatcher.animateUpdates(AdColonyContext.singletonList(update))
                        } else {
                            detector.stateController.trySetState(0)
                        }
                    } else {
                        detector.stateController.trySetState(0)
                    }
                }
            }
        }

        // index is read after the detectors ran and may already have changed. Handled in a
        // non-idle state gives 2, handled while idle gives 1, and unhandled gives 0 and asks for
        // IDLE.
        if (scaleResult && index != 0) {
            a_2.o("processTouchEvent:", "returning: TOUCH_STEAL")
            returnVal = 2
        } else if (scaleResult) {
            a_2.o("processTouchEvent:", "returning: TOUCH_LISTEN")
            returnVal = 1
        } else {
            a_2.o("processTouchEvent:", "returning: TOUCH_NO")
            returnVal = 0
            trySetState(0)
        }
        return returnVal
    }

    /**
     * Appends the triple (start + offset, end + offset, offset), doubling the buffer when it is full.
     */
    fun addRange(start: Int, end: Int, offset: Int) {
        var d = index
        var data = this.data as IntArray
        // Grows even when the triple would just fit. Example: size 6 and index 3 doubles to 12.
        // Start 2, end 5 and offset 10 are stored as 12, 15, 10.
        if (d + 3 >= data.size) {
            data = Arrays.copyOf(data, data.size * 2)
            this.data = data
        }
        data[d] = offset + start
        data[d + 1] = offset + end
        data[d + 2] = offset
        index = d + 3
    }

    override fun getAmount(): Int {
        return index
    }

    override fun getLabel(): String?
    {
        // index is used as the string resource id, resolved through the activity held in data.
        return (data as BaseActivity).getString(index)
    }

    override fun getType(): String?
    {
        // Requires data to hold a String.
        return data as String
    }

    fun addQuad(first: Int, second: Int, third: Int, fourth: Int) {
        var d = index
        var data = this.data as IntArray
        // Same growth rule as addRange, but for four values.
        if (d + 4 >= data.size) {
            data = Arrays.copyOf(data, data.size * 2)
            this.data = data
        }
        data[d] = first
        data[d + 1] = second
        data[d + 2] = third
        data[d + 3] = fourth
        index = d + 4
    }

    /** Quicksorts the triples in the given range by their first value, then by their second. */
    fun sort(start: Int, end: Int) {
        if (start < end) {
            // pivot, around which this part will be sorted
            val p = (data as IntArray)[end]

            // last triple that sorts before or with the pivot
            var last = start - 3
            for (i in start until end step 3) {
                if ((data as IntArray)[i] < p || (data as IntArray)[i] == p && (data as IntArray)[i + 1] <= (data as IntArray)[end + 1]) {
                    last += 3
                    // swap triple(last, i)
                    swap(last, i)
                }
            }
            swap(last + 3, end)

            sort(start, last)
            // last + 6 skips the pivot, which now sits at last + 3.
            sort(last + 3 * 2, end)
        }
    }

    /**
     * Swaps the three consecutive ints at i and j; i equal to j leaves them unchanged.
     */
    fun swap(i: Int, j: Int) {
        var d = data as IntArray
        var temp = d[i]
        d[i] = d[j]
        d[j] = temp
        temp = d[i + 1]
        d[i + 1] = d[j + 1]
        d[j + 1] = temp
        temp = d[i + 2]
        d[i + 2] = d[j + 2]
        d[j + 2] = temp
    }

    fun appendText(text: String)
    {
        val len = text.length
        if (len == 0) {
            return
        }
        // The copy writes at offset index, so the buffer must fit index + len chars first.
        ensureCapacity(index, len)
        text.toCharArray(data as CharArray, index, 0, text.length)
        index += len
    }

    /**
     * Peeks a variable-length integer whose length is given by the leading zero bits of its
     * first byte, and advances [index] by its length.
     */
    fun readVarInt(input: PeekableInput): Long {
        // Peeking reads without consuming input, so index records how many bytes the value spans.
        input.peekFully((data as ScratchBuffer).bytes, 0, 1, false)
        var value = (data as ScratchBuffer).bytes[0].toInt() and 0x00FF
        // A zero first byte has no marker bit; the result is Long.MIN_VALUE and index is not
        // advanced.
        if (value == 0) {
            return Long.MIN_VALUE
        }

        var mask = 128
        var extraBytes = 0
        while ((value and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }

        // Clears the marker bit. Example: 0x41 has one leading zero, so extraBytes is 1 and 1
        // remains; a next byte 0x02 gives (1 shl 8) + 2 = 258, and index grows by 2.
        var result = (value and mask.inv()).toLong()
        input.peekFully((data as ScratchBuffer).bytes, 1, extraBytes, false)
        var i = 0
        while (i < extraBytes) {
            // The extra bytes sit at positions 1..extraBytes, hence the pre-increment.
            result = (result shl 8) + ((data as ScratchBuffer).bytes[++i].toInt() and 0x00FF)
        }
        index += extraBytes + 1

        return result
    }


    /**
     * Adds this buffer's char array back to the shared pool if the pool has room for it.
     */
    fun recycle()
    {
        val pool = CharArrayPool.instance
        val chars = data as CharArray
        // The total and the list are updated under the pool lock so they stay consistent; an array
        // that would reach maxChars is dropped.
        synchronized(pool)
        {
            val total = CharArrayPool.charsTotal
            if (chars.size + total < CharArrayPool.maxChars)
            {
                CharArrayPool.charsTotal = total + chars.size
                CharArrayPool.arrays.addLast(chars)
            }
        }
    }

    /**
     * Moves to the given state unless the engine is not ready or the transition is not allowed
     * from the current state. Listeners are told when the idle state is requested.
     *
     * @param newState the requested state
     * @return whether the state is now the requested one
     */
    fun trySetState(newState: Int): Boolean {
        a_2.o("trySetState:", stateName(newState))
        val engine: ZoomEngine = (data as EngineHolder).engine as ZoomEngine
        if (!engine.matrixController.isInitialized) {
            return false
        }

        // Re-requesting ANIMATING does not return here; it goes on to cancel the running
        // animators.
        if (newState == index && newState != 3) {
            return true
        }

        when (newState) {
            // Listeners are told about IDLE before index changes, so they still see the old state.
            0 -> {
                val dispatcher = engine.dispatcher
                for (listener in dispatcher.listeners as ArrayList<ZoomEngineListener>) {
                    listener.onIdle(dispatcher.engine as ZoomEngine)
                }
            }
            // SCROLLING is refused while pinching or animating. PINCHING and FLINGING are refused
            // only while animating. IDLE and ANIMATING are never refused here.
            1 -> if (index == 2 || index == 3) {
                return false
            }
            2 -> if (index == 3) {
                return false
            }
            4 -> if (index == 3) {
                return false
            }
        }

        // Leaving ANIMATING cancels and clears every active animator; leaving FLINGING stops the
        // scroller at once.
        if (index == 3) {
            val animators = engine.matrixController.activeAnimators
            val it = animators.iterator()
            while (it.hasNext()) {
                val animator: ValueAnimator = it.next() as ValueAnimator
                animator.cancel()
            }
            animators.clear()
        } else if (index == 4) {
            engine.scrollFlingDetector.scroller.forceFinished(true)
        }

        a_2.g("setState:", stateName(newState))
        index = newState
        return true
    }

    override fun dismissDialog(dialog: Dialog?) {
        // A null dialog is ignored.
        if (dialog != null) {
            dialog.dismiss()
        }

    }

    override fun toString(): String {
        return when (kind) {
            1 -> {
                // Only the first index chars are in use, so the rest of the array is left out.
                var text = String(data as CharArray, 0, index)
                text
            }
            else -> {
                super.toString()
            }
        }
    }

    companion object {
        @JvmStatic
        fun stateName(state: Int) : String {
            when (state) {
                0 -> return "IDLE"
                1 -> return "SCROLLING"
                2 -> return "PINCHING"
                3 -> return "ANIMATING"
                4 -> return "FLINGING"
                else -> return ""
            }
        }
    }

}
