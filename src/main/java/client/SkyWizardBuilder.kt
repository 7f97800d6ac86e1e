/*
 * Collects OkHttp client settings in plain fields and chained setters. build then copies them into
 * a fresh OkHttpClient.Builder, so any setting left unset keeps OkHttp's own default. Each build
 * call makes a new client from the current state.
 */
package client

import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * OkHttp's client builder in the form the network definitions fill it: the fields they set directly
 * ([cache], [networkInterceptors], [authenticator], [eventListenerFactory]) and the calls they make;
 * [build] hands everything on to OkHttpClient.Builder.
 */
class SkyWizardBuilder {
    var cache: Cache? = null
    val networkInterceptors: MutableList<Interceptor> = ArrayList()
    val interceptors: MutableList<Interceptor> = ArrayList()
    var authenticator: Authenticator = Authenticator.NONE
    var eventListenerFactory: EventListener.Factory? = null
    /**
     * Null means the timeout was never set. A set timeout is kept in milliseconds:
     * connectTimeout(30, SECONDS) stores 30000.
     */
    private var connectTimeoutMillis: Long? = null
    private var readTimeoutMillis: Long? = null
    private var writeTimeoutMillis: Long? = null

    fun addInterceptor(interceptor: Interceptor): SkyWizardBuilder {
        interceptors += interceptor
        return this
    }

    fun connectTimeout(timeout: Long, unit: TimeUnit): SkyWizardBuilder {
        // TimeUnit.toMillis truncates, so 1500 MICROSECONDS stores 1 ms.
        connectTimeoutMillis = unit.toMillis(timeout)
        return this
    }

    fun readTimeout(timeout: Long, unit: TimeUnit): SkyWizardBuilder {
        readTimeoutMillis = unit.toMillis(timeout)
        return this
    }

    fun writeTimeout(timeout: Long, unit: TimeUnit): SkyWizardBuilder {
        writeTimeoutMillis = unit.toMillis(timeout)
        return this
    }

    /**
     * Application interceptors are added in list order, then network interceptors in list order.
     * The authenticator is always passed on; it is Authenticator.NONE unless replaced.
     */
    fun build(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        cache?.let { builder.cache(it) }
        interceptors.forEach { builder.addInterceptor(it) }
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
        builder.authenticator(authenticator)
        eventListenerFactory?.let { builder.eventListenerFactory(it) }
        connectTimeoutMillis?.let { builder.connectTimeout(it, TimeUnit.MILLISECONDS) }
        readTimeoutMillis?.let { builder.readTimeout(it, TimeUnit.MILLISECONDS) }
        writeTimeoutMillis?.let { builder.writeTimeout(it, TimeUnit.MILLISECONDS) }
        return builder.build()
    }
}
