/*
 * Base fragment for a two-list graphic picker: a category list and an item list, each an
 * EpoxyRecyclerView driven by a BaseListEpoxyController that the subclass supplies. setupViews
 * wires each controller to its recycler and gives each a PickerCallback, tagged 0 for categories
 * and 1 for items.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import com.airbnb.epoxy.EpoxyRecyclerView;

import kotlinx.coroutines.Job;

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory;
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape;

import fragments.BaseFragment;

public abstract class BaseGraphicPickerFragment<Category extends ImageGraphicCategory, Item extends ImageGraphicShape> extends BaseFragment {
    public Job pickerState;
    public boolean isFirstLoad = true;

    @Override
    public final void setupViews() {
        // initViews runs before any abstract getter is called, so subclasses can prepare their
        // views and controllers there.
        initViews();
        getCategoryController().setCallback(new PickerCallback(this, 0));
        getCategoryRecycler().setItemSpacingDp(8);
        getCategoryRecycler().setController(getCategoryController());
        getItemController().setCallback(new PickerCallback(this, 1));
        getItemRecycler().setController(getItemController());
        // Only the item list gets a scroll listener.
        getItemRecycler().addOnScrollListener(new ListScrollListener(this, 0));
    }

    public abstract BaseListEpoxyController getCategoryController();

    public abstract EpoxyRecyclerView getCategoryRecycler();

    public abstract BaseListEpoxyController getItemController();

    public abstract EpoxyRecyclerView getItemRecycler();

    public abstract void onItemSelected(ImageGraphicShape item);
}
