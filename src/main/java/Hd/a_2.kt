/*
 * Subclasses Converter.Factory to keep the Gson instance public, forwarding both body conversions
 * to Retrofit's Gson factory.
 */
package Hd

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit's Gson converter factory under its shrunk name: every converter comes from GsonConverterFactory over [gson]. */
class a_2(val gson: Gson) : Converter.Factory() {
    /**
     * Created once per instance, so every converter it hands out shares this Gson configuration.
     */
    private val delegate: GsonConverterFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = delegate.responseBodyConverter(type, annotations, retrofit)

    /**
     * stringConverter is not overridden, so the base Converter.Factory default applies to query
     * and path values.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? = delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
