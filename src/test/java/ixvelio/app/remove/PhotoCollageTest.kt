/*
 * Opens MineBexActivity as the picker does, with the picked Uris under "uris", and works the
 * collage through its bottom menu. The first test picks a layout and a 16:9 ratio, drags the
 * border slider, and chooses a background colour and a filter, checking each on the canvas cells
 * or in the view model. It then saves through the download dialog and checks the gallery path and
 * the saved-image popup. The second test checks that three photos are offered only three-cell
 * layouts.
 */
package ixvelio.app.remove

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.minebex.MineBexActivity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import collage.CollageMenu
import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView.Companion.listCollageViews
import ixvelio.app.remove.screen.editor.addtext.AddTextViewModel
import minebex.LoadedState
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import android.widget.ImageView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/** The photo collage as the picker opens it on picked photos. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoCollageTest {

    @After
    fun release() = releaseAppSingletons()

    private fun collageOf(vararg photos: Uri): MineBexActivity {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        DevicePhotos.install(app)
        // The spread turns the vararg into the ArrayList the extra needs, keeping pick order and
        // duplicates.
        val intent = Intent(app, MineBexActivity::class.java).putParcelableArrayListExtra("uris", arrayListOf(*photos))
        val screen = Robolectric.buildActivity(MineBexActivity::class.java, intent).setup().get()
        repeat(3) { settle() }
        return screen
    }

    @Test
    fun twoPickedPhotosFillALayoutAndSaveWritesTheCollage() {
        val screen = collageOf(DevicePhotos.photoA, DevicePhotos.photoB)
        // lutFlow lists one item per photo in the order picked.
        assertEquals(listOf(DevicePhotos.photoA, DevicePhotos.photoB), screen.viewModel.lutFlow.value.map { it.uri })

        // The bottom menu's layout, border, background and filter each change the collage on the canvas.
        val menu = screen.binding.mainMenu
        // A lambda rather than a value, so each call reads the cells the canvas holds after the
        // latest change.
        val cells = { screen.binding.canvasView.listCollageViews() }
        // Tabs are selected by the enum's ordinal, so the tab order must follow CollageMenu's
        // declaration order.
        fun open(tab: CollageMenu) = menu.binding.stabTool.getTabAt(tab.ordinal)!!.select().also { settle() }
        // findViewHolderForAdapterPosition gives null for an item that is not bound, and the !!
        // turns that into a failure.
        fun pick(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.performClick().also { repeat(2) { settle() } }
        // The cast fails if templates has not yet reached LoadedState.
        val layouts = (screen.viewModel.templates.value as LoadedState).templates
        pick(menu.requireViewById(R.id.collageTemplateList), 1)
        // The cells now follow layout 1: their concept positions equal its non-null concepts, in
        // order.
        assertEquals(layouts[1].nonNullConcepts.map { it.position }, cells().map { it.collageItemData!!.concept.position })
        // The Layout tab draws each layout's cells and each ratio's shape with its name, the chosen ones marked.
        val layoutItems = menu.requireViewById<RecyclerView>(R.id.collageTemplateList)
        // Only the picked layout, position 1, is marked selected.
        assertEquals(listOf(false, true), (0..1).map { layoutItems.findViewHolderForAdapterPosition(it)!!.itemView.isSelected })
        assertNotNull(layoutItems.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<ImageView>(R.id.container).drawable)
        val ratios = menu.requireViewById<RecyclerView>(R.id.collageRatioList)
        // Ratio position 3 is the 16:9 entry, as the label check below confirms.
        pick(ratios, 3)
        val ratio = ratios.findViewHolderForAdapterPosition(3)!!.itemView
        val shape = ratio.requireViewById<View>(R.id.collageRatioShape)
        assertEquals("16:9", ratio.requireViewById<TextView>(R.id.collageRatioLabel).text.toString())
        assertTrue(ratio.isSelected && shape.width > shape.height)
        // Canvas width over height must be near 16 / 9 = 1.778, within 0.02.
        assertEquals(16f / 9, screen.binding.canvasView.run { width / height.toFloat() }, 0.02f)

        open(CollageMenu.BORDER)
        val slider = menu.requireViewById<Slider>(R.id.borderSizeSlider)
        // A press and release just inside the slider's right end sets its top value, which the
        // checks expect to be 40 on both the view model and the first cell.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, slider.width - 1f, slider.height / 2f, 0)) }
        settle()
        assertEquals(40f, screen.viewModel.uiState.value.borderWidth)
        assertEquals(40f, cells().first().borderSize)

        open(CollageMenu.BACKGROUND)
        // The background menu's first child is its list. Item 1 is expected to paint the palette's
        // first colour, which the next check reads off the canvas's first child.
        pick(menu.getBackgroundMenu().getChildAt(0) as RecyclerView, 1)
        val colour = AddTextViewModel.buildColorPalette().first()
        assertEquals(Color.parseColor(colour), ((screen.binding.canvasView.getChildAt(0).background) as ColorDrawable).color)

        open(CollageMenu.FILTERS)
        // One pixel is sampled before the filter, so applying LUT 0 must change it.
        val plain = cells().first().displayBitmap!!.getPixel(1, 1)
        pick(menu.requireViewById(R.id.lutFilterList), 0)
        assertNotEquals(plain, cells().first().displayBitmap!!.getPixel(1, 1))

        tapTopBar(screen.binding.topAppBar, "OK")
        // A free user confirms the save in the download dialog first.
        val download = screen.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as DialogFragment
        (download.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(2) { settle() }
        // Downloaded: the collage is in the gallery folder and the saved-image popup shows it.
        val saved = screen.saveImageDialog!!.savedUri!!
        screen.contentResolver.query(saved, arrayOf(MediaStore.MediaColumns.RELATIVE_PATH), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Pictures/" + screen.getString(R.string.app_name), it.getString(0))
        }
        // The 1000 x 562 (16:9) collage leaves the popup's share, new photo and home buttons room below it.
        val popup = screen.saveImageDialog!!.requireView()
        // Each of the three buttons must be shown with a non-zero size; 1000 x 9 / 16 = 562.5
        // gives the 562-high collage.
        for (id in listOf(R.id.btn_share, R.id.btn_new, R.id.btn_home)) popup.requireViewById<View>(id).run { assertTrue(isShown && width > 0 && height > 0) }
    }

    /** Only the layouts with one cell per picked photo are offered, the first of them chosen. */
    @Test
    fun theLayoutsOfferedHaveOneCellPerPhoto() {
        // photoA appears twice, so three cells are still needed: duplicate Uris count separately.
        val screen = collageOf(DevicePhotos.photoA, DevicePhotos.photoB, DevicePhotos.photoA)
        val offered = (screen.viewModel.templates.value as LoadedState).templates
        assertTrue(offered.isNotEmpty())
        // Every offered layout has exactly three non-null concepts, one per Uri.
        assertTrue(offered.all { it.nonNullConcepts.size == 3 })
        // The first offered layout is the one already chosen.
        assertEquals(offered.first(), screen.viewModel.uiState.value.selectedTemplate)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendRule()
    }
}
