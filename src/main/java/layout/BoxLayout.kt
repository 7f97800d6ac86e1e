package layout

/** Compose's Box pieces in their compiled form, under the name some layouts call them by; see [Boxes]. */
typealias BoxLayout = Boxes
