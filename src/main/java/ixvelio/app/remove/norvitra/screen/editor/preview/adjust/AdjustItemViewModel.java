/*
 * Epoxy model for one adjust menu entry, drawn as an AdjustMenuItemView built in code rather than
 * from a layout resource. bind copies title, icon, selection and click listener onto the view; the
 * overload taking the previous model copies only fields that differ, and handlePostBind then
 * writes the view's values into its binding. equals, hashCode and that diffing bind all compare
 * the click listener only by whether it is null, so replacing one non-null listener with another
 * does not count as a change.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust;

import listener.ClickAdapter;

import databinding.AdjustItemBinding;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public final class AdjustItemViewModel
        extends EpoxyModel
        implements GeneratedModel {
    // bit 0 records that the title has been assigned
    public final BitSet assignedFlags = new BitSet(4);
    public ClickAdapter clickListener = null;
    public boolean itemSelected = false;
    public int icon = 0;
    public String title;

    @Override
    public final void handlePostBind(Object obj, int position) {
        AdjustMenuItemView adjustMenuItemView = (AdjustMenuItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Values are read back from the view, which bind has already filled, not from this model.
        Integer iconRes = Integer.valueOf(adjustMenuItemView.icon);
        // A resource id of zero or less, including the default 0, counts as no icon, so
        // setImageResource is skipped and the view keeps whatever image it had.
        if (iconRes.intValue() <= 0) {
            iconRes = null;
        }
        AdjustItemBinding bridgeMessage = adjustMenuItemView.binding;
        if (iconRes != null) {
            bridgeMessage.iconView.setImageResource(iconRes.intValue());
        }
        bridgeMessage.container.setSelected(adjustMenuItemView.itemSelected);
        bridgeMessage.iconView.setSelected(adjustMenuItemView.itemSelected);
        bridgeMessage.container.setOnClickListener(adjustMenuItemView.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        AdjustMenuItemView adjustMenuItemView = (AdjustMenuItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model is rejected here unless bit 0 of assignedFlags is set, whatever title holds.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object obj) {
        AdjustMenuItemView adjustMenuItemView = (AdjustMenuItemView) obj;
        adjustMenuItemView.setIcon(this.icon);
        adjustMenuItemView.setClickListener(this.clickListener);
        adjustMenuItemView.setItemSelected(this.itemSelected);
        adjustMenuItemView.setTitle(this.title);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdjustItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AdjustItemViewModel adjustItemVM = (AdjustItemViewModel) obj;

        String ownTitle = this.title;
        // Title comparison treats two nulls as equal and a null against a non-null as different.
        if (ownTitle != null ? !ownTitle.equals(adjustItemVM.title) : adjustItemVM.title != null) {
            return false;
        }
        if (this.icon != adjustItemVM.icon) {
            return false;
        }
        if (this.itemSelected != adjustItemVM.itemSelected) {
            return false;
        }
        // Listeners are compared only by null-ness, matching the 0 or 1 that hashCode folds in for
        // them.
        if ((this.clickListener == null) != (adjustItemVM.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        AdjustMenuItemView adjustMenuItemView = (AdjustMenuItemView) obj;
        // With no previous model of this type to compare against, every field is pushed.
        if (!(previousModel instanceof AdjustItemViewModel)) {
            adjustMenuItemView.setIcon(this.icon);
            adjustMenuItemView.setClickListener(this.clickListener);
            adjustMenuItemView.setItemSelected(this.itemSelected);
            adjustMenuItemView.setTitle(this.title);
            return;
        }
        AdjustItemViewModel adjustItemVM = (AdjustItemViewModel) previousModel;
        int newIcon = this.icon;
        if (newIcon != adjustItemVM.icon) {
            adjustMenuItemView.setIcon(newIcon);
        }
        // Mirrors equals: the listener is reassigned only when it goes from null to non-null or
        // back.
        if ((this.clickListener == null) != (adjustItemVM.clickListener == null)) {
            adjustMenuItemView.setClickListener(this.clickListener);
        }
        boolean newItemSelected = this.itemSelected;
        if (newItemSelected != adjustItemVM.itemSelected) {
            adjustMenuItemView.setItemSelected(newItemSelected);
        }
        String newTitle = this.title;
        String oldTitle = adjustItemVM.title;
        if (newTitle != null ? !newTitle.equals(oldTitle) : oldTitle != null) {
            adjustMenuItemView.setTitle(this.title);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        AdjustMenuItemView adjustMenuItemView = new AdjustMenuItemView(viewGroup.getContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the item sizes to its content in both
        // directions.
        adjustMenuItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return adjustMenuItemView;
    }

    @Override
    public final int hashCode() {
        int titleHash = 0;
        int hashCode = super.hashCode() * 28629151;
        String ownTitle = this.title;
        if (ownTitle != null) {
            titleHash = ownTitle.hashCode();
        }
        // Fields are folded in the same order equals checks them, multiplying by 31 at each step;
        // the boolean and the listener's presence contribute 1 or 0.
        return ((((((hashCode + titleHash) * 31) + this.icon) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item occupy a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Clearing the listener on unbind stops a recycled view from keeping this model's click
     * handler.
     */
    @Override
    public final void unbind(Object obj) {
        ((AdjustMenuItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdjustItemViewModel_{title_String=");
        sb.append(this.title);
        sb.append(", icon_Int=");
        sb.append(this.icon);
        sb.append(", itemSelected_Boolean=");
        sb.append(this.itemSelected);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
