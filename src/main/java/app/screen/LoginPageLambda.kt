/*
 * Acts as a composable lambda whose behaviour depends on kind. Kind 0 shows LoginSubScreen.Content
 * with a remembered ClosePlaceholder of kind 1. Any other kind draws one pager tab for the given
 * index, with a remembered PageSelectAction as its click handler.
 */
package app.screen

import androidx.compose.runtime.H
import androidx.compose.runtime.T
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.p
import kotlinx.coroutines.CoroutineScope
import navigation.RouteController
import pager.PageState
import pages.LoginSubScreen
import paging.PageSelectAction
import ixvelio.app.remove.R
import tabs.TabItems

class LoginPageLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, it: Any?, composer: Any?, flags: Any?) {
        when (kind) {
            0 -> {
                composer as androidx.compose.runtime.o_2
                composer.T(467676404)
                val controller = first as RouteController
                val changed = composer.i(controller)
                val nextValue = composer.H()
                // A new ClosePlaceholder is created and stored with e0 only when i reports a
                // changed controller or the slot holds k.a; otherwise the stored one is reused.
                val invoke = if (changed || nextValue == androidx.compose.runtime.k.a) {
                    ClosePlaceholder(controller, 1).also(composer::e0)
                } else {
                    nextValue
                }
                // p(false) closes the group opened by T and must stay paired with it.
                composer.p(false)
                LoginSubScreen.Content(invoke as () -> Unit, second as LoginViewModel, null, composer, 0)
                return Unit
            }
            else -> {
                val index = (it as Number).toInt()
                composer as androidx.compose.runtime.o_2
                val page = (flags as Number).toInt()

                // The tab labels repeat every five pages; index 7, for example, gives 7 % 5 = 2
                // and so R.string.pe.
                val resId = when (index % 5) {
                    0 -> R.string.ps
                    1 -> R.string.ph
                    2 -> R.string.pe
                    3 -> R.string.pf
                    else -> R.string.pg
                }
                val pagerState = first as PageState
                val selected = pagerState.currentPage == index
                composer.T(-236278926)
                val coroutineScope = second as CoroutineScope
                // The `or` operator does not short-circuit, so i and g are always called. For
                // flags 0x20, (0x20 xor 0x30) = 16 is not above 32, but (0x20 and 0x30) = 32, so
                // changed is true without calling e.
                val changed = composer.i(coroutineScope) or
                    (((page and 0x70) xor 0x30) > 32 && composer.e(index) || (page and 0x30) == 32) or
                    composer.g(pagerState)
                val nextValue = composer.H()
                val onClick = if (changed || nextValue == androidx.compose.runtime.k.a) {
                    PageSelectAction(index, pagerState, coroutineScope).also(composer::e0)
                } else {
                    nextValue
                }
                composer.p(false)
                TabItems.Tab(
                    resId,
                    selected,
                    onClick as () -> Unit,
                    null,
                    false,
                    composer,
                    0,
                    24
                )
                return Unit
            }
        }
    }
}
