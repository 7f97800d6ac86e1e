package ixvelio.app.remove

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialogs.TemplatePreviewDialogFragment
import app.preferences.AppPreferences
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * AI background generation on photo B, opened from the layer editor's background menu: a background
 * per style from the stand-in, "generate more" gated to Pro, one applied in the layer editor.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundGenerationTest {

    @After
    fun release() = releaseAppSingletons()

    private fun items(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    @Suppress("DEPRECATION")
    fun photoBGetsGeneratedBackgroundsAndOneIsApplied() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        val photoB = File(app.cacheDir, "photo_1.png")
        // The layer editor on a template whose photo slot holds photo B; its background menu asks for a generated background.
        val template = Template(id = "poster", aspectRatio = AspectRatio(1000, 1000), background = Background(color = "#ffffff"),
            concepts = listOf(Concept(id = "photo", image = Image(path = photoB.path, originPath = photoB.path, width = 640, height = 480),
                position = Position(Position.Center(0.5f, 0.5f), 0.64f, 0.48f), isReplaceable = true)))
        val toEditor = Intent(app, LayerEditorActivity::class.java).putExtra("data", template)
            .putExtra("ARG_BACKGROUND_SELECTED", false).putExtra("ARG_BACKGROUND_STOCK_OPEN", false)
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, toEditor).setup().get()
        repeat(3) { settle() }
        // The background menu as selecting the background layer shows it (LayerSelectionUpdater).
        editor.binding.backgroundMenu.setItem(EditorMenuBackgroundItem(color = "#ffffff", title = "", layerId = 1))
        editor.binding.backgroundMenu.binding.generateBackground.performClick()
        val toGeneration = shadowOf(editor).nextStartedActivity
        assertTrue(editor.layerItems.toString(), toGeneration != null)
        assertEquals(BackgroundGenerationActivity::class.java.name, toGeneration.component!!.className)

        // One background per style (4), computed by the stand-in from photo B (blue) and the style.
        val screen = Robolectric.buildActivity(BackgroundGenerationActivity::class.java, toGeneration).setup().get()
        repeat(6) { settle() }
        val generated = screen.viewModel.templates!!
        assertEquals(4, generated.size)
        assertTrue(generated.all { File(it.background!!.image!!.path!!).isFile })
        val list = screen.requireViewById<RecyclerView>(R.id.recycler_view)

        // "Generate more" (below the backgrounds) is Pro: a free user gets the plans; a Pro user gets one more per style.
        assertTrue(screen.controller.showGenMore)
        val generateMore = screen.controller.genMoreCallback!! // the tile's click
        generateMore()
        settle()
        assertEquals(PremiumPlanActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        AppPreferences.setPremium(true)
        generateMore()
        repeat(6) { settle() }
        assertEquals(8, screen.viewModel.templates!!.size)

        // The first background, confirmed in the preview, opens the layer editor on it (uploaded first).
        list.scrollToPosition(0)
        settle()
        items(list).first().performClick()
        settle()
        val preview = screen.supportFragmentManager.fragments.filterIsInstance<TemplatePreviewDialogFragment>().single()
        preview.binding.confirmView.performClick()
        repeat(2) { settle() }
        val toLayerEditor = shadowOf(screen).nextStartedActivity
        assertEquals(LayerEditorActivity::class.java.name, toLayerEditor.component!!.className)
        val applied = toLayerEditor.getParcelableExtra<Template>("data")!!
        assertEquals(generated.first().background!!.image!!.path, applied.background!!.image!!.path)
        assertEquals(listOf("subject"), applied.concepts.map { it?.id })
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
