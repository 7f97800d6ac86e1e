/*
 * Epoxy model for a full-width category chip drawn by a GalleryItemView that is built in code
 * rather than inflated. The title, selected flag and click listener are set through fluent setters
 * and copied onto the view in bind. When Epoxy passes a previous model, they are diffed against
 * it, and unbind clears the view's listener. equals and hashCode cover the same three values and
 * count the listener only by whether it is set, so Epoxy treats two models as unchanged whenever
 * those values match.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import databinding.GalleryItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.C_2;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.K_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.v_2;

import java.util.BitSet;

public final class GalleryCategoryItemViewModel extends C_2 implements K_2 {
    public String title;
    /**
     * Bit 0 marks that the title was set, and addTo rejects the model without it.
     */
    public final BitSet setFields = new BitSet(3);
    public boolean itemSelected = false;
    public c0_2 clickListener = null;

    /** Sets the chip's title (required). */
    public GalleryCategoryItemViewModel category(String title) {
        setFields.set(0);
        // onMutation is Epoxy's hook for catching edits to a model after it has been added to a
        // controller, so it runs before each field changes.
        onMutation();
        this.title = title;
        return this;
    }

    public GalleryCategoryItemViewModel isSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    /** The listener gets this model and its view when the chip is tapped. */
    public GalleryCategoryItemViewModel clickListener(OnModelClickListener<GalleryCategoryItemViewModel, GalleryItemView> listener) {
        onMutation();
        // A null listener clears the field; any other listener is wrapped in c0_2 before it is
        // stored.
        this.clickListener = listener == null ? null : new c0_2(listener);
        return this;
    }

    @Override
    public GalleryCategoryItemViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        GalleryItemView view = (GalleryItemView) object;
        // Runs after bind. It first checks that the model still matches its state when added, then
        // reads the title, selected flag and listener back from the view and applies them to the
        // view's binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        GalleryItemBinding binding = view.getBinding();
        ((TextView) binding.titleView).setText(view.getTitle());
        boolean selected = view.getItemSelected();
        ((GalleryItemView) binding.root).setSelected(selected);
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // The same check before binding catches changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is registered with the controller, so a missing title
        // throws IllegalStateException at add time.
        if (!this.setFields.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object object) {
        GalleryItemView view = (GalleryItemView) object;
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setTitle(this.title);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GalleryCategoryItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GalleryCategoryItemViewModel that = (GalleryCategoryItemViewModel) o;
        that.getClass();
        String str = this.title;
        if (str == null ? that.title != null : !str.equals(that.title)) {
            return false;
        }
        if (this.itemSelected != that.itemSelected) {
            return false;
        }
        // Listeners compare only by whether one is set, so two models that differ only in which
        // non-null listener they hold are equal.
        return (this.clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void bind(Object object, EpoxyModel<?> previousModel) {
        GalleryItemView view = (GalleryItemView) object;
        // With no previous model of this type, all three values are copied, as in the one-argument
        // bind.
        if (!(previousModel instanceof GalleryCategoryItemViewModel)) {
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setTitle(this.title);
        } else {
            GalleryCategoryItemViewModel that = (GalleryCategoryItemViewModel) previousModel;
            c0_2 onClickListener = this.clickListener;
            // A listener is pushed only when it changes between set and unset, matching equals and
            // hashCode, which track presence only.
            if ((onClickListener == null) != (that.clickListener == null)) {
                view.setClickListener(onClickListener);
            }
            boolean z = this.itemSelected;
            if (z != that.itemSelected) {
                view.setItemSelected(z);
            }
            String str = this.title;
            String str2 = that.title;
            // The title check is null-aware: null to null skips the update, while null to text or
            // text to null pushes it.
            if (str != null ? !str.equals(str2) : str2 != null) {
                view.setTitle(this.title);
            }
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View galleryItemView = new GalleryItemView(parent.getContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        galleryItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return galleryItemView;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields as equals in steps of 31. The listener adds 1 only when present,
        // so the hash agrees with equals.
        int result = super.hashCode() * 28629151;
        String str = this.title;
        return (((result + (str != null ? str.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes only from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count puts each chip on a row of its own.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final C_2 id(long id) {
        super.id(id);
        return this;
    }

    /**
     * unbind drops the click listener so a recycled view keeps no reference to this model's
     * listener.
     */
    @Override
    public final void unbind(Object object) {
        ((GalleryItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "GalleryCategoryItemViewModel_{title_String=" + this.title + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
