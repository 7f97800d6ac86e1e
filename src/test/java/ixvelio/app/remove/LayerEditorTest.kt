package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.access.MediaAccessHelper
import app.dialogs.ResizeDialogFragment
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The layer editor on the main editor's template: its photo layer, a text from the menu, a custom size checked by the size dialog. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerEditorTest {

    @After
    fun release() = releaseAppSingletons()

    private fun texts(view: View): List<TextView> = if (view is TextView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    @Test
    @Suppress("DEPRECATION")
    fun theTemplatesPhotoLayerATextAndACustomSize() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        shadowOf(app).grantPermissions(*MediaAccessHelper.requiredPermissions().toTypedArray())
        val photo = File(app.cacheDir, "photo.png")
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        // The template as MainEditorActivity.openLayerEditor hands it on: its slot filled with the photo.
        val template = Template(id = "poster_sun", aspectRatio = AspectRatio(1000, 1000), background = Background(color = "#F0C850"),
            concepts = listOf(Concept(id = "photo", image = Image(path = photo.path, originPath = photo.path, width = 800, height = 800),
                position = Position(Position.Center(0.5f, 0.5f), 0.8f, 0.8f), isReplaceable = true)))
        val intent = Intent(app, LayerEditorActivity::class.java).putExtra("data", template)
            .putExtra("ARG_BACKGROUND_SELECTED", false).putExtra("ARG_BACKGROUND_STOCK_OPEN", false)
        val screen = Robolectric.buildActivity(LayerEditorActivity::class.java, intent).setup().get()
        repeat(3) { settle() }
        assertEquals(listOf(800), screen.layerItems.filterIsInstance<EditorMenuImageItem>().map { it.transformInfo.imageWidth })

        // Text from the menu: typed, Done, and it is a new text layer.
        screen.binding.layerMenu.binding.backgroundOptionGroup.performClick()
        repeat(2) { settle() }
        val textDialog = screen.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().single()
        textDialog.editText.setText("Hello")
        textDialog.binding.tvDone.performClick()
        repeat(2) { settle() }
        assertEquals(listOf("Hello"), screen.layerItems.filterIsInstance<EditorMenuTextItem>().map { it.textItem.text })

        // Resize to a custom size (the resize screen as the menu's resize opens it): the dialog takes sides from 100 to 4032 px only.
        val toResize = ResizeActivity.createIntent(screen, screen.aspectRatio, EditorMenuBackgroundItem(color = "#F0C850", title = "", layerId = 1), Uri.fromFile(photo))
        val resize = Robolectric.buildActivity(ResizeActivity::class.java, toResize).setup().get()
        texts(resize.window.decorView).first { it.text == "Custom" }.performClick()
        settle()
        val dialog = resize.supportFragmentManager.fragments.filterIsInstance<ResizeDialogFragment>().single().requireView()
        val apply = dialog.requireViewById<View>(R.id.custom_size_apply)
        dialog.requireViewById<EditText>(R.id.custom_size_width).setText("50")
        dialog.requireViewById<EditText>(R.id.custom_size_height).setText("1920")
        assertFalse(apply.isEnabled)
        dialog.requireViewById<EditText>(R.id.custom_size_width).setText("1080")
        assertTrue(apply.isEnabled)
        apply.performClick()
        settle()
        texts(resize.window.decorView).first { it.text == "✓" }.performClick()
        val result = shadowOf(resize)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(AspectRatio(1080, 1920), result.resultIntent.getParcelableExtra<ResizeActivity.ResizeResult>("data")!!.ratio)
    }
}
