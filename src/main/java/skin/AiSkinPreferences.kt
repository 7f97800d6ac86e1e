package skin

import android.content.Context
import android.content.SharedPreferences

/** The backend client's stored values (DefinitionFactory kind 20): the app's "ai_skin" preferences. */
class AiSkinPreferences(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("ai_skin", Context.MODE_PRIVATE)
}
