/*
 * Epoxy model for one expression style tile: it holds a style, pro-user and selection flags and a
 * click listener, builds an AiExpressionStyleView in code and pushes those fields into it. After a
 * bind, handlePostBind reads the values back from the view to set the overlays, text weight,
 * premium badge, thumbnail and name. When a previous model is supplied, only the fields that
 * changed are pushed. Equality, hashing and diffing treat the listener only as present or absent.
 */
package ixvelio.app.remove.screen.expression;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.A1_2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.unity3d.ads.core.domain.attribution.Vvn.UCnhJ;

import java.util.BitSet;

import ixvelio.app.remove.data.AIExpressionStyle;
import coil.ImageLoader;
import imageloader.ImageLoaders;
import coil.request.ImageRequest.Builder;
import listeners.DispatchWrapper;
import clicks.ClickAdapter;

public final class AiExpressionStyleItemModel extends EpoxyModel implements GeneratedModel {
    public AIExpressionStyle style;
    /**
     * Tracks which properties have been assigned; addTo fails unless bit 0 is set.
     */
    public final BitSet setProperties = new BitSet(4);
    public boolean proUser = false;
    public boolean itemSelected = false;
    public ClickAdapter clickListener = null;

    /**
     * Reads every value from the view's getters, so it relies on bind having run first. Selected
     * tiles show both overlays (VISIBLE is 0, GONE is 8) and use bold text; unselected tiles hide
     * them and use normal weight.
     */
    @Override
    public final void handlePostBind(Object obj, int position) {
        AiExpressionStyleView styleView = (AiExpressionStyleView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        styleView.setOnClickListener(styleView.getClickListener());
        styleView.setSelected(styleView.getItemSelected());
        A1_2 binding = styleView.binding;
        ((FrameLayout) binding.g).setVisibility(styleView.getItemSelected() ? 0 : 8);
        ((ImageView) binding.c).setVisibility(styleView.getItemSelected() ? 0 : 8);
        TextView textView = (TextView) binding.d;
        if (styleView.getItemSelected()) {
            textView.setTypeface(null, 1);
        } else {
            textView.setTypeface(null, 0);
        }
        ((ImageView) binding.e).setVisibility((styleView.getStyle().isPremium() && !styleView.getProUser()) ? 0 : 8);
        ((ImageView) binding.f).setVisibility(0);
        // The premium badge just above shows only for a premium style when the user is not pro.
        ShapeableImageView shapeableImageView = (ShapeableImageView) binding.h;
        String thumbnailUrl = styleView.getStyle().getThumbnailUrl();
        // The Coil request crossfades and uses one drawable for both the placeholder and the
        // error. It is queued, so the image arrives later, while the name text is set at once.
        ImageLoader imageLoader = ImageLoaders.imageLoader(shapeableImageView.getContext());
        Builder requestBuilder = new Builder(shapeableImageView.getContext());
        requestBuilder.data(thumbnailUrl);
        requestBuilder.target(shapeableImageView);
        requestBuilder.crossfade(true);
        requestBuilder.placeholder(2131231257);
        requestBuilder.error(2131231257);
        requestBuilder.listener(new DispatchWrapper(styleView, 10));
        imageLoader.enqueue(requestBuilder.build());
        textView.setText(styleView.getStyle().getName());
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        AiExpressionStyleView styleView = (AiExpressionStyleView) obj;
        validateStateHasNotChangedSinceAdded(UCnhJ.ViEmXOjG, position);
    }

    /**
     * The bit 0 check runs only after the model has been added to the controller; if the bit is
     * unset, the add ends in IllegalStateException.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!setProperties.get(0)) {
            throw new IllegalStateException("A value is required for setStyle");
        }
    }

    @Override
    public final void bind(Object obj) {
        AiExpressionStyleView styleView = (AiExpressionStyleView) obj;
        styleView.setProUser(proUser);
        styleView.setClickListener(clickListener);
        styleView.setItemSelected(itemSelected);
        styleView.setStyle(style);
    }

    /**
     * The style is compared with equals, and null matches only null. The listener counts only by
     * whether it is null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AiExpressionStyleItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AiExpressionStyleItemModel that = (AiExpressionStyleItemModel) obj;
        that.getClass();
        AIExpressionStyle aIExpressionStyle = style;
        if (aIExpressionStyle == null ? that.style != null : !aIExpressionStyle.equals(that.style)) {
            return false;
        }
        if (proUser != that.proUser) {
            return false;
        }
        if (itemSelected != that.itemSelected) {
            return false;
        }
        return (this.clickListener == null) == (that.clickListener == null);
    }

    /**
     * Against another style model, each field is pushed only if it differs. The listener is pushed
     * only when it switches between null and non-null, and the style is skipped when both are null
     * or equal.
     */
    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        AiExpressionStyleView styleView = (AiExpressionStyleView) obj;
        // Any other kind of previous model gives nothing to compare, so every field is pushed.
        if (!(previousModel instanceof AiExpressionStyleItemModel)) {
            styleView.setProUser(proUser);
            styleView.setClickListener(clickListener);
            styleView.setItemSelected(itemSelected);
            styleView.setStyle(style);
            return;
        }
        AiExpressionStyleItemModel that = (AiExpressionStyleItemModel) previousModel;
        boolean proUser = this.proUser;
        if (proUser != that.proUser) {
            styleView.setProUser(proUser);
        }
        ClickAdapter clickAdapter = clickListener;
        if ((clickAdapter == null) != (that.clickListener == null)) {
            styleView.setClickListener(clickAdapter);
        }
        boolean itemSelected = this.itemSelected;
        if (itemSelected != that.itemSelected) {
            styleView.setItemSelected(itemSelected);
        }
        AIExpressionStyle aIExpressionStyle = style;
        AIExpressionStyle aIExpressionStyle2 = that.style;
        if (aIExpressionStyle == null ? aIExpressionStyle2 == null : aIExpressionStyle.equals(aIExpressionStyle2)) {
            return;
        }
        styleView.setStyle(style);
    }

    /**
     * Built in code with wrap-content width and height (-2 each), which is why getDefaultLayout
     * throws.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        View view = new AiExpressionStyleView(viewGroup.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    /**
     * Folds the style hash (0 if null), each flag as 1 or 0 and listener presence as 1 or 0 into
     * the scaled super hash, multiplying by 31 between steps. For example, a null style, proUser
     * true, itemSelected false and a listener give ((h*31+1)*31)*31+1.
     */
    @Override
    public final int hashCode() {
        int hashCode = super.hashCode() * 28629151;
        AIExpressionStyle aIExpressionStyle = style;
        return ((((((hashCode + (aIExpressionStyle != null ? aIExpressionStyle.hashCode() : 0)) * 31) + (proUser ? 1 : 0)) * 31) + (itemSelected ? 1 : 0)) * 31) + (clickListener == null ? 0 : 1);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns its first argument, so the tile takes the full span passed in.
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
     * Only the listener is cleared, so a recycled view keeps no listener from its old model.
     */
    @Override
    public final void unbind(Object obj) {
        ((AiExpressionStyleView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "AiExpressionStyleItemViewModel_{style_AIExpressionStyle=" + style + ", proUser_Boolean=" + proUser + ", itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString();
    }
}
