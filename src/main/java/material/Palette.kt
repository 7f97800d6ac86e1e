package material

/** The app's colours for sheets and their text, packed as Compose colours. */
class Palette(
    @JvmField val sheetColor: Long,
    @JvmField val textColor: Long,
)
