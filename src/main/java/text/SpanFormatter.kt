/*
 * Bolds and enlarges every match of a phrase by scanning the text with indexOf and laying two
 * spans over each hit.
 */
package text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.graphics.Typeface

/** Text with one part set off. */
object SpanFormatter {

    /** [text] with every occurrence of [highlight] in bold at [sizeSp]. */
    @JvmStatic
    fun format(context: Context, text: String, highlight: String, sizeSp: Float): CharSequence {
        val spannable = SpannableString(text)
        // With an empty highlight, end would equal start and the scan would never move, so the
        // unstyled text is returned.
        if (highlight.isEmpty()) return spannable
        // With scaledDensity 3.0, a size of 14sp becomes 42px, truncated to an int.
        val sizePx = (sizeSp * context.resources.displayMetrics.scaledDensity).toInt()
        var start = text.indexOf(highlight)
        while (start >= 0) {
            val end = start + highlight.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search restarts at end, so overlapping matches are skipped: "aa" in "aaa" is
            // styled once, at 0.
            start = text.indexOf(highlight, end)
        }
        return spannable
    }
}
