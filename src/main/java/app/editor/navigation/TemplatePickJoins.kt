package app.editor.navigation

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/** A template filled with the picked photos, and those photos' image data. */
typealias IconTab = Pair<Template, List<RemovedImageData>>

/** The template being filled (the same as [EditorViewModel.template]). */
fun EditorViewModel.getTemplate(): Template = template
