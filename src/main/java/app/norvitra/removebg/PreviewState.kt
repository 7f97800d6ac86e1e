package app.norvitra.removebg

/** The passport preview's view model, under the name the preview's coroutines take it by. */
typealias EditorPanelState = previewmodel.PassportOpacityController

/** The preview's retouch state; a fresh one (nothing retouched) after a failed retouch. */
class EditorScreenState

/** The preview's adjust mode: transform tools or colour (light) tools. */
enum class StartProcessingImageData { TRANSFORM, COLOR }

/** The adjust slider's track anchor ([SnapSlider.startValue]) under the name the preview sets it by. */
internal var ixvelio.app.remove.melvovan.customview.slider.SnapSlider.offset: Float
    get() = startValue
    set(value) {
        startValue = value
    }
