package helpers

/** The media permission requester of a screen, under the name the super-erase result screen uses. */
typealias ActivityHelper = Te.PermissionRequester
