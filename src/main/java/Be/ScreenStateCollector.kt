package Be

import app.editor.EditorActionHandler
import ixvelio.app.remove.screen.editor.MainEditorActivity

/** The main editor's menu callbacks, under the name the template menu's retry (unity a_2 kind 22) casts them to. */
typealias ScreenStateCollector = EditorActionHandler

/** The screen the callbacks act on. */
val EditorActionHandler.fragment: MainEditorActivity get() = activity

/** The editor's view model, in the call form the template menu's retry uses. */
fun MainEditorActivity.viewModel(): app.editor.EditorViewModel = viewModel

/** The template menu's retry: the templates tab is opened again (the template the editor was opened with). */
fun app.editor.EditorViewModel.handleTemplateMenuAction() = openTemplates()
