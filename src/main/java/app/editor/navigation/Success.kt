/*
 * Successful SelectImageAction carrying the chosen Template and a list whose RemovedImageData
 * entries may be null.
 */
package app.editor.navigation

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

data class Success(
    val template: Template,
    val removedImageDataList: List<RemovedImageData?>,
) : SelectImageAction()
