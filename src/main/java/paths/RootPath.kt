package paths

import android.content.Context
import app.util.ImageLoader

/** Where the app's static content (template and graphic catalogues) is served: the backend's base URL. */
fun rootPath(context: Context): String = ImageLoader.getBaseUrl(context)
