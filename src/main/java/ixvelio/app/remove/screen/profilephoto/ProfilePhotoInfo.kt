/*
 * Settings chosen for a profile photo: background color as a hex string, output ratio and photo
 * alignment.
 */
package ixvelio.app.remove.screen.profilephoto

import ixvelio.app.remove.data.ProfilePhotoConfig

data class ProfilePhotoInfo(
    val colorHex: String,
    val ratio: ProfilePhotoConfig.ProfilePhotoRatio,
    val photoGravity: ProfilePhotoAlignment,
)
