/*
 * Epoxy model for a full-width graphic category tile drawn by a GraphicCategoryView built in code.
 * It carries a title, an image URL, a selected flag and a click listener. bind copies these onto
 * the view, and the two-argument bind pushes only those that changed from the previous model.
 * handlePostBind loads the image and applies the text, selection and listener to the view's
 * binding. equals and hashCode use the same four values and count the listener only by whether it
 * is set.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.C_2;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.K_2;
import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.v_2;

import imageloading.ImageLoader;
import imageloader.ImageLoaders;

import imagerequests.ImageRequestBuilder;

import java.util.BitSet;

import viewbindings.GraphicCategoryBinding;

public final class GraphicCategoryItemViewModel extends C_2 implements K_2 {
    public String title;
    /**
     * Bit 0 marks the title as set and is the only bit addTo checks.
     */
    public final BitSet setFields = new BitSet(4);
    /**
     * url may stay null and is passed to the image request as is.
     */
    public String url = null;
    public boolean itemSelected = false;
    public c0_2 clickListener = null;

    @Override
    public final void handlePostBind(Object object, int position) {
        GraphicCategoryView view = (GraphicCategoryView) object;
        // The model's state is checked against its state when added before the view is touched.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        GraphicCategoryBinding binding = view.binding;
        ImageView imageView = (ImageView) binding.image;
        // The URL is read from the view, where bind stored it, not from this model.
        String imageUrl = view.url;
        ImageLoader imageLoader = ImageLoaders.get(imageView.getContext());
        ImageRequestBuilder builder = new ImageRequestBuilder(imageView.getContext());
        builder.data = imageUrl;
        builder.target(imageView);
        // Drawable resources shown while loading and when loading fails.
        builder.placeholder(2131231389);
        builder.error(2131231554);
        // The request is handed to the loader with enqueue, with imageView as its target.
        imageLoader.enqueue(builder.build());
        ((TextView) binding.titleView).setText(view.getTitle());
        boolean selected = view.itemSelected;
        ((GraphicCategoryView) binding.root).setSelected(selected);
        // The view's own stored listener becomes its click listener.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Catches model changes made between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model without a title throws IllegalStateException once added.
        if (!this.setFields.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object object) {
        GraphicCategoryView view = (GraphicCategoryView) object;
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setTitle(this.title);
        view.setUrl(this.url);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GraphicCategoryItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GraphicCategoryItemViewModel that = (GraphicCategoryItemViewModel) o;
        that.getClass();
        String str = this.title;
        if (str == null ? that.title != null : !str.equals(that.title)) {
            return false;
        }
        String str2 = this.url;
        if (str2 == null ? that.url != null : !str2.equals(that.url)) {
            return false;
        }
        if (this.itemSelected != that.itemSelected) {
            return false;
        }
        // Listeners compare by presence only, so models that differ just in which non-null
        // listener they hold are equal.
        return (this.clickListener == null) == (that.clickListener == null);
    }

    @Override
    public final void bind(Object object, C_2 previousModel) {
        GraphicCategoryView view = (GraphicCategoryView) object;
        // With no previous model of this type, every value is copied.
        if (!(previousModel instanceof GraphicCategoryItemViewModel)) {
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setTitle(this.title);
            view.setUrl(this.url);
        } else {
            GraphicCategoryItemViewModel that = (GraphicCategoryItemViewModel) previousModel;
            c0_2 onClickListener = this.clickListener;
            // A listener is pushed only when it switches between set and unset, in line with
            // equals.
            if ((onClickListener == null) != (that.clickListener == null)) {
                view.setClickListener(onClickListener);
            }
            boolean z = this.itemSelected;
            if (z != that.itemSelected) {
                view.setItemSelected(z);
            }
            String str = this.title;
            // The string checks are null-aware: a change from or to null counts as different.
            if (str != null ? !str.equals(that.title) : that.title != null) {
                view.setTitle(this.title);
            }
            String str3 = this.url;
            String str4 = that.url;
            if (str3 != null ? !str3.equals(str4) : str4 != null) {
                view.setUrl(this.url);
            }
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View graphicCategoryView = new GraphicCategoryView(parent.getContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        graphicCategoryView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return graphicCategoryView;
    }

    @Override
    public final int hashCode() {
        // Mixes title, url, selection and listener presence in steps of 31, matching the fields
        // that equals compares.
        int result = super.hashCode() * 28629151;
        String str = this.title;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.url;
        return (((result2 + (str2 != null ? str2.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so there is no layout to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The full span count makes each tile fill its own row.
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
     * unbind clears the listener so a recycled view keeps no reference to it.
     */
    @Override
    public final void unbind(Object object) {
        ((GraphicCategoryView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "GraphicCategoryItemViewModel_{title_String=" + this.title + ", url_String=" + this.url + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
