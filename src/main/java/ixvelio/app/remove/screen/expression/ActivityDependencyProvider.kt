/*
 * A Function0 that resolves one dependency for AiExpressionActivity on each invoke, chosen by
 * caseIndex: either through d_2.n(activity).a, or through W9.m_2.B with the activity's view-model
 * store, default creation extras and d_2.n scope.
 */
package ixvelio.app.remove.screen.expression

import ads.AdsManager
import Bd.a
import com.bumptech.glide.d_2

// Index 0 resolves the ads manager; any other index resolves the view model.
class ActivityDependencyProvider(private val activity: AiExpressionActivity, private val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any caseIndex other than 0, including negative values, takes the view-model branch.
        when (caseIndex) {
            0 -> return d_2.n(activity).a(null, AdsManager::class, null)
            else -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val koinScope = d_2.n(activity)
                return W9.m_2.B(AiExpressionViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null, koinScope, null)
            }
        }
    }
}
