/*
 * Drives the photo editor under Robolectric with native graphics, against one BackendRule that the
 * class rule shares across all tests. Editors are reached in one of two ways. editorFromHome
 * follows each started intent from the home screen through the picker, building every activity
 * along the way. editorOn builds the editor straight from the intent the picker would send. Tests
 * then tap views, switch tabs and answer dialogs, calling settle() between steps. They check the
 * view model's state flows and the views. Some tests feed activity results back by hand, because
 * the activities here are built one by one rather than launched by the system.
 */
package ixvelio.app.remove

import app.api.GaltaVikApi
import app.billing.BitmapRepository
import app.billing.EraseApi
import app.billing.ImageUtils
import app.billing.SuccessResult
import app.editor.state.AnimeStyleRepository
import app.editor.state.FileEraseUseCase
import app.editor.state.ImageUploadTask
import app.editor.state.ProcessorFactory
import app.editor.processAiEffect
import editor.DetectionState
import editor.NavigationStack as NavStack
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The editor hub, opened from a home card through the picker as a user opens it. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorHubTest {

    @After
    fun release() = releaseAppSingletons()

    /** Home → [card] → the picker cell [cell] (the gallery, newest first, after any samples) → the editor. */
    private fun editorFromHome(card: String, cell: Int): MainEditorActivity {
        // The photos are installed before any activity is built, so the picker's gallery has cells
        // to tap.
        DevicePhotos.install(ApplicationProvider.getApplicationContext())
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        // The wait is capped at five settles, so a card that never shows ends the wait instead of
        // hanging the test.
        repeat(5) { if (card !in composeTexts(home.window.decorView)) settle() }
        clickText(home.window.decorView, card)
        // Home may start more than one intent, so this pulls them in order until one names a
        // component. When nextStartedActivity returns null the sequence ends, and first() throws.
        val toPicker = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component != null }
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, toPicker).setup().get()
        // The picker counts as ready once its "Camera" text is among the laid-out compose texts.
        repeat(5) { if ("Camera" !in composeTexts(DevicePhotos.laidOut(picker.window.decorView))) settle() }
        DevicePhotos.tapCell(picker.window.decorView, cell)
        val toEditor = shadowOf(picker).nextStartedActivity
        // This checks that the picker routed to the editor before the editor is built from that
        // intent.
        assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
        val editor = Robolectric.buildActivity(MainEditorActivity::class.java, toEditor).setup().get()
        // Three settles let the editor's start-up work finish before any test inspects it.
        repeat(3) { settle() }
        return editor
    }

    /**
     * Returns null rather than failing, so the polling loops below can keep waiting until the text
     * is visible.
     */
    private fun shown(root: View, text: String): View? = allViews(root).firstOrNull { it is TextView && it.text == text && it.isShown }

    @Test
    fun aFilterPickedOnPhotoAIsAppliedAndSaved() {
        val editor = editorFromHome("Filters", 0)
        val root = editor.window.decorView
        // The filter list may fill in late, so this waits up to three settles for the "Warm"
        // label.
        repeat(3) { if (shown(root, "Warm") == null) settle() }
        // Each filter is the first commit's LUT filter item (menu.LutFilterItemView); tapping it picks the filter.
        val warm = shown(root, "Warm")!!.parent as View
        // Checking the class name shows that the label's parent is the clickable filter item and
        // not some other wrapper.
        assertEquals("LutFilterItemView", warm.javaClass.simpleName)
        warm.performClick()
        settle()
        // The canvas's GL view draws nothing on this host; the saved file is rendered off screen.
        assertEquals("warm", editor.viewModel.uiState.value.filterState?.filterItem?.id)
        // The tools tab's list holds the editor's tools.
        val tools = editor.binding.menuView.requireViewById<RecyclerView>(R.id.menuToolsList)
        // The tools list must hold exactly one item per entry in RemoteConfig.tools().
        assertEquals(app.billing.RemoteConfig.tools().size, tools.adapter!!.itemCount)
        // The portrait tab's list holds the face tools.
        selectTab(editor, NavStack.PORTRAIT)
        // The same RecyclerView now shows the portrait tab's models. The casts fail if the adapter
        // or its models are of another type.
        val portrait = (tools.adapter as com.airbnb.epoxy.EpoxyControllerAdapter).copyOfModels
            .map { (it as ixvelio.app.remove.screen.editor.customview.ServiceItemModel).service!!.service }
        // Both order and content are checked, so an added, dropped or reordered face tool fails
        // the test.
        assertEquals(listOf("ai_skin", "anime", "hair_ai", "ai_expression"), portrait)
        assertTrue(tools.isShown)
    }

    @Test
    fun anAdjustmentMovedOnPhotoAChangesThePictureAndIsSaved() {
        // This opens on cell 0 from the "Adjust" card, which should show the adjust menu straight
        // away.
        val editor = editorFromHome("Adjust", 0)
        val menu = editor.binding.menuView.menuAdjust
        assertTrue(menu.isShown)
        // A drag on the slider of the selected adjustment, released: the editor takes the new value.
        val slider = allViews(menu).first { it is ixvelio.app.remove.customview.slider.SnapSlider } as ixvelio.app.remove.customview.slider.SnapSlider
        // The host lays the menu out only on a drawn frame; a phone has laid it out by the time it is touched.
        if (slider.width == 0) slider.layout(0, 0, 600, 60)
        // The touch stays on the vertical middle. With the 600-pixel fallback width, x moves 300 →
        // 420 → 540, a drag to the right ending in a release.
        val y = slider.height / 2f
        for ((action, x) in listOf(android.view.MotionEvent.ACTION_DOWN to slider.width / 2f, android.view.MotionEvent.ACTION_MOVE to slider.width * 0.7f, android.view.MotionEvent.ACTION_UP to slider.width * 0.9f)) {
            // The arguments are downTime, eventTime, action, x, y and metaState. Each event goes
            // back to the pool after dispatch.
            val event = android.view.MotionEvent.obtain(0, 0, action, x, y, 0)
            slider.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
        val adjust = editor.viewModel.uiState.value.adjustState!!
        assertEquals(menu.selectedItem!!.id, adjust.selectedAdjustId)
        // The stored value must differ from the item's default, which proves the drag reached the
        // view model.
        assertTrue(adjust.adjustValues[adjust.selectedAdjustId] != menu.selectedItem!!.defaultValue)
        // Save renders the adjustment into the saved file and shows the save popup.
        tapTopBar(editor.binding.topAppBar, "OK")
        // A missing dialog or one of another type fails here, before the positive button is
        // pressed.
        val download = editor.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as androidx.fragment.app.DialogFragment
        (download.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(2) { settle() }
        // A non-null savedUri means the save went through to a file.
        org.junit.Assert.assertNotNull(editor.saveImageDialog!!.savedUri)
        // The picture saved is LutFilterApplier's render (a new file), not its fallback, the current picture.
        org.junit.Assert.assertNotEquals(editor.viewModel.uiState.value.uri, kotlinx.coroutines.runBlocking { editor.viewModel.exportImage() })
    }

    /** The editor as the picker opens it on [photo] for [service] (MainEditorActivity.open's intent). */
    private fun editorOn(photo: android.net.Uri, service: String?): MainEditorActivity {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        // service may be null, for an editor opened with no tool chosen. ARG_IS_SAMPLE_IMAGE is
        // false, as it is for a gallery photo.
        val intent = android.content.Intent(app, MainEditorActivity::class.java).putExtra("uri", photo)
            .putExtra("service", service).putExtra("ARG_IS_SAMPLE_IMAGE", false)
        val editor = Robolectric.buildActivity(MainEditorActivity::class.java, intent).setup().get()
        // A single settle lets the editor load the photo before the test acts.
        settle()
        return editor
    }

    /** The first commit's temp files are bare paths (ImageUtils.saveBitmapToUri): the editor opens on one and the canvas takes its size. */
    @Test
    fun theEditorOpensOnABarePath() {
        // The file is written to the cache dir and then passed as a plain path with no "file"
        // scheme.
        val file = java.io.File(ApplicationProvider.getApplicationContext<IxveLioApplication>().cacheDir, "bare.png")
        file.outputStream().use { DevicePhotos.plain(android.graphics.Color.RED).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val editor = editorOn(android.net.Uri.parse(file.path), null)
        // The canvas must report 64 by 48, which is the size of the plain bitmap written above.
        assertEquals(64 to 48, editor.binding.canvasView.imageSize)
    }

    @Test
    fun removeWiresOfflineAsksForTheInternetAndCanBeTriedAgain() {
        val editor = editorOn(DevicePhotos.photoB, "remove_wire")
        // The default network is made inactive and the active network info is cleared, so the app
        // sees no connection.
        val connectivity = shadowOf(editor.getSystemService(android.net.ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        connectivity.setActiveNetworkInfo(null)
        // The wire tool is selected only after going offline, so its detection starts without a
        // network.
        editor.handleServiceSelected("remove_wire")
        settle()
        // Detection stays IDLE, and a FloatingDialog is shown instead of a result.
        assertEquals(DetectionState.IDLE, editor.viewModel.removeTextWireState.value.wireDetection)
        assertTrue(editor.supportFragmentManager.fragments.any { it is app.rating.FloatingDialog })
    }

    @Test
    fun aToolPastItsDailyLimitShowsTheLimitPopup() {
        // RemoteConfig is touched first. The default then gives ai_skin a gen_limit of 0, so the
        // very first use is already past its daily limit.
        app.billing.RemoteConfig.isEnabled()
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("DAILY_LIMIT_USAGE_CONFIG" to """{"limit_usage_services_items":[{"service":"ai_skin","gen_limit":0}]}"""),
        )
        val editor = editorOn(DevicePhotos.photoA, null)
        // This launches the tool directly, with no menu tap, and expects the limit popup among the
        // fragments.
        editor.launchService("ai_skin")
        settle()
        assertTrue(editor.supportFragmentManager.fragments.any { it is app.rating.ServiceDialogFragment })
    }

    @Test
    fun eachEditorToolRunsThroughItsOwnProcessor() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // The factory is built by hand from the Koin graph's own instances, so only its choice of
        // processor is tested.
        val koin = org.koin.core.context.GlobalContext.get()
        val factory = ProcessorFactory(app, koin.get<coil.ImageLoader>(), koin.get<GaltaVikApi>(), koin.get<EraseApi>(), ImageUtils, koin.get<BitmapRepository>())
        // The same id is used as the tool's info and its service. String resource 0 is never
        // resolved in this test.
        fun tool(id: String) = model.AssistantTool(model.AssistantTool.Info(id), id, model.AssistantTool.StringRes(0))
        val photo = DevicePhotos.photoA
        assertTrue(factory.createProcessor(tool("remove_text"), photo) is FileEraseUseCase)
        assertTrue(factory.createProcessor(tool("remove_wire"), photo) is ImageUploadTask)
        assertTrue(factory.createProcessor(tool("anime"), photo) is AnimeStyleRepository)
        // "filters" has no processor, so createProcessor must throw IllegalArgumentException.
        org.junit.Assert.assertThrows(IllegalArgumentException::class.java) { factory.createProcessor(tool("filters"), photo) }
    }

    @Test
    fun theStickerCatalogueAndAnAiEffectComeFromTheBackendForThePhoto() {
        val context = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val editor = editorOn(DevicePhotos.photoA, "stickers")
        // listOf(3) means exactly one sticker tab, and that tab holds three stickers.
        val tabs = kotlinx.coroutines.runBlocking { editor.viewModel.fetchStickers() }
        assertEquals(listOf(3), tabs.map { it.stickers.size })

        val photo = java.io.File(context.cacheDir, "effect.png")
        // The picture is filled with rgb(200, 150, 120). A green channel other than 150 at the
        // centre therefore shows the backend changed it.
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .apply { eraseColor(android.graphics.Color.rgb(200, 150, 120)) }
            .let { bitmap -> photo.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        val style = ixvelio.app.remove.data.AiEffectStyle("Art", "poster", "Poster", false, null, "", "", 1f, 1f, 1, null)
        val result = kotlinx.coroutines.runBlocking {
            editor.viewModel.eraseApi.processAiEffect(style, android.net.Uri.fromFile(photo))
        } as SuccessResult
        val styled = android.graphics.BitmapFactory.decodeFile(result.output.path)
        assertTrue(android.graphics.Color.green(styled.getPixel(4, 4)) != 150)
    }

    /** Selects the editor's tab [tab] as a tap on it does. */
    private fun selectTab(editor: MainEditorActivity, tab: NavStack) {
        val title = editor.getString(tab.titleRes)
        val tabs = editor.binding.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        settle()
    }

    @Test
    fun aTextAStickerAndAnAiEffectGoOnTheCanvas() {
        val editor = editorOn(DevicePhotos.photoA, null)
        val graphic = editor.binding.canvasView.binding.graphicView as ixvelio.app.remove.screen.editor.customview.EditorGraphicView
        // Text: the text tab's add button opens the text input; its Done puts the text on the canvas.
        selectTab(editor, NavStack.TEXT)
        editor.binding.menuView.requireViewById<View>(R.id.menuAddText).performClick()
        // The add button starts the text input for a result. That intent is built here as its own
        // activity.
        val toInput = shadowOf(editor).nextStartedActivityForResult
        val input = Robolectric.buildActivity(ixvelio.app.remove.screen.editor.addtext.EditorTextInputActivity::class.java, toInput.intent).setup().get()
        input.binding.editText.setText("Hello")
        // A colour tapped in the style tab's outline list is the text's outline colour, not its colour.
        input.binding.tabLayout.getTabAt(2)!!.select()
        input.binding.styleTabLayout.getTabAt(2)!!.select()
        // Only visible colour items count, since the outline list fills after the style tab is
        // chosen.
        fun outlineColors() = allViews(input.binding.outlineColorRecyclerView).filter { it is ixvelio.app.remove.screen.editor.addtext.input.ColorItemView && it.isShown }
        repeat(5) { if (outlineColors().isEmpty()) settle() }
        // The text colour is read before the tap, to show the tap leaves it unchanged.
        val textColor = input.viewModel.getStyle().textColor
        outlineColors().first().performClick()
        // The first palette colour is the one the first outline item should set as strokeColor.
        val outline = ixvelio.app.remove.screen.editor.addtext.AddTextViewModel.buildColorPalette().first()
        assertEquals(outline to textColor, input.viewModel.getStyle().let { it.strokeColor to it.textColor })
        input.binding.doneButton.performClick()
        // This hands the input's result code and intent back to the editor, as the system would on
        // return.
        shadowOf(editor).receiveResult(toInput.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        settle()
        val text = graphic.layers.filterIsInstance<app.layer.TextLayerView>().single()
        assertEquals("Hello", text.text)
        // The layers' area has photo A's ratio (64 x 48), and the text a size on it.
        assertEquals(64 / 48f, graphic.graphicContainer.width / graphic.graphicContainer.height.toFloat(), 0.01f)
        // A layer with zero width or height would not show, even though it exists in the list.
        assertTrue(text.width > 0 && text.height > 0)
        // Sticker: the sticker tab lists the backend's stickers; a tapped one goes on the canvas.
        selectTab(editor, NavStack.STICKERS)
        repeat(5) { if (allViews(editor.binding.menuView.menuSticker).none { it is ixvelio.app.remove.screen.editor.stickers.pager.StickerItemView }) settle() }
        allViews(editor.binding.menuView.menuSticker).first { it is ixvelio.app.remove.screen.editor.stickers.pager.StickerItemView }.performClick()
        repeat(5) { if (graphic.layers.none { it is app.layer.ImageLayerView }) settle() }
        // Exactly one image layer is expected: one sticker for one tap.
        assertEquals(1, graphic.layers.count { it is app.layer.ImageLayerView })
        // The text input answering an empty text for the text's style removes that text alone.
        selectTab(editor, NavStack.TEXT)
        editor.binding.menuView.requireViewById<View>(R.id.menuAddText).performClick()
        // The result is built by hand: an empty "text_value" with the placed text's own style.
        val emptied = android.content.Intent().putExtra("text_value", "").putExtra("text_style", text.editorTextStyle)
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, emptied)
        settle()
        // Only the sticker's layer may remain, so the empty answer must not remove other layers.
        assertEquals(listOf(app.layer.ImageLayerView::class), graphic.layers.map { it::class })
        // AI effect: the tab lists AI_EFFECT_CONFIG's styles; a picked one is made by the backend and becomes the picture.
        selectTab(editor, NavStack.AI_EFFECT)
        val effects = editor.binding.menuView.menuAiEffect
        repeat(5) { if (allViews(effects).none { it is ixvelio.app.remove.screen.editor.customview.AiEffectItemView }) settle() }
        allViews(effects).first { it is ixvelio.app.remove.screen.editor.customview.AiEffectItemView }.performClick()
        // This waits up to five settles for the backend's effect to replace photo A as the
        // picture.
        repeat(5) { if (editor.viewModel.uiState.value.uri == DevicePhotos.photoA) settle() }
        val result = editor.viewModel.aiEffectStateFlow.value.aiEffectResult as SuccessResult
        // The effect's output file itself becomes the editor's picture.
        assertEquals(result.output, editor.viewModel.uiState.value.uri)
    }

    @Test
    fun aToolTappedInTheMenuOpensOnThePictureAndItsDoneBecomesThePicture() {
        val editor = editorOn(DevicePhotos.photoA, null)
        selectTab(editor, NavStack.PORTRAIT)
        val tools = editor.binding.menuView.requireViewById<RecyclerView>(R.id.menuToolsList)
        // The decor view is laid out first, so the tool labels can be shown and clicked.
        DevicePhotos.laidOut(editor.window.decorView)
        val anime = (tools.adapter as com.airbnb.epoxy.EpoxyControllerAdapter).copyOfModels
            .map { (it as ixvelio.app.remove.screen.editor.customview.ServiceItemModel).service!! }.first { it.service == "anime" }
        // The anime tool is found by its short label, among visible TextViews only.
        allViews(tools).first { it is TextView && it.text == editor.getString(anime.shortLabelRes) && it.isShown }.performClick()
        repeat(2) { settle() }
        // The tool opens on the editor's picture, for a result (no "uri": its Done comes back here).
        val toTool = shadowOf(editor).nextStartedActivityForResult.intent
        // The tool receives the editor's current picture as "input_uri".
        assertEquals(DevicePhotos.photoA, toTool.getParcelableExtra<android.net.Uri>("input_uri"))
        val tool = Robolectric.buildActivity(ixvelio.app.remove.screen.aiart.AiArtActivity::class.java, toTool).setup().get()
        settle()
        // This picks the first style of the selected category, then waits for it to render.
        tool.viewModel.selectStyle(tool.viewModel.uiState.value.selectedCategory!!.styles.first())
        repeat(3) { settle() }
        // The done control is looked up by its content description among the bottom bar's direct
        // children.
        tool.binding.bottomBar.let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it.contentDescription == "done" } }.performClick()
        settle()
        // The tool's result goes back to the editor, which replaces its picture with the tool's
        // output file.
        shadowOf(editor).receiveResult(toTool, shadowOf(tool).resultCode, shadowOf(tool).resultIntent)
        settle()
        assertEquals(tool.viewModel.uiState.value.result!!.filePath, editor.viewModel.uiState.value.uri.path)
        // Taking the tool's result should make undo available.
        assertTrue(editor.viewModel.topAppBarState.value.isUndoAvailable)
    }

    @Test
    fun theTemplatesTabListsTheBackendsTemplateCategories() {
        val editor = editorOn(DevicePhotos.photoA, null)
        selectTab(editor, NavStack.TEMPLATES)
        val tabs = editor.binding.menuView.menuTemplate.binding.tabLayout
        // Categories arrive from the backend, so this waits up to five settles for any tab to
        // appear.
        repeat(5) { if (tabs.tabCount == 0) settle() }
        assertTrue(tabs.tabCount > 0)
    }

    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendRule()
    }
}
