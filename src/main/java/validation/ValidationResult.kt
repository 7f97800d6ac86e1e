package validation

import androidx.room.RoomOpenHelper

/** Room's schema check result: whether the found schema is the expected one, with both described otherwise. */
@Suppress("RestrictedApi")
class ValidationResult(isValid: Boolean, expectedFoundMsg: String?) : RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)
