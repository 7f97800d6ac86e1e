package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import app.access.MediaAccessHelper
import app.insertlayer.sheet.InsertLayerBottomSheetFragment
import app.insertlayer.sheet.ReplaceBackgroundBottomSheetFragment
import app.dialogs.ResizeDialogFragment
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockSearchFragment
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import java.io.File
import layers.LayerTextView
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The layer editor on the main editor's template: its photo layer, a text, a stock photo and a graphic from the menu, resize to a custom size, Done. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerEditorTest {

    @After
    fun release() = releaseAppSingletons()

    private fun sheet(screen: LayerEditorActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<InsertLayerBottomSheetFragment>().last()

    private fun firstItem(list: RecyclerView): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(0)
    }

    private fun texts(view: View): List<TextView> = if (view is TextView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    /** The layer editor as MainEditorActivity.openLayerEditor opens it: a 1000 x 1000 yellow poster, its slot filled with a red photo. */
    private fun openPoster(): LayerEditorActivity {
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
        return screen
    }

    private fun addText(screen: LayerEditorActivity, text: String) {
        screen.binding.layerMenu.binding.backgroundOptionGroup.performClick()
        repeat(2) { settle() }
        val textDialog = screen.supportFragmentManager.fragments.filterIsInstance<AddTextDialogFragment>().last()
        textDialog.editText.setText(text)
        textDialog.binding.tvDone.performClick()
        repeat(2) { settle() }
    }

    @Test
    @Suppress("DEPRECATION")
    fun theTemplatesPhotoLayerTextStockGraphicResizeAndDone() {
        val screen = openPoster()
        assertEquals(listOf(800), screen.layerItems.filterIsInstance<EditorMenuImageItem>().map { it.transformInfo.imageWidth })

        // The main menu shows Done, Replace background, Insert and Resize in a row, each with its picture and word; add layer and adjust stand above the preview card.
        DevicePhotos.laidOut(screen.window.decorView)
        val menu = screen.binding.layerMenu.binding
        val actions = listOf(menu.btnDone, menu.btnReplaceBackground, menu.btnInsert, menu.btnSetting)
        assertEquals(listOf("Done", "Replace background", "Insert", "Resize"), actions.map { it.textView.text.toString() })
        assertTrue(actions.all { it.isShown && it.width > 0 && it.imageView.drawable != null && it.top == menu.btnDone.top })
        assertTrue(listOf(screen.binding.btnAddLayer, screen.binding.btnAdjust).all { it.isShown && it.z > screen.binding.previewContainer.z })

        // Text from the menu: typed, Done, and it is a new text layer.
        addText(screen, "Hello")
        assertEquals(listOf("Hello"), screen.layerItems.filterIsInstance<EditorMenuTextItem>().map { it.textItem.text })
        // The new text is selected: its menu shows its actions with their pictures and words.
        DevicePhotos.laidOut(screen.window.decorView)
        val edit = screen.binding.textMenu.requireViewById<LayerActionItemView>(R.id.menu_edit_text)
        assertTrue(edit.isShown && edit.width > 0 && edit.imageView.drawable != null && edit.textView.text == "Edit")
        // Lock in the text's menu locks the text.
        screen.binding.textMenu.requireViewById<LayerActionItemView>(R.id.layer_action_lock_option).performClick()
        settle()
        assertTrue(screen.layerItems.filterIsInstance<EditorMenuTextItem>().single().isLocked)

        // Insert a stock photo (searched) and a graphic from the menu's insert sheet: each becomes a new image layer.
        screen.binding.layerMenu.binding.btnInsert.performClick()
        repeat(2) { settle() }
        sheet(screen).binding.viewPager.setCurrentItem(2, false)
        repeat(2) { settle() }
        val stock = screen.supportFragmentManager.fragments.filterIsInstance<StockSearchFragment>().single()
        assertEquals(listOf("Beach", "Forest"), stock.stockViewModel.liveCollections.replayCache.single().map { it.title })
        stock.binding.searchView.editText.setText("beach")
        stock.binding.searchView.search()
        repeat(2) { settle() }
        firstItem(stock.binding.photoRecycler).performClick()
        repeat(3) { settle() }
        screen.binding.layerMenu.binding.btnInsert.performClick()
        repeat(2) { settle() }
        sheet(screen).binding.viewPager.setCurrentItem(1, false)
        repeat(2) { settle() }
        firstItem(screen.supportFragmentManager.fragments.filterIsInstance<GraphicFragment>().last().binding.rcvList as RecyclerView).performClick()
        repeat(3) { settle() }
        assertEquals(3, screen.layerItems.filterIsInstance<EditorMenuImageItem>().size)

        // Replace background: the background sheet's stock photo becomes the background.
        screen.binding.layerMenu.binding.btnReplaceBackground.performClick()
        repeat(2) { settle() }
        assertTrue(sheet(screen) is ReplaceBackgroundBottomSheetFragment)
        sheet(screen).binding.viewPager.setCurrentItem(2, false)
        repeat(2) { settle() }
        val backgroundStock = screen.supportFragmentManager.fragments.filterIsInstance<StockSearchFragment>().last()
        backgroundStock.binding.searchView.editText.setText("forest")
        backgroundStock.binding.searchView.search()
        repeat(2) { settle() }
        firstItem(backgroundStock.binding.photoRecycler).performClick()
        repeat(3) { settle() }
        assertEquals("stock_forest.png", screen.layerItemController.backgroundItem.uri?.lastPathSegment)

        // The menu's resize opens the resize screen on the composition; a custom size (100 to 4032 px a side) comes back as the canvas size.
        screen.binding.layerMenu.binding.btnSetting.performClick()
        repeat(2) { settle() }
        val toResize = shadowOf(screen).nextStartedActivityForResult
        val resize = Robolectric.buildActivity(ResizeActivity::class.java, toResize.intent).setup().get()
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
        shadowOf(screen).receiveResult(toResize.intent, shadowOf(resize).resultCode, shadowOf(resize).resultIntent)
        repeat(3) { settle() }
        assertEquals(AspectRatio(1080, 1920), screen.aspectRatio)

        // Done hands the composed picture, at the canvas size, back to the editor.
        screen.binding.layerMenu.binding.btnDone.performClick()
        repeat(3) { settle() }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = BitmapFactory.decodeFile(shadowOf(screen).resultIntent.getParcelableExtra<Uri>("uri")!!.path)
        assertEquals(1080 to 1920, saved.width to saved.height)
    }

    /** A new text shows at the size its text has on the preview, in the middle; a tap on it selects it; Done saves it at that share of the poster. */
    @Test
    @Suppress("DEPRECATION")
    fun anAddedTextShowsAtItsSizeIsSelectedByATapAndSavedThere() {
        val screen = openPoster()
        addText(screen, "Hello")
        DevicePhotos.laidOut(screen.window.decorView)
        val container = screen.previewView.layerContainerView
        val text = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<LayerTextView>().single()
        val main = text.mainView
        val info = text.transformInfo
        assertEquals(text.bitmap!!.width, info.imageWidth)
        assertEquals(container.width * info.imageWidth / info.aspectWidth, main.width)
        assertTrue(main.width in 1 until container.width && main.height > 0)
        assertEquals(container.width / 2f, main.x + main.width / 2f, 1f)

        // A tap on the background moves the selection there; a tap on one of the text's pixels brings its boundary around it.
        val layer = text.renderBitmap(false)!!
        val pixel = (0 until layer.width * layer.height).first { layer.getPixel(it % layer.width, it / layer.width) != 0 }
        val bounder = screen.previewView.binding.viewBounder
        fun tap(x: Float, y: Float) {
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                screen.previewView.binding.templateView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
            }
            repeat(2) { settle() }
        }
        tap(2f, 2f)
        assertTrue(bounder.width > container.width)
        tap((pixel % layer.width).toFloat(), (pixel / layer.width).toFloat())
        assertTrue(bounder.isShown && bounder.width < main.width + 20 * screen.resources.displayMetrics.density)

        // The saved poster has the text's pixels only within its share of the width, about the middle.
        screen.binding.layerMenu.binding.btnDone.performClick()
        repeat(3) { settle() }
        val saved = BitmapFactory.decodeFile(shadowOf(screen).resultIntent.getParcelableExtra<Uri>("uri")!!.path)
        val textColumns = (0 until saved.width).filter { x -> (0 until saved.height).any { y -> isText(saved.getPixel(x, y)) } }
        val half = saved.width * info.imageWidth / info.aspectWidth / 2
        assertTrue(textColumns.toString(), textColumns.isNotEmpty() && textColumns.first() >= saved.width / 2 - half - 2 && textColumns.last() <= saved.width / 2 + half + 2)
    }

    /** Neither the poster's yellow nor the photo's red. */
    private fun isText(color: Int) = listOf(Color.rgb(0xF0, 0xC8, 0x50), Color.RED).all { near ->
        Math.abs(Color.red(color) - Color.red(near)) + Math.abs(Color.green(color) - Color.green(near)) + Math.abs(Color.blue(color) - Color.blue(near)) > 120
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
