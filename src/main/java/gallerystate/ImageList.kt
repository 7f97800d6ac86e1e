package gallerystate

import android.net.Uri

/** The gallery picker's image list state: the images it shows, empty until a load fills it. */
class ImageList(val images: List<Uri> = emptyList())
