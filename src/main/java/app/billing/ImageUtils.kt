package app.billing

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.media.FaceDetector
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import app.common.LazyFactory
import app.graphics.BitmapHelper
import app.logging.AppLogger
import app.preferences.AppPreferences
import app.util.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import pickup.ItemMarker
import pickup.ProcessingResult
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import app.remove.work.getImageSize
import ixvelio.app.remove.data.SaveImageResult
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min

object ImageUtils {
    fun saveBitmap(
        bitmap: Bitmap,
        filePath: String,
        compressFormat: CompressFormat = CompressFormat.JPEG
    ): String? {
        return try {
            FileOutputStream(filePath).use { out ->
                bitmap.compress(compressFormat, 90, out)
            }
            filePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Saves [bitmap] as a new JPEG in the app's images folder, as [saveTempBitmap] does (the folder
     * comes from the application, not from [context]); its path, or null when it cannot be written.
     */
    fun saveBitmap(context: android.content.Context, bitmap: Bitmap): String? = saveTempBitmap(bitmap)

    /** [saveTempBitmap] with its defaults (a new JPEG temp file), under the name the tool processors save by. */
    fun saveBitmap(bitmap: Bitmap): String? = saveTempBitmap(bitmap)

    fun saveTempBitmap(
        bitmap: Bitmap,
        fileNameSuffix: String = "",
        compressFormat: CompressFormat = CompressFormat.JPEG
    ): String? {
        val fileName = getImagesDirectory() + "temp_" + System.currentTimeMillis() + "_" + fileNameSuffix + getImageExtension(
            compressFormat
        )
        return saveBitmap(bitmap, fileName, compressFormat)
    }

    /** [saveTempBitmap] with all its defaults: a JPEG temp file with no name suffix. */
    fun saveTempBitmapWithDefaults(bitmap: Bitmap): String? = saveTempBitmap(bitmap)

    /**
     * [saveTempBitmap] in its compiled defaults form: [mask] bit 2 leaves the name suffix at its
     * default, bit 4 the format (JPEG); otherwise [format] is used.
     */
    fun saveTempBitmapWithDefaults(bitmap: Bitmap, format: CompressFormat?, mask: Int): String? =
        saveTempBitmap(bitmap, "", if (mask and 4 != 0 || format == null) CompressFormat.JPEG else format)

    /** The same, called on [utils] as the static form Java callers use. */
    @JvmStatic
    fun saveTempBitmapWithDefaults(utils: ImageUtils, bitmap: Bitmap, format: CompressFormat?, mask: Int): String? =
        utils.saveTempBitmapWithDefaults(bitmap, format, mask)

    /** [saveTempBitmap] with all its defaults, called on [utils] (the form the restoration task uses). */
    @JvmStatic
    fun saveTempBitmapWithDefaults(utils: ImageUtils, bitmap: Bitmap): String? = utils.saveTempBitmapWithDefaults(bitmap)

    /** [saveTempBitmap] in its compiled defaults form called on [utils] (see [saveTempBitmapWithDefaults]). */
    @JvmStatic
    fun saveTempBitmap(utils: ImageUtils, bitmap: Bitmap, format: CompressFormat?, mask: Int): String? =
        utils.saveTempBitmapWithDefaults(bitmap, format, mask)

    /**
     * [saveTempBitmap] with all its defaults, given a context as the assistant's style stream
     * calls it (the directory comes from the application, not from [context]).
     */
    fun saveTempBitmapWithDefaults(context: android.content.Context, bitmap: Bitmap): String? = saveTempBitmap(bitmap)

    fun saveBitmapToUri(bitmap: Bitmap, filePath: String, compressFormat: CompressFormat): Uri? {
        return try {
            FileOutputStream(filePath).use { out ->
                bitmap.compress(compressFormat, 90, out)
            }
            Uri.parse(filePath)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun saveImageToGallery(
        bitmap: Bitmap,
        folderName: String = IxveLioApplication.getInstance().getString(R.string.app_name),
        compressFormat: CompressFormat = CompressFormat.JPEG,
        enableWaterMark: Boolean = shouldAddWatermark()
    ): SaveImageResult? {

        var bitmapWillSave = bitmap
        var nonWaterMarkUri: Uri? = null
        if (enableWaterMark) {
            // This fixed name is overwritten on every watermarked save, so only the latest
            // unwatermarked image is kept.
            val nonWaterMarkPath = saveBitmap(
                bitmapWillSave,
                getImagesDirectory() + "snap_edit_temp_non_water_mark.jpg",
                compressFormat
            )
            if (nonWaterMarkPath != null) {
                nonWaterMarkUri = File(nonWaterMarkPath).toUri()
            }

            // The watermark is drawn on a mutable copy, so the caller's bitmap is never changed.
            // The unwatermarked version was written to disk above, before this copy.
            bitmapWillSave =
                bitmapWillSave.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(bitmapWillSave)
            val logoDrawable = ContextCompat.getDrawable(
                IxveLioApplication.getInstance(),
                R.drawable.sticker_logo
            ) as Drawable
            val screenWidth = IxveLioApplication.getInstance().resources.displayMetrics.widthPixels
            // The logo sizes are screen-relative, so this scales them to the bitmap. A 2160 px
            // wide bitmap on a 1080 px screen gives scale 2, and the logo is drawn twice as large.
            val scale = canvas.width / screenWidth.toFloat()
            val logoHeight =
                android.support.v4.media.session.a_2.z(IxveLioApplication.getInstance(), 20f) * scale
            val logoWidth =
                android.support.v4.media.session.a_2.z(IxveLioApplication.getInstance(), 88f) * scale
            val padding =
                android.support.v4.media.session.a_2.z(IxveLioApplication.getInstance(), 8f) * scale
            // 70% opacity: 70 * 255 / 100 = 178 in integer math.
            logoDrawable.setAlpha(70 * 255 / 100)
            // This moves the origin so the logo sits in the bottom-left corner, inset by padding
            // on both sides.
            canvas.translate(padding, canvas.height - logoHeight - padding)
            logoDrawable.setBounds(0, 0, logoWidth.toInt(), logoHeight.toInt())
            logoDrawable.draw(canvas)
        }
        val savedImageResult: SaveImageResult?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val contentValues = buildImageContentValues(compressFormat).apply {
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + folderName)
                // IS_PENDING keeps the entry hidden from other apps until the bytes are written.
                // It is cleared below.
                put(MediaStore.MediaColumns.IS_PENDING, true)
            }
            val imageUri = IxveLioApplication.getInstance().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            )
            if (imageUri != null) {
                var written = false
                IxveLioApplication.getInstance().contentResolver.openOutputStream(imageUri)
                    ?.apply {

                        try {
                            val compressed = bitmapWillSave.compress(
                                compressFormat,
                                90,
                                this
                            )
                            close()
                            written = compressed
                        } catch (e: Exception) {
                            e.printStackTrace()
                            runCatching { close() }
                        }
                    }
                // An entry whose bytes could not be written is removed and stays hidden.
                if (!written) {
                    IxveLioApplication.getInstance().contentResolver.delete(imageUri, null, null)
                    if (enableWaterMark) {
                        bitmapWillSave.recycle()
                    }
                    return null
                }
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
                IxveLioApplication.getInstance()
                    .contentResolver.update(imageUri, contentValues, null, null)
                // Only the watermarked copy is recycled here, never the caller's bitmap.
                if (enableWaterMark) {
                    bitmapWillSave.recycle()
                }
                // If there was no watermark, or the unwatermarked temp save failed, both fields of
                // the result point to the gallery image.
                if (nonWaterMarkUri == null) {
                    nonWaterMarkUri = imageUri
                }
                savedImageResult = SaveImageResult(imageUri, nonWaterMarkUri)
            } else {
                if (enableWaterMark) {
                    bitmapWillSave.recycle()
                }
                savedImageResult = null
            }
        } else {
            val directory =
                File(Environment.getExternalStorageDirectory().toString() + File.separator + folderName)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The file name is a millisecond timestamp, so two saves in the same millisecond write
            // to the same file.
            val fileName = System.currentTimeMillis().toString() + getImageExtension(compressFormat)
            val file = File(directory, fileName)
            try {
                val fOut = FileOutputStream(file)
                try {
                    val compressed = bitmapWillSave.compress(
                        compressFormat,
                        90,
                        fOut
                    )
                    fOut.close()
                    check(compressed) { "Cannot compress image" }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runCatching { fOut.close() }
                    file.delete()
                    if (enableWaterMark) {
                        bitmapWillSave.recycle()
                    }
                    return null
                }

                val contentValues = buildImageContentValues(compressFormat)
                // Below Q, the row is linked to the file written above through the DATA path.
                contentValues.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                IxveLioApplication.getInstance().contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                if (enableWaterMark) {
                    bitmapWillSave.recycle()
                }

                val imageUri: Uri =
                    LazyFactory.getFileUri(IxveLioApplication.getInstance(), file)
                if (nonWaterMarkUri == null) {
                    nonWaterMarkUri = imageUri
                }
                savedImageResult = SaveImageResult(imageUri, nonWaterMarkUri)
            } catch (e: IOException) {
                AppLogger.tag("LogService")
                AppLogger.debug(e, "Unable to create new file ")
                // On an IOException no result is returned, although a partial file may already
                // exist.
                return null
            }
        }
        return savedImageResult
    }


    fun saveTempBitmapToUri(
        bitmap: Bitmap,
        fileNameSuffix: String = "",
        format: CompressFormat = CompressFormat.JPEG
    ): Uri? {
        val fileName =
            getImagesDirectory() + "temp_" + System.currentTimeMillis() + "_" + fileNameSuffix + getImageExtension(
                format
            )
        return saveBitmapToUri(bitmap, fileName, format)
    }

    /** [centerCropBitmap] in the form with the instance first, as some callers write it. */
    fun centerCropBitmap(utils: ImageUtils, bitmap: Bitmap, width: Int, height: Int): Bitmap =
        utils.centerCropBitmap(bitmap, width, height)

    /** [saveTempBitmapToUri] in the form with the instance first, as some callers write it. */
    fun saveTempBitmapToUri(utils: ImageUtils, bitmap: Bitmap): Uri? = utils.saveTempBitmapToUri(bitmap)

    /** [saveTempBitmapToUri] in [compressFormat], under the parameter name the retouch task uses. */
    fun saveTempBitmapToUri(bitmap: Bitmap, compressFormat: CompressFormat): Uri? =
        saveTempBitmapToUri(bitmap, "", compressFormat)

    /**
     * The colour most of [bitmap] is painted in: the pixels of a small copy are grouped by colour
     * (4 bits a channel, transparent pixels left out) and the average of the largest group is
     * answered, opaque; black when every pixel is transparent.
     */
    fun getDominantColor(bitmap: Bitmap): Int {
        val sample = Bitmap.createScaledBitmap(bitmap, min(bitmap.width, 64), min(bitmap.height, 64), true)
        val pixels = IntArray(sample.width * sample.height)
        sample.getPixels(pixels, 0, sample.width, 0, 0, sample.width, sample.height)
        if (sample !== bitmap) sample.recycle()
        val counts = IntArray(4096)
        val sums = Array(4096) { LongArray(3) }
        for (pixel in pixels) {
            if (Color.alpha(pixel) < 128) continue
            val r = Color.red(pixel)
            val g = Color.green(pixel)
            val b = Color.blue(pixel)
            val bucket = (r shr 4 shl 8) or (g shr 4 shl 4) or (b shr 4)
            counts[bucket]++
            sums[bucket][0] += r.toLong()
            sums[bucket][1] += g.toLong()
            sums[bucket][2] += b.toLong()
        }
        val best = counts.indices.maxByOrNull { counts[it] } ?: return Color.BLACK
        val n = counts[best]
        if (n == 0) return Color.BLACK
        return Color.rgb((sums[best][0] / n).toInt(), (sums[best][1] / n).toInt(), (sums[best][2] / n).toInt())
    }

    fun centerCropBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height
        // The larger of the two ratios makes the image cover the target, and the overflow is cut
        // off evenly. For 400x300 into 200x200, scale is max(0.5, 0.667), which gives 267x200
        // shifted left about 33 px.
        val scale = max(
            width / originalWidth.toFloat(), height / originalHeight
                .toFloat()
        )
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        matrix.postTranslate(
            (width - originalWidth * scale) / 2,
            (height - originalHeight * scale) / 2
        )
        val croppedBitmap =
            Bitmap.createBitmap(width, height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(croppedBitmap)
        canvas.drawBitmap(bitmap, matrix, null)
        // The input bitmap is recycled, so the caller must not use it after this call.
        bitmap.recycle()
        return croppedBitmap
    }

    fun drawStickers(
        swappedBitmap: Bitmap,
        layers: MutableList<Pair<List<Int>, Bitmap?>>,
        rateHeight: Int
    ): String {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        val canvas = Canvas(swappedBitmap)
        for (layer in layers) {
            // Layers without a bitmap are skipped, so the force unwrap below cannot fail.
            if (layer.second == null) continue
            val bitmap = layer.second
            val rect = layer.first
            val bitmapSticker =
                bitmap?.let {
                    // rect is read as [x, y, width, height] in units that rateHeight multiplies.
                    // It needs at least four entries.
                    Bitmap.createScaledBitmap(
                        it,
                        rect[2] * rateHeight,
                        rect[3] * rateHeight, true
                    )
                }!!
            canvas.drawBitmap(
                bitmapSticker,
                rect[0].toFloat() * rateHeight,
                rect[1].toFloat() * rateHeight,
                paint
            )
        }
        // This path has no extension, but saveBitmap writes JPEG by default.
        val absolutePath = getImagesDirectory() + "Temp_image" + System.currentTimeMillis()
        ImageUtils.saveBitmap(swappedBitmap, absolutePath)
        // The base bitmap is recycled after saving, so the caller must not draw on it again.
        swappedBitmap.recycle()
        return absolutePath
    }

    fun copyUriToTempFile(uri: Uri, maxSize: Int): Uri? {
        val file = createTempImageFile()
        return try {
            // A false result is turned into an exception so the one catch logs it and returns
            // null.
            if (!copyUriToFileCompressed(uri, maxSize, file)) {
                throw IllegalStateException("Cannot copy uri: $uri")
            }
            file.toUri()
        } catch (e: Exception) {
            AppLogger.error(e)
            null
        }
    }

    fun overlayCroppedRegion(
        background: String,
        targetBitmap: Bitmap,
        regionArray: ArrayList<Int>,
        scale: Int,
        w: Int,
        h: Int,
    ): String {

        val paint = Paint()
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true

        val screenBackground = decodeBitmapFile(background)
        // regionArray is [x, y, width, height] before scaling. The scaled rectangle must fit
        // inside the decoded background, or createBitmap throws.
        val screenCropped = Bitmap.createBitmap(
            screenBackground, regionArray[0] * scale,
            regionArray[1] * scale,
            regionArray[2] * scale,
            regionArray[3] * scale,
        )

        val screenClonePreview =
            Bitmap.createScaledBitmap(screenCropped, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(screenClonePreview)
        canvas.drawBitmap(targetBitmap, 0f, 0f, paint)

        val absolutePath = getImagesDirectory() + "Temp_image" + System.currentTimeMillis()
        ImageUtils.saveBitmap(screenClonePreview, absolutePath)
        screenClonePreview.recycle()
        // Only the background is recycled here. The caller still owns targetBitmap.
        screenBackground.recycle()
        return absolutePath
    }

    @JvmStatic
    fun getAssistantTempFile(): File {
        return File(
            (getImagesDirectory() + "temp_assistant" + getImageExtension(CompressFormat.JPEG))
        )
    }

    fun createTempImageFile(): File {
        return File(
            getImagesDirectory() + "temp_" + System.currentTimeMillis() + getImageExtension(
                CompressFormat.JPEG
            )
        )
    }

    /** [createTempImageFile] under the name the erase and style jobs take a temp file by. */
    fun createTempFile(): File = createTempImageFile()

    /** [compressUriToFile] under the name the erase and style jobs compress their input by. */
    fun compressToFile(uri: Uri, maxSize: Int, imageFile: File) = compressUriToFile(uri, maxSize, imageFile)

    fun decodeBitmapFile(path: String): Bitmap {
        val inputStream = FileInputStream(path)
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        return bitmap
    }

    /**
     * Decode một Bitmap từ Uri với inSampleSize tính theo maxSize.
     * Validation size bằng inJustDecodeBounds trước, sau đó decode với sampleSize phù hợp.
     * Xử lý rotation từ EXIF nếu có.
     *
     * @param uri Uri của ảnh cần load
     * @param maxSize Kích thước tối đa dùng để tính inSampleSize (px)
     * @return Bitmap đã được decode, nullable nếu fail
     */
    fun decodeSampledBitmap(path: Uri, maxSize: Int): Bitmap? {
        // A bare path (saveBitmapToUri's Uri.parse(path)) is no content uri: it is read as the file it names.
        val uri = if (path.scheme == null) Uri.fromFile(File(path.path!!)) else path
        // This first pass reads only the dimensions and allocates no pixels. The stream is spent
        // afterwards, so the full decode opens a new one.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        IxveLioApplication.getInstance().contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(it, null, bounds)
        }
        val height = bounds.outHeight
        val width = bounds.outWidth
        var inSampleSize = 1
        if (height > maxSize || width > maxSize) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            // This doubles inSampleSize while both halved sides still reach maxSize. For 4000x3000
            // with maxSize 1024, halves are 2000 and 1500. Size 1 passes, but at 2 they drop to
            // 1000 and 750, so sampling stops at 2 and decodes 2000x1500. The result can stay
            // above maxSize.
            while ((halfHeight / inSampleSize) >= maxSize && (halfWidth / inSampleSize) >= maxSize) {
                inSampleSize *= 2
            }
        }
        val options = BitmapFactory.Options().apply {
            this.inSampleSize = inSampleSize
            inJustDecodeBounds = false
        }
        // The result is null if the stream cannot be opened or the data is not a decodable image.
        val bitmap = IxveLioApplication.getInstance().contentResolver.openInputStream(uri)
            .use { BitmapFactory.decodeStream(it, null, options) }

        // Đọc EXIF rotation
        if (bitmap != null) {
            val rotation = readExifRotation(uri)
            if (rotation != 0) {
                val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                return Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            }
            return bitmap
        }
        return null
    }

    /**
     * Đọc EXIF orientation từ Uri và trả về rotation degrees.
     *
     * @param uri Uri của ảnh
     * @return Rotation angle (0, 90, 180, 270)
     */
    @Throws(IOException::class)
    fun readExifRotation(uri: Uri): Int {
        // This returns 0 when the Uri cannot be opened.
        var inputStream: InputStream? =
            IxveLioApplication.getInstance().contentResolver.openInputStream(uri)
                ?: return 0
        val exif = inputStream!!.use { ExifInterface(it) }
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        var rotation = 0
        // Flip and transpose orientations are not handled and give 0.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotation =
            90 else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotation =
            180 else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotation = 270
        return rotation
    }


    fun getImageExtension(compressFormat: CompressFormat): String {
        // Every format other than PNG, WEBP included, gets ".jpg".
        return if (compressFormat == CompressFormat.PNG) ".png" else ".jpg"
    }


    fun loadImageModel(uri: Uri?): Pair<Int, Int>? {
        // No image (a null uri) has no size.
        return BitmapHelper.readImageInfo(IxveLioApplication.getInstance(), uri ?: return null).takeIf { it.first > 0 && it.second > 0 }
    }

    fun loadImageModelFromPath(filePath: String): Pair<Int, Int>? {
        val file = File(filePath)
        return loadImageModel(file.toUri())
    }

    fun getImagesDirectory(): String {
        val dir =
            IxveLioApplication.getInstance().filesDir.absolutePath + "/images/"
        val folder = File(dir)
        if (!folder.exists()) {
            // mkdir creates one level, which is enough because filesDir already exists.
            folder.mkdir()
        }
        return dir
    }

    /** Decodes the image file at [path]; null when it is missing or unreadable. */
    fun loadBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    fun loadTempBitmap(): Bitmap {
        return decodeBitmapFile(tempImagePath)
    }

    val tempImagePath: String
        get() = getImagesDirectory() + "snap_edit_temp.jpg"

    fun getTempImageFile(): File {
        return File(tempImagePath)
    }

    val largeTempImagePath: String
        get() = getImagesDirectory() + "snap_edit_temp_large.jpg"

    /** The picture at [uri] as a bitmap; null when there is no uri or it cannot be loaded. */
    suspend fun loadBitmapFromUri(uri: Uri?): Bitmap? {
        if (uri == null) return null
        return ImageLoader.loadBitmap(IxveLioApplication.getInstance(), uri)
    }

    /** [loadBitmapFromUri] under the name the tool processors load their input by. */
    suspend fun loadBitmap(uri: Uri): Bitmap? = loadBitmapFromUri(uri)

    suspend fun downloadImage(url: String): Bitmap? = suspendCancellableCoroutine { cont ->
        val request = ImageRequest.Builder(IxveLioApplication.getInstance())
            .data(url)
            .target(
                onSuccess = { drawable -> cont.resume(drawable.toBitmap()) },
                onError = { cont.resume(null) }
            )
            .build()

        IxveLioApplication.getInstance().imageLoader.enqueue(request)
    }

    fun overlayBitmap(bitmap: Bitmap, overlay: Bitmap): Bitmap {
        val overlaySize = max(bitmap.width, bitmap.height)
        // The overlay is fitted to the larger side of the base image. If it cannot be produced,
        // the base bitmap is returned unchanged.
        val overlayScale = scaleToFit(overlay, overlaySize) ?: return bitmap

        val newBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            BitmapHelper.getSafeConfig(bitmap)
        )
        val paint = Paint()
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        // Both are drawn at the origin, so a smaller overlay covers only the top-left area.
        canvas.drawBitmap(overlayScale, 0f, 0f, paint)
        return newBitmap
    }

    fun scaleToFit(source: Bitmap?, maxSize: Int): Bitmap? {
        if (source == null) return null
        val srcW = source.width
        val srcH = source.height

        // Scaling never makes the image larger. A 3000x2000 image with maxSize 1024 becomes
        // 1024x682. A square image takes the else branch and is limited by height.
        val ratio = (srcW.toFloat() / srcH)

        val newW: Int
        val newH: Int

        if (ratio > 1f) {
            // This branch limits the width on a landscape image.
            newW = if (maxSize > srcW) srcW else maxSize
            newH = (newW / ratio).toInt()
        } else {
            newH = if (maxSize > srcH) srcH else maxSize
            newW = (newH * ratio).toInt()
        }

        return Bitmap.createScaledBitmap(source, newW, newH, true)
    }

    /**
     * Copy image từ Uri vào File với kích thước tối đa.
     * Sử dụng Bitmap để scale ảnh trước khi lưu vào file.
     *
     * @param uri Uri của ảnh cần copy
     * @param maxSize Kích thước tối đa (px) cho cạnh lớn hơn của ảnh
     * @param imageFile File đích để lưu ảnh
     * @return true nếu thành công, false nếu thất bại
     */
    /** [copyUriToFileCompressed] with its defaults (a compressed JPEG no larger than [width]), called on [imageUtils]. */
    @JvmStatic
    fun copyUriToFileDefault(imageUtils: ImageUtils, inputUri: Uri, width: Int, outputFile: File): Boolean =
        imageUtils.copyUriToFileCompressed(inputUri, width, outputFile)

    /** [copyUriToFileCompressed] with its defaults, in the call form the background removal uses. */
    fun copyUriToFileDefault(uri: Uri, maxSize: Int, imageFile: File): Boolean =
        copyUriToFileCompressed(uri, maxSize, imageFile)

    fun copyUriToFileCompressed(
        uri: Uri,
        maxSize: Int,
        imageFile: File,
        compressFormat: CompressFormat = CompressFormat.JPEG,
        compressQuality: Boolean = true
    ): Boolean {
        val contentResolver = IxveLioApplication.getInstance().contentResolver
        // This stream is used for the full decode further down. The bounds pass opens its own
        // stream, because a decoded stream cannot be read again.
        val imageStream = contentResolver.openInputStream(uri) ?: return false
        val rotation = readExifRotation(uri)
        val imageOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        IxveLioApplication.getInstance().contentResolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(
                it,
                null,
                imageOptions
            )
        }
        val imageWidth = imageOptions.outWidth
        val imageHeight = imageOptions.outHeight
        // A failed bounds read leaves the sizes at -1 or 0, which makes this ratio meaningless.
        val ratio =
            (imageWidth.toFloat() / imageHeight.toFloat())

        var newWidth: Int
        var newHeight: Int

        if (ratio > 1f) {
            newWidth = if (maxSize > imageWidth) imageWidth else maxSize
            newHeight = (newWidth / ratio).toInt()
        } else {
            newHeight = if (maxSize > imageHeight) imageHeight else maxSize
            newWidth = (newHeight * ratio).toInt()
        }
        var scaleImage = imageStream.use { BitmapFactory.decodeStream(it) }?.let {
            Bitmap.createScaledBitmap(
                it,
                newWidth,
                newHeight,
                true
            )
        }
        if (rotation != 0 && scaleImage != null) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            // Rotation runs after scaling, so it uses the scaled size and not the source size.
            scaleImage = Bitmap.createBitmap(
                scaleImage, 0, 0, newWidth, newHeight, matrix, true
            )
        }
        // Only transparent PNG sources written to a format without alpha get a white backdrop. A
        // PNG output keeps its transparency.
        if ((MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(IxveLioApplication.getInstance().contentResolver.getType(uri)) == "png"
                    && scaleImage?.hasAlpha() == true
                    && compressFormat != CompressFormat.PNG)
        ) {
            if (scaleImage != null) {
                val backgroundBitmap =
                    Bitmap.createBitmap(
                        scaleImage.width,
                        scaleImage.height,
                        Bitmap.Config.ARGB_8888
                    )
                backgroundBitmap.eraseColor(Color.WHITE)
                val canvas = Canvas(backgroundBitmap)
                canvas.drawBitmap(scaleImage, 0f, 0f, null)
                scaleImage = backgroundBitmap
            }
        }
        val imageUris =
            scaleImage?.let { image ->
                FileOutputStream(imageFile).use { out ->
                    image.compress(
                        compressFormat,
                        if (compressQuality) 80 else 100,
                        out
                    )
                }
            }
        scaleImage?.recycle()
        // This is false when the decode failed and scaleImage is null, or when compress reported
        // failure.
        return imageUris == true
    }

    fun compressUriToFile(uri: Uri, maxSize: Int, imageFile: File) {
        val contentResolver = IxveLioApplication.getInstance().contentResolver
        val imageStream = contentResolver.openInputStream(uri) ?: return
        val rotation = readExifRotation(uri)
        val imageOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        val stream2 = IxveLioApplication.getInstance().contentResolver.openInputStream(uri)
        stream2.use { BitmapFactory.decodeStream(it, null, imageOptions) }
        var w = imageOptions.outWidth
        var h = imageOptions.outHeight
        val ratio = w.toFloat() / h.toFloat()
        val newWidth: Int
        val newHeight: Int
        // Both sides get trimmed down to a multiple of 64, keeping the centre. For example,
        // 1000x750 becomes 960x704, with startX 20 and startY 23.
        var magic = 64
        var decodeStream = imageStream.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Cannot decode $uri")
        // The budget is on width plus height, not on the longer side. With maxSize 2000 and ratio
        // 4/3, newHeight is 2000 / 2.333, about 857, and newWidth is about 1142.
        if (w + h > maxSize) {
            newHeight = (maxSize / (1f + ratio)).toInt()
            newWidth = (newHeight * ratio).toInt()
            decodeStream =
                Bitmap.createScaledBitmap(decodeStream, newWidth, newHeight, true)
            w = newWidth
            h = newHeight
        }
        if ((w % magic != 0 || h % magic != 0) && w >= magic && h >= magic) {
            // If a side is under 64 px this gives 0, and the crop would then have zero size.
            val x = ((w / magic).toInt()) * magic
            val startX: Int = (w - x) / 2
            val y = ((h / magic).toInt()) * magic
            val startY: Int = (h - y) / 2
            decodeStream = Bitmap.createBitmap(decodeStream, startX, startY, x, y)
        }
        // Rotation comes after the scale and the crop, so the 64-multiple rule applies to the
        // unrotated image. Only the two sides swap under 90 or 270.
        if (rotation != 0) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            decodeStream = Bitmap.createBitmap(
                decodeStream, 0, 0,
                decodeStream.width, decodeStream.height, matrix, true
            )
        }
        val ext = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(IxveLioApplication.getInstance().contentResolver.getType(uri))
        // JPEG has no alpha, so a transparent PNG is drawn onto white first. Otherwise transparent
        // areas would come out black.
        if ("png" == ext && decodeStream.hasAlpha()) {
            val backgroundBitmap =
                Bitmap.createBitmap(decodeStream.width, decodeStream.height, Bitmap.Config.ARGB_8888)
            backgroundBitmap.eraseColor(Color.WHITE)
            val canvas = Canvas(backgroundBitmap)
            canvas.drawBitmap(decodeStream, 0f, 0f, null)
            decodeStream = backgroundBitmap
        }
        FileOutputStream(imageFile).use { out ->
            decodeStream.compress(
                CompressFormat.JPEG,
                80, out
            )
        }
        decodeStream.recycle()
    }

    fun decodeBase64ToFile(content: String, fileName: String): File {
        val imageBytes = Base64.decode(content, Base64.DEFAULT)
        FileOutputStream(getImagesDirectory() + fileName).use { fos ->
            fos.write(imageBytes)
        }
        // The returned File points to the path that was just written, inside the images directory.
        return File(getImagesDirectory() + fileName)
    }

    fun savePngFile(bitmap: Bitmap, fileName: String): File {
        val path = getImagesDirectory() + fileName
        try {
            FileOutputStream(path).use { out ->
                bitmap.compress(CompressFormat.PNG, 90, out)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return File(path)
    }

    fun buildImageContentValues(compressFormat: CompressFormat): ContentValues {
        val mimeType =
            if (compressFormat == CompressFormat.PNG) "image/png" else "image/jpeg"
        return ContentValues().apply {
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // DATE_ADDED is stored in seconds, but DATE_TAKEN in milliseconds.
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }
    }

    fun createCameraTempFile(): File {
        // A null suffix lets createTempFile use ".tmp". The directory is app-specific external
        // storage.
        val tmp = File.createTempFile(
            "snap_edit_camera",
            null,
            IxveLioApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        tmp.absolutePath
        return tmp
    }

    private fun shouldAddWatermark(): Boolean {
        // A watermark is added only when the remote config enables it, premium features are on,
        // the user setting allows it, and it has not been turned off by watching ads.
        return PremiumPlanCatalog.getConfig().enableWaterMark == true
                && PremiumPlanCatalog.isPremiumEnabled()
                && AppPreferences.isWatermarkEnabled()
                && !AppPreferences.getBooleanPref(
            IxveLioApplication.getInstance(), "disable_watermark_by_watch_ads", false
        )
    }

    /**
     * Prepares the image picked at [uri] for [service]: a copy no larger than [maxDimension] on its
     * longest side, upright and JPEG-compressed, written to [file] (when null, to [tempImagePath],
     * where the tools read the picked image). The result carries the route, the picked and the
     * prepared image; for "ai_expression" also the faces found in the picture (in its own pixel
     * coordinates). A picture that cannot be read or written gets a result without a route, which
     * the router answers with "not supported". A video (for "enhance_video") is handed on as it
     * was picked: its editor reads it from the uri.
     */
    fun processImage(service: String, uri: Uri, file: File?, maxDimension: Int): ItemMarker {
        if (service == "enhance_video") return ProcessingResult(service, uri, uri)
        val target = file ?: getTempImageFile()
        val copied = try {
            copyUriToFileCompressed(uri, maxDimension, target)
        } catch (e: Exception) {
            AppLogger.error(e)
            false
        }
        if (!copied) return ProcessingResult("", uri, uri)
        val faces = if (service == "ai_expression") findFaces(uri, target) else null
        return ProcessingResult(service, uri, target.toUri(), faces)
    }

    /**
     * The faces android.media.FaceDetector finds in the prepared copy [prepared] of the picture at
     * [uri], as boxes scaled back to the picture's own size (up to 10 faces).
     */
    private fun findFaces(uri: Uri, prepared: File): List<android.graphics.Rect> {
        val source = BitmapFactory.decodeFile(prepared.absolutePath) ?: return emptyList()
        // The detector wants an RGB_565 bitmap of even width.
        val width = source.width - source.width % 2
        val bitmap = Bitmap.createBitmap(source, 0, 0, width, source.height).copy(Bitmap.Config.RGB_565, false)
        val found = arrayOfNulls<FaceDetector.Face>(10)
        val count = try {
            FaceDetector(bitmap.width, bitmap.height, found.size).findFaces(bitmap, found)
        } catch (e: Exception) {
            AppLogger.error(e)
            0
        }
        val original = loadImageModel(uri)
        val scale = if (original != null) max(original.first, original.second) / max(bitmap.width, bitmap.height).toFloat() else 1f
        val midPoint = PointF()
        return found.take(count).filterNotNull().map { face ->
            face.getMidPoint(midPoint)
            // A face box is about two eye distances wide and a little taller than wide.
            val half = face.eyesDistance()
            android.graphics.Rect(
                ((midPoint.x - half) * scale).toInt(),
                ((midPoint.y - half) * scale).toInt(),
                ((midPoint.x + half) * scale).toInt(),
                ((midPoint.y + half * 1.4f) * scale).toInt(),
            )
        }
    }

    /** Width and height of the image at [uri] (the size read `Context.getImageSize` in app.remove.work). */
    fun getImageSize(context: android.content.Context, uri: Uri): Pair<Int, Int>? = context.getImageSize(uri)
}
