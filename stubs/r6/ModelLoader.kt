// Stands in for the Facebook SDK's ml model storage (under the name the code uses); not served by any registry.
package r6

import java.io.File

/** Where downloaded model and rules files are kept. */
object ModelLoader {
    @JvmStatic
    fun modelDirectory(): File? = models.ModelStorage.getModelDirectory()
}
