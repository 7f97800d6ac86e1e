@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package font

import android.content.Context
import androidx.annotation.RequiresApi

/** Compose UI text's font resolver, which resolves font families to typefaces. */
typealias FontFamilyResolverImpl = androidx.compose.ui.text.font.FontFamilyResolverImpl

/** Compose UI text's Android font resolve interceptor (applies the system font weight adjustment). */
typealias AndroidFontResolveInterceptor = androidx.compose.ui.text.font.AndroidFontResolveInterceptor

/** Compose UI text's Android font loader over [context]; kind 0 is the only kind. */
fun AndroidFontLoader(context: Context, kind: Int): androidx.compose.ui.text.font.AndroidFontLoader {
    require(kind == 0) { "Unknown font loader kind $kind" }
    return androidx.compose.ui.text.font.AndroidFontLoader(context)
}

/** The system's font weight adjustment (API 31, "bold text"). */
@RequiresApi(31)
object FontWeightAdjustmentApi31 {
    @JvmStatic
    fun fontWeightAdjustment(context: Context): Int =
        androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context)
}
