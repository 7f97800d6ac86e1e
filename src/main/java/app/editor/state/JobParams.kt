package app.editor.state

import android.net.Uri

/** The remove_text tool's input under the name FileEraseJob reads it by. */
typealias FileEraseParams = RemoveText

/** The remove_wire tool's input under the name EraseUriJob reads it by. */
typealias ImageUploadParams = RemoveWire

/** The auto_light tool's input under the name DownloadAndSaveJob reads it by. */
typealias StyleRequestParams = AutoLight

/** The input image under the name FileEraseJob reads it by. */
val RemoveText.imageUri: Uri get() = inputUri

/** The input image under the name EraseUriJob reads it by. */
val RemoveWire.imageUri: Uri get() = inputUri

/** The input image under the name DownloadAndSaveJob reads it by. */
val AutoLight.imageUri: Uri get() = inputUri
