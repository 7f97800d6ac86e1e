/*
 * Tests the templates flow from home's deep link against the class-level BackendRule. Home starts
 * TemplatesActivity for a result, the list fragment loads categories and templates, and a tapped
 * grid cell finishes with RESULT_OK. That result, fed back to home, decides the next screen.
 * homeOpensTemplate performs this whole round trip for one grid index and returns what home
 * starts. The first test follows a single-photo poster through the asset picker into the editor;
 * the second expects a two-slot template to open the multi-photo picker; the third checks the
 * first category chip and the first template cell after layout.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.access.MediaAccessHelper
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import ixvelio.app.remove.screen.templates.TemplatesActivity
import ixvelio.app.remove.screen.templates.imagepicker.TemplateImagePickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pickup.ProcessingResult

/** Templates from home: the categories from the backend, a tapped template back to home, on to the picker and the editor. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplatesTest {

    @After
    fun release() = releaseAppSingletons()

    /** Home's Posters deep link, the [index]th template tapped and handed back to home: what home starts with it. */
    private fun homeOpensTemplate(index: Int): Intent {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        shadowOf(app).grantPermissions(*MediaAccessHelper.requiredPermissions().toTypedArray())
        DevicePhotos.install(app)
        val deepLink = Intent(app, HomeComposeActivity::class.java).putExtra("open_service", "templates").putExtra("category_id", "poster")
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java, deepLink).setup().get()
        settle()
        // Home must start the templates screen for a result; the same request intent is passed
        // back in receiveResult below so home can match the result to its request.
        val toTemplates = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(TemplatesActivity::class.java.name, toTemplates.component!!.className)

        val templates = Robolectric.buildActivity(TemplatesActivity::class.java, toTemplates).setup().get()
        val list = templates.supportFragmentManager.fragments.filterIsInstance<TemplateListFragment>().single()
        // The template list fills asynchronously from the backend; at most five settles run while
        // it is still empty.
        repeat(5) { if (list.templateController.items.isEmpty()) settle() }
        assertEquals(listOf("Posters", "Portraits"), list.categoryController.items.map { it.title })
        val grid = list.binding.templateList as RecyclerView
        // Layout gives the grid attached children; getChildAt returns null for an index with no
        // attached child, and the click would then throw.
        DevicePhotos.laidOut(templates.window.decorView)
        grid.getChildAt(index).performClick()
        settle()
        val chosen = shadowOf(templates)
        assertEquals(Activity.RESULT_OK, chosen.resultCode)

        // Replays the templates activity's result code and intent into home against the original
        // request, so home's result handling runs and starts its next screen.
        shadowOf(home).receiveResult(toTemplates, chosen.resultCode, chosen.resultIntent)
        settle()
        return shadowOf(home).nextStartedActivity
    }

    @Test
    @Suppress("DEPRECATION")
    fun aChosenTemplateGoesThroughThePickerToTheEditor() {
        val toPicker = homeOpensTemplate(0)
        assertEquals(AssetPickerActivity::class.java.name, toPicker.component!!.className)
        assertEquals("poster_sun", toPicker.getParcelableExtra<Template>("template")!!.id)

        // The poster keeps the photo as it is (no cut-out): the pick opens the editor filled with it.
        val picker = Robolectric.buildActivity(AssetPickerActivity::class.java, toPicker).setup().get()
        // The gallery pick is simulated by handing the router a finished ProcessingResult for the
        // templates service, with photoA in both positions.
        picker.pickerRouter.handleResult(ProcessingResult("templates", DevicePhotos.photoA, DevicePhotos.photoA), true, null)
        settle()
        val toEditor = shadowOf(picker).nextStartedActivity
        assertEquals(MainEditorActivity::class.java.name, toEditor.component!!.className)
        val filled = toEditor.getParcelableExtra<Template>("template")!!
        assertEquals("poster_sun", filled.id)

        // The editor opens on its Templates tab with the square poster on the canvas: its background and the photo's slot.
        val editor = Robolectric.buildActivity(MainEditorActivity::class.java, toEditor).setup().get()
        repeat(3) { settle() }
        val tabs = editor.binding.tabLayout
        assertEquals("Templates", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        val preview = editor.binding.canvasView.binding.preview
        // Equal width and height need the canvas to be laid out at the template's square aspect; a
        // zero width fails before the size comparison.
        assertTrue(preview.isShown && preview.width > 0 && preview.width == preview.height)
        assertEquals(2, preview.layerContainerView.childCount)
    }

    /** The catalogue's two-photo template opens the multi-photo picker, its two slots to fill. */
    @Test
    fun aTwoPhotoTemplateOpensTheMultiPhotoPicker() {
        val toPicker = homeOpensTemplate(1)
        assertEquals(TemplateImagePickerActivity::class.java.name, toPicker.component!!.className)
        val picker = Robolectric.buildActivity(TemplateImagePickerActivity::class.java, toPicker).setup().get()
        repeat(3) { settle() }
        assertTrue(composeTexts(picker.window.decorView).contains("0 of 2 photos"))
    }

    @Test
    fun theListShowsEachCategorysNameAndEachTemplatesPicture() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        val deepLink = Intent(app, HomeComposeActivity::class.java).putExtra("open_service", "templates")
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java, deepLink).setup().get()
        settle()
        val templates = Robolectric.buildActivity(TemplatesActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        val list = templates.supportFragmentManager.fragments.filterIsInstance<TemplateListFragment>().single()
        repeat(5) { if (list.templateController.items.isEmpty()) settle() }
        DevicePhotos.laidOut(templates.window.decorView)
        // Child 0 of the category list is the first chip, expected to read Posters and to be
        // selected when the screen opens.
        val chip = (list.binding.categoryList as RecyclerView).getChildAt(0)
        assertEquals("Posters", chip.findViewById<TextView>(R.id.category_title)!!.text.toString())
        assertTrue(chip.isSelected)
        val cell = (list.binding.templateList as RecyclerView).getChildAt(0) as TemplateItemView
        val thumbnail = cell.binding.thumbnail
        // The thumbnail loads after the cell binds; up to five settles run while its drawable is
        // not yet a BitmapDrawable, and a second layout pass then gives it a size.
        repeat(5) { if (thumbnail.drawable !is BitmapDrawable) settle() }
        DevicePhotos.laidOut(templates.window.decorView)
        assertTrue(thumbnail.drawable is BitmapDrawable && thumbnail.width > 0 && thumbnail.height > 0)
        assertEquals("Sun poster", cell.binding.title.text.toString())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
