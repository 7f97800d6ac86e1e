/*
 * Epoxy model for one crop option: it carries a title, icon resource, selected flag and click
 * listener, builds a CropItemView in code and pushes those values onto it. Epoxy runs
 * handlePreBind, then a bind method, then handlePostBind; the bind methods pass values to the
 * view's setters, and handlePostBind reads them back from the view's fields into its binding
 * widgets. The title must be set before addTo, and equals and hashCode look only at whether a
 * click listener is present, not at which one.
 */
package ixvelio.app.remove.screen.crop;

import bindings.ItemCropBinding;
import listeners.ClickAdapter;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public final class CropItemViewModel extends EpoxyModel implements GeneratedModel {
    public String title;
    // Tracks which required attributes have been set; bit 0 is the title.
    public final BitSet flags = new BitSet(4);
    /**
     * Icon ids of zero or less count as no icon when the view is post-bound.
     */
    public int icon = 0;
    public boolean itemSelected = false;
    public ClickAdapter clickListener = null;

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes each item take a whole row, e.g. all 4 spans in a
        // 4-span grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // Combines the base hash with each field in the same order equals compares them; the
        // listener adds only 1 or 0, so swapping one listener for another leaves the hash
        // unchanged.
        int result = super.hashCode() * 28629151;
        return ((((result + (this.title != null ? this.title.hashCode() : 0)) * 31 + this.icon) * 31 + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check comes after the model has already been handed to the controller, so a missing
        // title throws IllegalStateException from addTo at that point.
        if (!this.flags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object obj) {
        CropItemView cropItemView = (CropItemView) obj;
        cropItemView.setIcon(this.icon);
        cropItemView.setClickListener(this.clickListener);
        cropItemView.setItemSelected(this.itemSelected);
        cropItemView.setTitle(this.title);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        CropItemView cropItemView = new CropItemView(viewGroup.getContext());
        // Both -2 values are WRAP_CONTENT, so the item sizes to its content in width and height.
        cropItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return cropItemView;
    }

    @Override
    public final String toString() {
        return "CropItemViewModel_{title_String=" + this.title + ", icon_Int=" + this.icon + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        ((CropItemView) obj).setClickListener(null);
    }

    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        CropItemView cropItemView = (CropItemView) obj;
        if (!(epoxyModel instanceof CropItemViewModel)) {
            cropItemView.setIcon(this.icon);
            cropItemView.setClickListener(this.clickListener);
            cropItemView.setItemSelected(this.itemSelected);
            cropItemView.setTitle(this.title);
            return;
        }
        CropItemViewModel cropItemViewModel = (CropItemViewModel) epoxyModel;
        int iconRes = this.icon;
        if (iconRes != cropItemViewModel.icon) {
            cropItemView.setIcon(iconRes);
        }
        ClickAdapter listener = this.clickListener;
        // The listener is pushed only when it goes from absent to present or back, matching how
        // equals treats it; one non-null listener replacing another is not re-set here.
        if ((listener == null) != (cropItemViewModel.clickListener == null)) {
            cropItemView.setClickListener(listener);
        }
        boolean selected = this.itemSelected;
        if (selected != cropItemViewModel.itemSelected) {
            cropItemView.setItemSelected(selected);
        }
        String currentTitle = this.title;
        String previousTitle = cropItemViewModel.title;
        // Titles compare null-safely: both null or equal strings return early, e.g. "Free" to
        // "Free" skips setTitle, while "Free" to "Story" calls it.
        if (currentTitle != null) {
            if (currentTitle.equals(previousTitle)) {
                return;
            }
        } else if (previousTitle == null) {
            return;
        }
        cropItemView.setTitle(this.title);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        CropItemView cropItemView = (CropItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        int iconRes = cropItemView.icon;
        Number resource = iconRes;
        // An id of 0 or below becomes null, so setImageResource is skipped and the image view is
        // left as it was.
        if (iconRes <= 0) {
            resource = null;
        }
        ItemCropBinding binding = cropItemView.binding;
        if (resource != null) {
            binding.icon.setImageResource(resource.intValue());
        }
        binding.title.setText(cropItemView.getTitle());
        boolean selected = cropItemView.itemSelected;
        // Selection state and the click listener go on the binding's container view, not on the
        // CropItemView itself.
        View container = binding.container;
        container.setSelected(selected);
        container.setOnClickListener(cropItemView.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CropItemViewModel) || !super.equals(obj)) {
            return false;
        }
        CropItemViewModel cropItemViewModel = (CropItemViewModel) obj;
        String currentTitle = this.title;
        if (currentTitle == null ? cropItemViewModel.title != null : !currentTitle.equals(cropItemViewModel.title)) {
            return false;
        }
        if (this.icon != cropItemViewModel.icon || this.itemSelected != cropItemViewModel.itemSelected) {
            return false;
        }
        return (this.clickListener == null) == (cropItemViewModel.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is created in buildView, so there is no layout resource; reaching this path
        // fails at once.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
