package app.billing

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.norvitra.data.PassportTemplate

/** Gson type of the passport template list kept in Remote Config and in res/raw. */
class TemplateListTypeToken : TypeToken<List<PassportTemplate>>()
