// Stands in for the Facebook SDK's ModelManager.TaskHandler (under the name the code uses); not served by any registry.
package models

/** One on-device model as described by the SDK's settings: use case, model file, rules file, version and thresholds. */
class ModelConfig(
    val useCase: String,
    val assetUri: String,
    val rulesUri: String?,
    val versionId: Int,
    val thresholds: FloatArray?,
)
