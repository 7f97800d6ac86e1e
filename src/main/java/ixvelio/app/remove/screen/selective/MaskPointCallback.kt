package ixvelio.app.remove.screen.selective

/** The screen that owns a mask point board and handles its taps and drags. */
interface MaskPointCallback
