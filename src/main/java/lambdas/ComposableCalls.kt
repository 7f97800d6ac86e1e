package lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in [composer]'s composition from code that holds the composer explicitly (the
 * decompiled composables): a composable lambda is, in compiled form, a (Composer, Int) -> Unit.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
}
