/*
 * Carries the home animation's time window, loop flag and URL, and checks that window against the
 * clock.
 */
package ixvelio.app.remove.data

import P9.b_2

import java.util.concurrent.TimeUnit

data class HomeAnimationConfig(
    @b_2("start_date") val startDate: Long?,
    @b_2("end_date") val endDate: Long?,
    @b_2("loop") val loop: Boolean?,
    @b_2("animation_url") val animationUrl: String?
) {
    val isAnimationEnabled: Boolean
        get() {
            // Bounds are in seconds, so 100 becomes 100000 ms; a null bound disables the
            // animation.
            val start = startDate?.let { TimeUnit.SECONDS.toMillis(it) } ?: return false
            val end = endDate?.let { TimeUnit.SECONDS.toMillis(it) } ?: return false
            val nowMillis = System.currentTimeMillis()
            // Both ends are inclusive; a start after the end gives an empty range and false.
            return nowMillis in start..end
        }
}
