package app.util

/** Connectivity checks under the name the editor tasks use. */
typealias NetworkUtils = network.NetworkUtils
