// Stands in for the Facebook SDK's ModelManager.TaskHandler as the rules download sees it (under the name the code uses); not served by any registry.
package r6

import java.io.File

/** One model whose rules file is to be fetched: its id, model file name and rules URL; model and rules once ready. */
class ModelEntry(val id: String, val fileName: String, val url: String?) {
    var model: ModelLabels? = null
    var ruleFile: File? = null
}
