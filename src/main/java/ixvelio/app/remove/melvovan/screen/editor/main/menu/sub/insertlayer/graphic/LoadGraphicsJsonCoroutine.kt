/*
 * Asks galtaVikApi.loadJson for graphics.json under magiccut/templates/jsons in the app's root
 * path, and returns the result untyped for FetchGraphicsCoroutine to inspect.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import core.AppContextHolder
import paths.rootPath

internal class LoadGraphicsJsonCoroutine(private val viewModel: GraphicPickerViewModel) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return viewModel.galtaVikApi.loadJson(rootPath(AppContextHolder.context) + "magiccut/templates/jsons/graphics.json")
    }
}
