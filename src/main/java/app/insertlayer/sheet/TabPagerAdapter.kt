/*
 * Supplies the sheet's ViewPager2 with one page per tab, in the order of the given list, so page
 * positions match the indices the sheet computes from that same list.
 */
package app.insertlayer.sheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import collection.HomeFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockSearchFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab.COLLECTION
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab.GALLERY
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab.GRAPHIC
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertTab.STOCK

/**
 * Pages are hosted through the activity's fragment manager, not the sheet's child fragment
 * manager.
 */
class TabPagerAdapter(activity: FragmentActivity, private val tabs: List<InsertTab>) : FragmentStateAdapter(activity){
    override fun getItemCount(): Int = tabs.size

    /**
     * The when has no else, so these four branches cover every InsertTab value and any new value
     * needs a branch here; a fresh fragment is built on each call, as FragmentStateAdapter
     * expects.
     */
    override fun createFragment(position: Int): Fragment = tabs[position].run {
        when (this) {
            GALLERY -> GalleryFragment()
            GRAPHIC -> GraphicFragment()
            STOCK -> StockSearchFragment()
            COLLECTION -> HomeFragment()
        }
    }
}
