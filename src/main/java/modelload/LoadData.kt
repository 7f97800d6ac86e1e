package modelload

/** Glide's ModelLoader.LoadData, under the name some files import. */
typealias LoadData = com.bumptech.glide.load.model.ModelLoader.LoadData<*>
