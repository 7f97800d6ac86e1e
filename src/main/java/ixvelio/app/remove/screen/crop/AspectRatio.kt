package ixvelio.app.remove.screen.crop

/** A crop preset of the crop screen: its name, title string resource and icon drawable resource. */
abstract class AspectRatio(
    val label: String,
    val titleRes: Int,
    val iconRes: Int,
)
