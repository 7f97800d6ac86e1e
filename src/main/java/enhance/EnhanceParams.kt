package enhance

import okhttp3.RequestBody

/** Further form fields of an enhance request, by name (none by default). */
class EnhanceParams : HashMap<String, RequestBody>()
