/*
 * Failure variant of RemoveBgStatus; as a data class, two instances are equal when their messages
 * match.
 */
package app.editor.navigation

import status.RemoveBgStatus

data class Failed(val message: String) : RemoveBgStatus()
