// Stands in for the Facebook SDK's ModelManager.TaskHandler as the rules download sees it (under the name the code uses); not served by any registry.
package r6

/** One model whose rules file is to be fetched: its id, model file name and rules URL. */
class ModelEntry(val id: String, val fileName: String, val url: String?)
