package Hc

/** OkHttp's call event listener, under its shrunk name. */
typealias v_2 = okhttp3.EventListener
