package Te

/** Media access as [PermissionRequester] last found it. */
sealed interface PermissionStatus {
    companion object {
        /** Only part of the media is readable, under the name the picker's composables use. */
        val Limited: PermissionStatus get() = PartialAccess
    }
}

/** Not checked yet. */
object PermissionUnknown : PermissionStatus

/** Every media permission of this Android version is granted. */
object AllGranted : PermissionStatus

/** Only a user-selected part of the media is readable (Android 14+). */
object PartialAccess : PermissionStatus

/** Media access is refused. */
object PermissionDenied : PermissionStatus
