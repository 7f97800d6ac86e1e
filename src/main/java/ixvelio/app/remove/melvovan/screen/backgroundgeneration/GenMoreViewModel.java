/*
 * An Epoxy model for GenMoreView, a view built in code, not inflated. bind pushes clickListener,
 * pro and numMore into the view, and the two-argument bind pushes only those that differ from the
 * previous model. handlePostBind turns the view's stored pro and numMore into title text and badge
 * visibility. equals and hashCode decide when Epoxy rebinds, and they compare the listener only by
 * whether it is null.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.editor.navigation.LambdaDispatcher;

import O.GenMoreViewBinding;

import ixvelio.app.remove.melvovan.R;
import ixvelio.app.remove.melvovan.screen.editor.addtext.ControllerClickListener;

public final class GenMoreViewModel extends EpoxyModel implements GeneratedModel {
    public ControllerClickListener clickListener;
    public boolean pro;
    public int numMore;

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    // Fills the title with the count and toggles the pro badge once the model is bound.
    @Override
    public final void handlePostBind(Object object, int position) {
        GenMoreView genMoreView = (GenMoreView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        GenMoreViewBinding genMoreViewBinding = genMoreView.binding;
        TextView textView = (TextView) genMoreViewBinding.title;
        // Reads numMore and pro from the view, not the model, so it relies on bind having set them
        // first. numMore 3 reaches generate_more_variations as the string "3".
        textView.setText(genMoreView.getContext().getString(R.string.generate_more_variations, String.valueOf(genMoreView.numMore)));
        ((ImageView) genMoreViewBinding.proBadge).setVisibility(genMoreView.pro ^ true ? 0 : 8);
        com.bumptech.glide.c_2.M(genMoreView, new LambdaDispatcher(genMoreView, 16));
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Reports the model as changed if its state differs from what it held when added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind, used when there is no previous model.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object object) {
        GenMoreView genMoreView = (GenMoreView) object;
        genMoreView.setClickListener(this.clickListener);
        genMoreView.setPro(this.pro);
        genMoreView.setNumMore(this.numMore);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        GenMoreView genMoreView = new GenMoreView(viewGroup.getContext());
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the item spans its row.
        genMoreView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return genMoreView;
    }

    /**
     * Listeners are compared only by null-ness. Replacing one non-null listener with another
     * leaves the models equal, so Epoxy sees nothing to rebind.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GenMoreViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GenMoreViewModel genMoreViewModel = (GenMoreViewModel) obj;
        if (this.numMore != genMoreViewModel.numMore || this.pro != genMoreViewModel.pro) {
            return false;
        }
        return (this.clickListener == null) == (genMoreViewModel.clickListener == null);
    }

    /**
     * Throws because buildView creates the view in code and no layout resource backs this model.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the full span count, so in a grid this item takes a whole row.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    /**
     * Hashes the same fields equals compares, the listener again only as null or not, so equal
     * models hash the same.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        return ((((super.hashCode() * 28629151) + this.numMore) * 31) + (this.pro ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "BackgroundGenerationGenMoreViewModel_{numMore_Int=" + this.numMore + ", pro_Boolean=" + this.pro + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Clearing the listener keeps a recycled view from calling the old one.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object object) {
        ((GenMoreView) object).setClickListener(null);
    }

    /**
     * Against a previous GenMoreViewModel only changed fields are set: numMore going from 3 to 5,
     * with pro unchanged, calls just setNumMore(5). A swap between two non-null listeners is not
     * pushed. Any other previous model falls back to setting all three.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object object, EpoxyModel epoxyModel) {
        GenMoreView genMoreView = (GenMoreView) object;
        if (epoxyModel instanceof GenMoreViewModel) {
            GenMoreViewModel genMoreViewModel = (GenMoreViewModel) epoxyModel;
            if ((this.clickListener == null) != (genMoreViewModel.clickListener == null)) {
                genMoreView.setClickListener(this.clickListener);
            }
            boolean pro = this.pro;
            if (pro != genMoreViewModel.pro) {
                genMoreView.setPro(pro);
            }
            int numMore = this.numMore;
            if (numMore != genMoreViewModel.numMore) {
                genMoreView.setNumMore(numMore);
                return;
            }
            return;
        }
        genMoreView.setClickListener(this.clickListener);
        genMoreView.setPro(this.pro);
        genMoreView.setNumMore(this.numMore);
    }
}
