/*
 * Observes each stage of an HTTP call and writes one AppLogger line per event, naming the stage.
 * Two callbacks also drive latency measurement: callStart starts a LatencyTracker stored on the
 * request as a tag keyed by LatencyTag, and responseBodyStart stops it. The measured span
 * therefore covers DNS, connecting, sending the request and waiting for the response, up to the
 * start of its body. connectFailed logs the IOException itself through logError, while every other
 * callback logs a fixed message.
 */
package app.di

import Hc.B_2
import Hc.J_2
import Hc.L_2
import Hc.Q_2
import Hc.j_2
import Hc.o_2
import Hc.v_2
import api.LatencyTag
import enhance.LatencyTracker
import logging.AppLogger
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Extends v_2 and overrides its callbacks with fixed messages; it has no fields, so one instance
 * can serve any number of calls.
 */
class LoggingEventListener : v_2() {
    override fun satisfactionFailure(call: j_2, response: Q_2) {
        AppLogger.logger.log( "Request satisfactionFailure")
    }

    override fun secureConnectEnd(call: j_2, handshake: okhttp3.Handshake?) {
        AppLogger.logger.log( "Request secureConnectEnd")
    }

    override fun secureConnectStart(call: j_2) {
        AppLogger.logger.log( "Request secureConnectStart")
    }

    override fun cacheConditionalHit(call: j_2, cachedResponse: Q_2) {
        // Calls the superclass before logging, as do the connect, connection, proxy-selection,
        // requestFailed, requestHeadersEnd and responseFailed overrides; the other overrides skip
        // the superclass entirely.
        super.cacheConditionalHit(call, cachedResponse)
        AppLogger.logger.log( "Request cacheConditionalHit")
    }

    override fun cacheHit(call: j_2, response: Q_2) {
        AppLogger.logger.log( "Request cacheHit")
    }

    override fun cacheMiss(call: j_2) {
        AppLogger.logger.log( "Request cacheMiss")
    }

    override fun callEnd(call: j_2) {
        AppLogger.logger.log( "Request callEnd")
    }

    override fun callFailed(call: j_2, ioe: IOException) {
        AppLogger.logger.log( "Request callFailed")
    }

    /**
     * The tag lookup yields null when the request has no LatencyTag entry, and the ?. call then
     * skips start; a tag of another type fails the cast with ClassCastException.
     */
    override fun callStart(call: j_2) {
        // Starts the latency tracker attached to the request, if any
        (call.request().tag(LatencyTag::class.java) as LatencyTracker?)?.start()
        AppLogger.logger.log( "Request callStart")
    }

    override fun canceled(call: j_2) {
        AppLogger.logger.log( "Request canceled")
    }

    override fun connectEnd(call: j_2, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: J_2?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        AppLogger.logger.log( "Request connectEnd")
    }

    override fun connectFailed(
        call: j_2,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: J_2?,
        ioe: IOException,
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        // Passes the exception itself, so the failure cause reaches the log, whereas callFailed,
        // requestFailed and responseFailed log only their event names.
        AppLogger.logger.logError( ioe)
    }

    override fun connectStart(call: j_2, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        AppLogger.logger.log( "Request connectStart")
    }

    override fun connectionAcquired(call: j_2, connection: o_2) {
        super.connectionAcquired(call, connection)
        AppLogger.logger.log( "Request connectionAcquired")
    }

    override fun connectionReleased(call: j_2, connection: o_2) {
        super.connectionReleased(call, connection)
        AppLogger.logger.log( "Request connectionReleased")
    }

    override fun dnsEnd(call: j_2, domainName: String, inetAddressList: List<java.net.InetAddress>) {
        AppLogger.logger.log( "Request dnsEnd")
    }

    override fun dnsStart(call: j_2, domainName: String) {
        AppLogger.logger.log( "Request dnsStart")
    }

    override fun proxySelectEnd(call: j_2, url: B_2, proxies: List<Proxy>) {
        super.proxySelectEnd(call, url, proxies)
        AppLogger.logger.log( "Request proxySelectEnd")
    }

    override fun proxySelectStart(call: j_2, url: B_2) {
        super.proxySelectStart(call, url)
        AppLogger.logger.log( "Request proxySelectStart")
    }

    override fun requestBodyEnd(call: j_2, byteCount: Long) {
        AppLogger.logger.log( "Request requestBodyEnd")
    }

    override fun requestBodyStart(call: j_2) {
        AppLogger.logger.log( "Request requestBodyStart")
    }

    override fun requestFailed(call: j_2, ioe: IOException) {
        super.requestFailed(call, ioe)
        AppLogger.logger.log( "Request requestFailed")
    }

    override fun requestHeadersEnd(call: j_2, request: L_2) {
        super.requestHeadersEnd(call, request)
        AppLogger.logger.log( "Request requestHeadersEnd")
    }

    override fun requestHeadersStart(call: j_2) {
        AppLogger.logger.log( "Request requestHeadersStart")
    }

    override fun responseBodyEnd(call: j_2, byteCount: Long) {
        AppLogger.logger.log( "Request responseBodyEnd")
    }

    /**
     * This is the only place the tracker is stopped, so a call that ends through callFailed,
     * canceled or responseFailed before a body starts leaves its tracker started but not stopped.
     */
    override fun responseBodyStart(call: j_2) {
        // Stops the latency tracker attached to the request, if any
        (call.request().tag(LatencyTag::class.java) as LatencyTracker?)?.stop()
        AppLogger.logger.log( "Request responseBodyStart")
    }

    override fun responseFailed(call: j_2, ioe: IOException) {
        super.responseFailed(call, ioe)
        AppLogger.logger.log( "Request responseFailed")
    }

    override fun responseHeadersEnd(call: j_2, response: Q_2) {
        AppLogger.logger.log( "Request responseHeadersEnd")
    }

    override fun responseHeadersStart(call: j_2) {
        AppLogger.logger.log( "Request responseHeadersStart")
    }
}
