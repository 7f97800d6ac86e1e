@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package scopes

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

/** The Koin scope of an Android component: its own scope when it has one, else the root scope. */
fun scopeOf(component: ComponentCallbacks): Scope = component.getKoinScope()
