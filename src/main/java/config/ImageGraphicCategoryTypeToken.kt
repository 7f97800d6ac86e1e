package config

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

/** Gson's type of a stored list of insert-layer categories. */
class ImageGraphicCategoryTypeToken : TypeToken<List<ImageGraphicCategory>>()
