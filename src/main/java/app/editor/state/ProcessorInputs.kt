package app.editor.state

/** The anime tool's input under the name AnimeStyleRepository reads it by. */
typealias AnimeInput = AiArt

/** The remove_background tool's input under the name BackgroundRemovalRepository reads it by. */
typealias RemoveBgInput = RemoveBg

/** The restoration tool's input under the name RestorationTask reads it by. */
typealias RestorationInput = Restoration

/** The auto_light tool's input under the name StyleRequestTask reads it by. */
typealias TaskCallback = AutoLight

/** The remove_wire tool's input under the name ImageUploadTask reads it by. */
typealias ClickListener = RemoveWire

/** The ai_skin tool's input under the name GaltaVikProcessor reads it by. */
typealias GaltaVikParams = GaltaVik

/** The remove_object tool's input under the name EraseObjectUseCase reads it by. */
typealias EraseObjectParams = RemoveObject

/** The sky_wizard tool's input under the name SkyMaskEditor reads it by. */
typealias SkyWizardInput = SkyWizard
