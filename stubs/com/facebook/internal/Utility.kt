// Stands in for the Facebook SDK's internal Utility (facebook-core); not served by any registry.
package com.facebook.internal

import java.lang.reflect.Method
import java.security.MessageDigest

/** Reflection and hashing helpers of the Facebook SDK, with only the members the app calls. */
object Utility {

    /** The SHA-256 of [value] as lowercase hex; null for a null value. */
    @JvmStatic
    fun n(value: String?): String? {
        if (value == null) return null
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** [value], or "" when it is null. */
    @JvmStatic
    fun m0(value: String?): String = value ?: ""

    @JvmStatic
    fun getMethodQuietly(className: String, methodName: String, vararg parameterTypes: Class<*>): Method? = try {
        getMethodQuietly(Class.forName(className), methodName, *parameterTypes)
    } catch (e: ClassNotFoundException) {
        null
    }

    @JvmStatic
    fun getMethodQuietly(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? = try {
        clazz.getMethod(methodName, *parameterTypes)
    } catch (e: NoSuchMethodException) {
        null
    }

    /** The method's result, or null when the call throws. */
    @JvmStatic
    fun invokeMethodQuietly(receiver: Any?, method: Method, vararg args: Any?): Any? = try {
        method.invoke(receiver, *args)
    } catch (e: Exception) {
        null
    }
}
