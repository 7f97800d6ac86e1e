/*
 * One class serves several unrelated roles, and each constructor fills the same four fields with a
 * different meaning. The Context constructor can load an image model from assets and warm it up
 * with one classify call on a blank bitmap. After that, classify turns a bitmap into planar float
 * RGB and compares the second output score with a threshold. close uses number as a count guarded
 * by owner. getLabel and handleDialogAction read the fields as set by the BaseActivity
 * constructor, and zza and zzb read them as set by the billing constructor. Calling a method on an
 * instance built by a constructor for another role fails with a ClassCastException.
 */
package app.core

import org.tensorflow.lite.nnapi.NnApiDelegate
import alerts.AlertType
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.HandlerThread
import app.brush.ControllerFactory
import app.editor.bindings.ModelOptions
import app.rating.DialogOption
import app.remove.callbacks.StateRecordPair
import app.remove.premium.BaseActivity
import base.LazyValue
import callbacks.ValueCallback2
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzej as zzcs
import com.android.billingclient.api.p_2.Reason as zzie
import factory.LazyFactory
import functions.Consumer
import logging.AppLogger
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.TimeoutException
import org.tensorflow.lite.TensorFlowLite
import types.BooleanHashCombiner
import util.StateChecks

class TextClassifier : DialogOption, zzcs {
    /**
     * owner is fixed once per constructor and may be a lock object, a list, an activity, a Context
     * or a Consumer.
     */
    val owner: Any?
    var data: Any? = null
    var extra: Any? = null
    var number: Int = 0

    constructor() {
        owner = Any()
        data = null
        extra = null
        number = 0
    }

    constructor(requestCode: Int, requestName: String?, listView: ArrayList<*>?, extraList: ArrayList<*>?) {
        number = requestCode
        extra = requestName
        owner = listView
        data = extraList
    }

    constructor(owner: BaseActivity?, message_res: Int, CommonUnrecoverableException: AlertType?, ok: ValueCallback2?) {
        this.owner = owner
        number = message_res
        data = CommonUnrecoverableException
        extra = ok
    }

    /**
     * number is the side length of the square model input. extra keeps the lazy enabled flag so
     * that classify can check it again. Load failures, including native link errors, are only
     * logged, so data stays null and classify then returns true whenever the flag is on.
     */
    constructor(context: Context) {
        owner = context
        number = 384
        val modelEnabled = LazyFactory.create(ControllerFactory(6))
        extra = modelEnabled
        if (modelEnabled.value as Boolean) {
            try {
                loadModel("text-cls_mobilenetv2_384_fp32_compose_input-fp16_tf.tflite")
            } catch (e: Exception) {
                AppLogger.logger.error(e)
            } catch (e: UnsatisfiedLinkError) {
                AppLogger.logger.error(e)
            }
        }
    }

    /**
     * The billing client goes into extra after a null check. eventCode becomes number, which zzb
     * passes along, and action is the fallback Runnable that zza and zzb run.
     */
    constructor(
        owner: com.android.billingclient.api.p_2?,
        eventCode: Int,
        listener: Consumer?,
        action: Runnable?
    ) {
        number = eventCode
        this.owner = listener
        data = action
        extra = Objects.requireNonNull(owner)
    }

    /**
     * Reads the whole asset into a direct buffer in native byte order and rewinds it to position
     * 0. An IOException is printed, and the null buffer then turns it into a RuntimeException.
     * owner must be a Context.
     */
    fun loadModel(modelName: String) {
        var modelBuffer: ByteBuffer? = null
        try {
            val context = owner as Context
            val inputStream = context.assets.open(modelName)
            modelBuffer = inputStream.use {
                val bytes = com.bumptech.glide.e_2.M(it)
                ByteBuffer.allocateDirect(bytes.size).apply {
                    order(ByteOrder.nativeOrder())
                    put(bytes)
                    rewind()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val assetBuffer = modelBuffer ?: throw RuntimeException("Error reading model file")
        val options = ModelOptions(21)

        // From API 28 on, an NN API delegate with FP16 allowed is added. If that setup fails, it
        // is logged and the options are used without the delegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val interpreterRef = NnApiDelegate.Options()
                interpreterRef.setAllowFp16(true)
                val nnApiDelegate = NnApiDelegate(interpreterRef)
                TensorFlowLite.init()
                options.addDelegate(nnApiDelegate)
            } catch (e: Exception) {
                AppLogger.logger.error(e)
            }
        }

        // data holds the new object, and a classify call on an empty number-by-number bitmap
        // follows; its result is discarded.
        data = org.tensorflow.lite.c_2(assetBuffer, options)
        classify(Bitmap.createBitmap(number, number, Bitmap.Config.ARGB_8888), 0.5f)
    }

    /**
     * Returns null when the enabled flag is off and true when no model object is present;
     * otherwise it returns the threshold test.
     */
    fun classify(inputBitmap: Bitmap, threshold: Float): Boolean? {
        if (!((extra as LazyValue).value as Boolean)) {
            return null
        }
        val interpreter = data as org.tensorflow.lite.c_2? ?: return true

        // The bitmap is scaled to number by number and then copied to a mutable ARGB_8888 bitmap.
        val scaledBitmap = Bitmap.createScaledBitmap(inputBitmap, number, number, true)
        val resizedBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true)

        val width = resizedBitmap.width
        val height = resizedBitmap.height
        val channels = 3
        // With number 384, channelSize is 147456 and totalPixels is 442368 floats.
        val totalPixels = width * channels * height
        val channelSize = width * height

        val pixels = IntArray(channelSize)
        resizedBitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // Planar layout: all red values, then all green, then all blue.
        val input = FloatArray(totalPixels)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val index = y * width + x
                val pixel = pixels[index]

                // The raw 0 to 255 channel values are stored without scaling. For example, the
                // pixel 0xFF102030 puts 16 at index, 32 at index + channelSize and 48 at index + 2
                // * channelSize.
                input[index] = ((pixel shr 16) and 0xFF).toFloat()
                input[index + channelSize] = ((pixel shr 8) and 0xFF).toFloat()
                input[channelSize * 2 + index] = (pixel and 0xFF).toFloat()
            }
        }

        val shape = intArrayOf(1, number, number, channels)
        val tensorBuffer = StateRecordPair(1, false)

        // Setting flatSize to -1 makes the size check below allocate a fresh direct buffer for the
        // new shape.
        tensorBuffer.flatSize = -1

        require(shape.all { it >= 0 }) { "Values in TensorBuffer shape should be non-negative." }
        val newSize = StateRecordPair.computeFlatSize(shape)

        tensorBuffer.shape = shape.clone()
        if (tensorBuffer.flatSize != newSize) {
            tensorBuffer.flatSize = newSize
            val byteBuffer = ByteBuffer.allocateDirect(BooleanHashCombiner.byteSize(1) * newSize)
            tensorBuffer.buffer = byteBuffer
            byteBuffer.order(ByteOrder.nativeOrder())
        }

        val intArray = tensorBuffer.shape as IntArray
        require(totalPixels == StateRecordPair.computeFlatSize(intArray)) { "The size of the array to be loaded does not match the specified shape." }

        // A read-only buffer is replaced by a writable copy with the same byte order, because the
        // float put below must write into it.
        synchronized(tensorBuffer) {
            if ((tensorBuffer.buffer as ByteBuffer).isReadOnly) {
                val byteBuffer = ByteBuffer.allocateDirect((tensorBuffer.buffer as ByteBuffer).capacity())
                byteBuffer.order((tensorBuffer.buffer as ByteBuffer).order())
                byteBuffer.put(tensorBuffer.buffer as ByteBuffer)
                byteBuffer.rewind()
                tensorBuffer.buffer = byteBuffer
            }
        }

        if (!Arrays.equals(intArray, tensorBuffer.shape as IntArray)) {
            throw IllegalArgumentException()
        }

        // The rewind makes the float view start at byte 0; asFloatBuffer takes the native order
        // set at allocation.
        tensorBuffer.shape = intArray.clone()
        (tensorBuffer.buffer as ByteBuffer).rewind()
        (tensorBuffer.buffer as ByteBuffer).asFloatBuffer().put(input)

        val inputs = arrayOf<Any>(tensorBuffer.buffer as ByteBuffer)

        val outputs = HashMap<Int, Any>()
        // A single row of two floats receives the output, which is stored under output index 0.
        val output = arrayOf(FloatArray(2))
        outputs[0] = output

        interpreter.a(inputs, outputs)
        // Only the second score is tested, strictly: a score of 0.5 against the 0.5 threshold
        // gives false.
        return (outputs[0] as Array<FloatArray>)[0][1] > threshold
    }

    /**
     * Decrements the count while holding owner's monitor. When the count reaches zero, the
     * HandlerThread kept in extra is quit, and extra and data are cleared.
     */
    fun close() {
        synchronized(owner!!) {
            StateChecks.checkState(number > 0)
            if (--number == 0) {
                val handlerThread = extra as HandlerThread?
                if (handlerThread != null) {
                    handlerThread.quit()
                    extra = null
                    data = null
                }
            }
        }
    }

    override fun getLabel(): String {
        return (owner as BaseActivity).getString(number)
    }

    /**
     * AlertType.TIMEOUT and AlertType.NETWORK pass the dialog to the callback in extra.
     * AlertType.SERVER finishes the owning activity, and any other value, including null, only
     * dismisses the dialog.
     */
    override fun handleDialogAction(dialog: Dialog?) {
        val alertType = data as AlertType?

        when {
            alertType == AlertType.TIMEOUT || alertType == AlertType.NETWORK -> {
                val callback = extra as ValueCallback2?
                callback?.invoke(dialog)
            }
            alertType == AlertType.SERVER -> {
                (owner as BaseActivity).finish()
            }
            else -> {
                dialog?.dismiss()
            }
        }
    }

    /**
     * The two branches differ only in the reason constant and the message. The Runnable in data
     * runs after either one.
     */
    override fun zza(error: Throwable?) {
        val billingClient = extra as com.android.billingclient.api.p_2

        if (error is TimeoutException) {
            billingClient.N(
                28,
                com.android.billingclient.api.r_2.F,
                zzie.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT
            )
            zze.zzm("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", error)
        } else {
            billingClient.N(
                28,
                com.android.billingclient.api.r_2.F,
                zzie.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION
            )
            zze.zzm("BillingClientTesting", "An error occurred while retrieving billing override.", error)
        }

        (data as Runnable).run()
    }

    /**
     * A positive value becomes a BillingResult that goes to the Consumer in owner. Zero or a
     * negative value runs the fallback Runnable in data instead.
     */
    override fun zzb(value: Any?) {
        val result = value as Int

        if (result > 0) {
            val billingClient = extra as com.android.billingclient.api.p_2
            val billingResult: BillingResult = com.android.billingclient.api.r_2.a(
                result,
                "Billing override value was set by a license tester."
            )
            billingClient.N(number, billingResult, zzie.LICENSE_TESTER_BILLING_OVERRIDE)
            (owner as Consumer).accept(billingResult)
        } else {
            (data as Runnable).run()
        }
    }
}
