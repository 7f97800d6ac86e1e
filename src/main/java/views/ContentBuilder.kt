package views

/** The builder of content a view receives, as ContentInfoCompat.Builder's implementations share it. */
typealias ContentBuilder = contentinfo.ContentInfoBuilder
