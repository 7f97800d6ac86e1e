/*
 * Loads templates through the repository's remote source and, when that gives an error result,
 * falls back to TemplateRepository.fetchTemplates, whose return type is always a Success.
 */
package app.remove.template

import com.facebook.internal.L_2
import ixvelio.app.remove.network.model.CustomResult

class TemplateFetchJob(
    val repository: TemplateRepository
) {
    suspend operator fun invoke(): CustomResult<*> {
        val remoteResult = L_2.i0 { repository.remoteSource.loadTemplates() }
        
        return when (remoteResult) {
            is CustomResult.Success -> remoteResult
            is CustomResult.Error -> TemplateRepository.fetchTemplates()
        }
    }
}
