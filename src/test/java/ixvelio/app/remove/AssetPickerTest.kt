/*
 * Drives the photo picker in Robolectric and checks where a pick leads. A picker is reached in one
 * of two ways. It can come from the home screen, by clicking a tool card's text and building the
 * activity from the intent home started. Or it is built directly from an intent with a FEATURE
 * extra, and its pickerRouter is handed a ProcessingResult. Each test then reads the next started
 * activity from the picker's shadow to see which screen opened and with which extras, or it finds
 * a MessageDialogFragment when none opened.
 */
package ixvelio.app.remove

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.expression.AiExpressionActivity
import ixvelio.app.remove.screen.expression.FaceSelectionActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import android.graphics.BitmapFactory
import android.graphics.Color
import app.access.MediaAccessHelper
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity
import messagedialog.MessageDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pickup.ProcessingResult
import picker.PickerIntentFactory
import app.media.gallery.MediaFilter
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The photo picker from a home tool card, and the route from a pick to the tool's screen. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AssetPickerTest {

    @After
    fun release() = releaseAppSingletons()

    /**
     * Installs the two default photos, waits for the home card to be composed and clicks it. It
     * then builds the picker from the first started intent that names a component and skips any
     * that carry none; first() throws if home started none.
     */
    private fun pickerFromHome(card: String): AssetPickerActivity {
        DevicePhotos.install(ApplicationProvider.getApplicationContext())
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        repeat(5) { if (card !in composeTexts(home.window.decorView)) settle() }
        clickText(home.window.decorView, card)
        val toPicker = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component != null }
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, toPicker).setup().get()
        // The picker's grid only composes its rows when a frame is drawn, so each check lays the
        // window out first; the "Camera" text marks the grid as shown.
        repeat(5) { if ("Camera" !in composeTexts(DevicePhotos.laidOut(picker.window.decorView))) settle() }
        return picker
    }

    @Test
    fun aPhotoPickedFromAToolCardOpensTheToolOnIt() {
        val picker = pickerFromHome("AI Skin")
        assertTrue(composeTexts(picker.window.decorView).containsAll(listOf("Try a sample", "Camera")))

        DevicePhotos.tapCell(picker.window.decorView, 3) // after the three samples: photo A
        settle()

        val toTool = shadowOf(picker).nextStartedActivity
        assertEquals(GaltaVikActivity::class.java.name, toTool.component!!.className)
        @Suppress("DEPRECATION")
        val prepared = BitmapFactory.decodeFile(toTool.getParcelableExtra<Uri>("uri")!!.path)
        assertTrue(Color.red(prepared.getPixel(0, 0)) > 200 && Color.blue(prepared.getPixel(0, 0)) < 50) // photo A, red
    }

    @Test
    fun aCollageTakesTwoPhotosAndATapLetsAPickGo() {
        val picker = pickerFromHome("Photo Collage")
        val root = picker.window.decorView
        // There are no samples here: cell 0 is photo A (newest) and cell 1 is photo B. Tapping A,
        // B, then A again unselects A and leaves only B; tapping A once more selects it second.
        DevicePhotos.tapCell(root, 0)
        DevicePhotos.tapCell(root, 1)
        DevicePhotos.tapCell(root, 0)
        assertEquals(listOf(DevicePhotos.photoB), picker.viewModel.selectedAssets.value.map { it.uri })
        DevicePhotos.tapCell(root, 0)

        // The button's label starts with its count, so "Create (2" is found only once both photos
        // are selected; it is clicked through its semantics action, as clickText does for whole
        // texts.
        val create = composeNodes(DevicePhotos.laidOut(root)).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Create (2") }
        }
        create.config[SemanticsActions.OnClick].action!!.invoke()
        settle()

        val toCollage = shadowOf(picker).nextStartedActivity
        assertEquals(MineBexActivity::class.java.name, toCollage.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(listOf(DevicePhotos.photoB, DevicePhotos.photoA), toCollage.getParcelableArrayListExtra<Uri>("uris"))
    }

    private val picked = Uri.parse("content://media/external/images/media/7")
    private val prepared = Uri.parse("file:///prepared.jpg")

    /** The screen the picker's router opens for a pick prepared for [service] ([kind] its route). */
    private fun route(service: String, kind: String = service, faces: Int = 0): Intent? {
        // Grants the media permission but installs no photos: the pick is handed to the router
        // directly, not tapped in the grid.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(*MediaAccessHelper.requiredPermissions().toTypedArray())
        val intent = Intent(app, AssetPickerActivity::class.java).putExtra("FEATURE", service)
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, intent).setup().get()
        // Passes [faces] boxes of 9 x 9 as the faces found; the default 0 passes an empty list.
        picker.pickerRouter.handleResult(ProcessingResult(kind, picked, prepared, List(faces) { Rect(0, 0, 9, 9) }), true, null)
        settle()
        val opened = shadowOf(picker).nextStartedActivity
        // A null next intent means the router opened nothing; the router must then have shown a
        // message dialog, and null is returned for the caller to check.
        if (opened == null) assertTrue(picker.supportFragmentManager.fragments.any { it is MessageDialogFragment })
        return opened
    }

    @Test
    fun aRemoveObjectsPickOpensItsScreenWithThePickedAndPreparedImages() {
        // input_uri carries the picked gallery uri and uri carries the prepared copy, checked in
        // that order.
        val opened = route("remove_object")!!
        assertEquals(RemoveObjectActivity::class.java.name, opened.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(listOf(picked, prepared), listOf(opened.getParcelableExtra<Uri>("input_uri"), opened.getParcelableExtra<Uri>("uri")))
    }

    /** An expression pick goes by the faces the phone finds in it: one opens AI expression, four face selection, none says so. */
    @Test
    fun anExpressionPickOpensByTheFacesFoundInIt() {
        // The three pictures get ids 3, 2 and 1, so cell 0 holds the one-face portrait, cell 1 the
        // four-face one and cell 2 the landscape.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // No samples for this service: the gallery's photos come first, newest first.
        DevicePhotos.install(app, listOf(DevicePhotos.portrait(1), DevicePhotos.portrait(4), DevicePhotos.skyAndGrass()))
        val config = AssetPickerConfig("ai_expression", MediaFilter.PHOTO, SelectionType.Single, true, false)
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, PickerIntentFactory.createIntent(app, config, null)).setup().get()
        repeat(5) { if ("Camera" !in composeTexts(DevicePhotos.laidOut(picker.window.decorView))) settle() }
        // pick taps a cell, lets the router work, and returns the opened screen's class with the
        // number of face boxes it was given, or null when nothing opened.
        @Suppress("DEPRECATION")
        fun pick(cell: Int) = DevicePhotos.tapCell(picker.window.decorView, cell).let { settle() }.let { shadowOf(picker).nextStartedActivity }
            ?.let { it.component!!.className to it.getParcelableArrayListExtra<Rect>("face_bounding_boxes")!!.size }

        assertEquals(AiExpressionActivity::class.java.name to 1, pick(0))
        assertEquals(FaceSelectionActivity::class.java.name to 4, pick(1))
        // The landscape opens nothing; the dialog that says so may arrive a few settle rounds
        // later, hence the wait below.
        assertNull(pick(2))
        repeat(5) { if (picker.supportFragmentManager.fragments.none { it is MessageDialogFragment }) settle() }
        val dialog = picker.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        assertEquals("No face detected", dialog.titleText)
    }

    /** Every card home offers leads somewhere: a photo (with a face) picked for it opens a screen; collage, video and templates open their own first. */
    @Test
    fun everyCardOnHomeOpensAScreenForAPickedPhoto() {
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        repeat(5) { if ("Passport Maker" !in composeTexts(home.window.decorView)) settle() }
        // These are the service keys of every card, main and more features; the size check keeps
        // an empty or partial list from passing the loop trivially.
        val cards = home.viewModel.uiState.value.let { it.features + it.moreFeatures }.map { it.service }
        assertTrue(cards.toString(), cards.size > 20)
        shadowOf(home.application).grantPermissions(*MediaAccessHelper.requiredPermissions().toTypedArray())
        // One picker with an empty FEATURE serves all cards, and each pick carries one face box so
        // routes that need a face go on.
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, Intent().putExtra("FEATURE", "")).setup().get()
        for (service in cards - setOf("photo_collage", "enhance_video", "templates")) {
            picker.pickerRouter.handleResult(ProcessingResult(service, picked, prepared, listOf(Rect(0, 0, 9, 9))), true, null)
            settle()
            // nextStartedActivity takes each intent off the list, so each check sees only the
            // intent its own pick started; the service name labels a failure.
            assertNotNull(service, shadowOf(picker).nextStartedActivity)
        }
    }

    @Test
    fun aVideoGoesToTheVideoEditorAndAnUnreadablePickNowhere() {
        val video = route("enhance_video")!!
        assertEquals(VideoEnhancerEditorActivity::class.java.name, video.component!!.className)
        // The video editor gets the prepared uri as the intent's data rather than as an extra.
        assertEquals(prepared, video.data)
        // With an empty route kind nothing opens, and route() then requires the message dialog.
        assertNull(route("remove_object", ""))
    }
}
