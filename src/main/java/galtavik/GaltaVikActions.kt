package galtavik

import galtavik.ui.ExportImageCollector
import galtavik.ui.GaltaVikViewModel
import galtavik.ui.MaskStateCollector
import galtavik.ui.MaskUiCollector
import galtavik.ui.ProcessAndSaveCollector
import galtavik.ui.RequestGaltaVikCollector
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity
import screenstate.UiEvent

/** The user asked to analyse the face for retouching (the panel's action). */
object ExportPanelEvent : UiEvent

/** Sends the picked image for skin analysis and publishes the masks found (see [RequestGaltaVikCollector]). */
suspend fun GaltaVikViewModel.requestGaltaVik() {
    RequestGaltaVikCollector(this)()
}

/** Renders the retouch at the two strengths (0 to 1) and saves it (see [ProcessAndSaveCollector]). */
suspend fun GaltaVikViewModel.processAndSave(acneStrength: Float, whiteningStrength: Float) {
    ProcessAndSaveCollector(this, acneStrength, whiteningStrength)()
}

/** Loads each newly picked image into the preview (see [MaskStateCollector]). */
suspend fun GaltaVikActivity.collectMaskState() {
    MaskStateCollector(this)()
}

/** Shows the mask state: loading, loaded masks or none found (see [MaskUiCollector]). */
suspend fun GaltaVikActivity.collectMaskUi() {
    MaskUiCollector(this)()
}

/** Hands the saved picture back when saving ends (see [ExportImageCollector]). */
suspend fun GaltaVikActivity.collectExportImage() {
    ExportImageCollector(this)()
}
