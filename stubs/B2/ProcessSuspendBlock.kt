// Stands in for the Facebook SDK's ModelManager rules-download callback (under the name the code uses); not served by any registry.
package B2

import download.DownloadCallback
import java.io.File
import r6.ModelEntry
import r6.ModelLabels

/** Kind 22: once a model's rules file is on disk, the entry gets its model and rules. */
class ProcessSuspendBlock(
    private val kind: Int,
    private val entry: ModelEntry,
    private val model: ModelLabels,
) : DownloadCallback {
    override fun loadBinaryModels(file: File) {
        when (kind) {
            else -> {
                entry.model = model
                entry.ruleFile = file
            }
        }
    }
}
