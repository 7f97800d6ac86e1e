/*
 * Epoxy model for one adjust-menu entry, drawn by a MenuItemView built in code. Callers set title,
 * icon, selection and click listener through the chained setters, each of which calls onMutation
 * before changing the field; addTo then insists a title was set. On binding, values are pushed
 * into the view, and handlePostBind reads them back from the view and writes them into its
 * ItemViewBinding. equals, hashCode and the diffing bind treat the click listener only as present
 * or absent.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import listeners.ClickAdapter;

import app.editor.bindings.ItemViewBinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.bKuX.riGAvolPJ;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.firebase.iid.jA.gHDeP;

import java.util.BitSet;

public final class AdjustItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 0 records that title() has been called; addTo checks it.
     */
    public final BitSet assignedFlags = new BitSet(4);
    public String title;
    public int icon = 0;
    public boolean itemSelected = false;
    /**
     * Wraps the listener given to clickListener(); null means the item has no click handler.
     */
    public ClickAdapter clickListener = null;

    /**
     * Runs after bind: only a positive icon id is applied, so an icon of 0 leaves whatever image
     * the icon view already had. Both the container and the icon view take the selected state, and
     * the container gets the click listener.
     */
    @Override
    public final void handlePostBind(Object obj, int i) {
        MenuItemView menuItemView = (MenuItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        Integer iconRes = Integer.valueOf(menuItemView.getIcon());
        if (!(menuItemView.getIcon() > 0)) {
            iconRes = null;
        }
        ItemViewBinding layoutMenuItemBinding = menuItemView.getBinding();
        if (iconRes != null) {
            layoutMenuItemBinding.iconView.setImageResource(iconRes.intValue());
        }
        layoutMenuItemBinding.titleView.setText(menuItemView.getTitle());
        View view = layoutMenuItemBinding.containerView;
        view.setSelected(menuItemView.getItemSelected());
        layoutMenuItemBinding.iconView.setSelected(menuItemView.getItemSelected());
        view.setOnClickListener(menuItemView.getClickListener());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Adding a model without a title fails here with IllegalStateException, after it has already
     * been handed to the controller.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object obj) {
        MenuItemView menuItemView = (MenuItemView) obj;
        menuItemView.setIcon(this.icon);
        menuItemView.setClickListener(this.clickListener);
        menuItemView.setItemSelected(this.itemSelected);
        menuItemView.setTitle(this.title);
    }

    /**
     * Two models whose listeners are both non-null compare equal even when they are different
     * listeners, so replacing one listener with another is not seen as a change by Epoxy's
     * diffing.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdjustItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AdjustItemModel adjustItemModel = (AdjustItemModel) obj;
        adjustItemModel.getClass();
        String str = this.title;
        if (str == null ? adjustItemModel.title != null : !str.equals(adjustItemModel.title)) {
            return false;
        }
        if (this.icon != adjustItemModel.icon) {
            return false;
        }
        if (this.itemSelected != adjustItemModel.itemSelected) {
            return false;
        }
        return (this.clickListener == null) == (adjustItemModel.clickListener == null);
    }

    /**
     * Diffing bind: given the previously bound model, only fields that differ are pushed to the
     * view, while any other model type gets a full bind. The listener is re-set only when it
     * changes between null and non-null, matching equals.
     */
    @Override
    public final void bind(Object obj, EpoxyModel abstractModel) {
        MenuItemView menuItemView = (MenuItemView) obj;
        if (!(abstractModel instanceof AdjustItemModel)) {
            menuItemView.setIcon(this.icon);
            menuItemView.setClickListener(this.clickListener);
            menuItemView.setItemSelected(this.itemSelected);
            menuItemView.setTitle(this.title);
            return;
        }
        AdjustItemModel adjustItemModel = (AdjustItemModel) abstractModel;
        int i = this.icon;
        if (i != adjustItemModel.icon) {
            menuItemView.setIcon(i);
        }
        ClickAdapter clickAdapter = this.clickListener;
        if ((clickAdapter == null) != (adjustItemModel.clickListener == null)) {
            menuItemView.setClickListener(clickAdapter);
        }
        boolean selected = this.itemSelected;
        if (selected != adjustItemModel.itemSelected) {
            menuItemView.setItemSelected(selected);
        }
        String str = this.title;
        String str2 = adjustItemModel.title;
        if (str != null ? !str.equals(str2) : str2 != null) {
            menuItemView.setTitle(this.title);
        }
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        MenuItemView menuItemView = new MenuItemView(viewGroup.getContext());
        menuItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return menuItemView;
    }

    /**
     * Mixes the same fields equals compares, with the listener counted only as 1 or 0, so equal
     * models hash alike.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        String str = this.title;
        return (((((((hashCode * 28629151) + (str != null ? str.hashCode() : 0)) * 31) + this.icon) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    /**
     * Views come from buildView instead of a layout resource, so asking for a default layout
     * throws.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException(riGAvolPJ.LzbrGkcvZ);
    }

    /**
     * Returns the total span count it is given, so each item fills a whole row of a grid.
     */
    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        return i;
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
     * Drops the listener so a recycled view holds no reference to the old handler.
     */
    @Override
    public final void unbind(Object obj) {
        ((MenuItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        String superToString = super.toString();
        StringBuilder sb = new StringBuilder();
        sb.append("AdjustItemViewModel_{title_String=");
        sb.append(this.title);
        sb.append(", icon_Int=");
        sb.append(this.icon);
        sb.append(gHDeP.gTYdSHv);
        sb.append(this.itemSelected);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener);
        sb.append("}");
        sb.append(superToString);
        return sb.toString();
    }

    /** The generated setters the adjust menu's controller builds its models with. */
    @Override
    public final AdjustItemModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final AdjustItemModel icon(int icon) {
        onMutation();
        this.icon = icon;
        return this;
    }

    /**
     * Rejects null and marks bit 0 of assignedFlags, which addTo requires.
     */
    public final AdjustItemModel title(String title) {
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        this.assignedFlags.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    public final AdjustItemModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    /**
     * Wraps the plain listener in a model click adapter that forwards only the clicked view;
     * passing null clears it.
     */
    public final AdjustItemModel clickListener(View.OnClickListener listener) {
        onMutation();
        this.clickListener = listener == null ? null
            : new ClickAdapter(new com.airbnb.epoxy.OnModelClickListener() {
                @Override
                public void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
                    listener.onClick(clickedView);
                }
            });
        return this;
    }
}
