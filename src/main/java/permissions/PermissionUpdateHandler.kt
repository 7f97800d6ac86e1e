package permissions

/** Takes the media-access choice the permission dialog reports. */
typealias PermissionUpdateHandler = (Any?) -> Unit
