package app.billing

/** Gson's type of the remote list of insert-layer collection categories. */
typealias CollectionCategoryListType = config.ImageGraphicCategoryTypeToken
