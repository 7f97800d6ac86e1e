package ui

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

/** Base of the fragments whose content is Compose; holds the shared text helpers. */
abstract class BaseComposableFragment : Fragment() {
    companion object {
        /** Parses [html] with the given HtmlCompat [flags] (63 = FROM_HTML_MODE_COMPACT). */
        @JvmStatic
        fun fromHtml(html: String, flags: Int): CharSequence = HtmlCompat.fromHtml(html, flags)
    }
}
