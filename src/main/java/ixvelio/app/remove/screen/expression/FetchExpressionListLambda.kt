/*
 * Reads the expression list URL from remote config and fetches the styles at it.
 */
package ixvelio.app.remove.screen.expression

import config.RemoteConfigManager

internal suspend fun AiExpressionViewModel.fetchExpressionList(): Any? {
    val url = RemoteConfigManager.getConfig().expressionListUrl
    return repository.fetchExpressionStyles(url)
}
