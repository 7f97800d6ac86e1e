package app.editor

import ixvelio.app.remove.network.model.LUTItem

/** A LUT filter applied to an image: the filter, its strength and the image it was applied to. */
typealias LutModel = FilterState

/** The LUT of the filter, under the name the editor view model reads. */
val FilterState.lutItem: LUTItem?
    get() = filterItem
