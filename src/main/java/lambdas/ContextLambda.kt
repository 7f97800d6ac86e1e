package lambdas

import android.content.Context
import java.util.Locale

/** A deferred computation over a context, chosen by [kind]; 11 lists every country's name in US English, sorted. */
class ContextLambda(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        11 -> Locale.getISOCountries().map { Locale("", it).getDisplayCountry(Locale.US) }.sorted()
        else -> throw IllegalArgumentException("ContextLambda kind $kind")
    }
}
