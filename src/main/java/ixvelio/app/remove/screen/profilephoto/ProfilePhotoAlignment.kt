package ixvelio.app.remove.screen.profilephoto

/** Where the person sits in the composed profile photo. */
enum class ProfilePhotoAlignment {
    TOP,
    BOTTOM,
}
