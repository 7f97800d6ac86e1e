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
 * Logs each network call lifecycle event under a fixed "Request <event>" message. A call that
 * reaches the first response body byte also drives the latency tracker tagged on its request.
 */
class LoggingEventListener : v_2() {
    override fun A(call: Lc.j_2, response: Q_2) {
        AppLogger.logger.log( "Request satisfactionFailure")
    }

    override fun B(call: j_2) {
        AppLogger.logger.log( "Request secureConnectEnd")
    }

    override fun C(call: j_2) {
        AppLogger.logger.log( "Request secureConnectStart")
    }

    /**
     * Overrides that call super keep the base listener's behaviour for that event before logging.
     * The others replace it with logging only.
     */
    override fun a(call: Lc.j_2, cachedResponse: Q_2) {
        super.a(call, cachedResponse)
        AppLogger.logger.log( "Request cacheConditionalHit")
    }

    override fun b(call: Lc.j_2, response: Q_2) {
        AppLogger.logger.log( "Request cacheHit")
    }

    override fun c(call: Lc.j_2) {
        AppLogger.logger.log( "Request cacheMiss")
    }

    override fun d(call: Lc.j_2) {
        AppLogger.logger.log( "Request callEnd")
    }

    override fun e(call: Lc.j_2, ioe: IOException) {
        AppLogger.logger.log( "Request callFailed")
    }

    /**
     * The tag lookup yields null when the request carries no LatencyTag, and the safe call then
     * skips start. Untagged calls are still logged.
     */
    override fun f(call: Lc.j_2) {
        // Starts the latency tracker attached to the request, if any
        (LatencyTag::class.java.cast(call.b.e[LatencyTag::class.java]) as LatencyTracker?)?.start()
        AppLogger.logger.log( "Request callStart")
    }

    override fun g(call: Lc.j_2) {
        AppLogger.logger.log( "Request canceled")
    }

    override fun h(call: j_2, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: J_2?) {
        super.h(call, inetSocketAddress, proxy, protocol)
        AppLogger.logger.log( "Request connectEnd")
    }

    /**
     * Connect failures are logged as the exception itself rather than a fixed message, so the
     * cause survives in the log.
     */
    override fun i(
        call: j_2,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        ioe: IOException,
    ) {
        super.i(call, inetSocketAddress, proxy, ioe)
        AppLogger.logger.logError( ioe)
    }

    override fun j(call: j_2, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.j(call, inetSocketAddress, proxy)
        AppLogger.logger.log( "Request connectStart")
    }

    override fun k(call: j_2, connection: o_2) {
        super.k(call, connection)
        AppLogger.logger.log( "Request connectionAcquired")
    }

    override fun l(call: j_2, connection: o_2) {
        super.l(call, connection)
        AppLogger.logger.log( "Request connectionReleased")
    }

    override fun m(call: j_2, domainName: String, inetAddressList: List<*>) {
        AppLogger.logger.log( "Request dnsEnd")
    }

    override fun n(call: j_2, domainName: String) {
        AppLogger.logger.log( "Request dnsStart")
    }

    override fun o(call: j_2, url: B_2, proxies: List<*>) {
        super.o(call, url, proxies)
        AppLogger.logger.log( "Request proxySelectEnd")
    }

    override fun p(call: j_2, url: B_2) {
        super.p(call, url)
        AppLogger.logger.log( "Request proxySelectStart")
    }

    override fun q(call: j_2) {
        AppLogger.logger.log( "Request requestBodyEnd")
    }

    override fun r(call: j_2) {
        AppLogger.logger.log( "Request requestBodyStart")
    }

    override fun s(call: j_2, ioe: IOException) {
        super.s(call, ioe)
        AppLogger.logger.log( "Request requestFailed")
    }

    override fun t(call: j_2, request: L_2) {
        super.t(call, request)
        AppLogger.logger.log( "Request requestHeadersEnd")
    }

    override fun u(call: j_2) {
        AppLogger.logger.log( "Request requestHeadersStart")
    }

    override fun v(call: j_2) {
        AppLogger.logger.log( "Request responseBodyEnd")
    }

    /**
     * The tracker is stopped when the response body starts, so the measured span runs from call
     * start to the first body byte. Body download time is never included.
     */
    override fun w(call: j_2) {
        // Stops the latency tracker attached to the request, if any
        (LatencyTag::class.java.cast((call as Lc.j_2).b.e[LatencyTag::class.java]) as LatencyTracker?)?.stop()
        AppLogger.logger.log( "Request responseBodyStart")
    }

    override fun x(call: j_2, ioe: IOException) {
        super.x(call, ioe)
        AppLogger.logger.log( "Request responseFailed")
    }

    override fun y(call: j_2, response: Q_2) {
        AppLogger.logger.log( "Request responseHeadersEnd")
    }

    override fun z(call: j_2) {
        AppLogger.logger.log( "Request responseHeadersStart")
    }
}
