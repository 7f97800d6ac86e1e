package app.constants

/** Part names of the backend's multipart requests. */
object ApiConst {
    /** The image part of the restore request (see api.AiSkinApi.restore). */
    const val FILE = "file"
}
