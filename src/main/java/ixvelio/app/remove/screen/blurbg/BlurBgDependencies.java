/*
 * Holds one Coil ImageLoader, built from the given context, and a state object that
 * LazyFactory.lazy creates through BlurBgSupplier only when first read.
 */
package ixvelio.app.remove.screen.blurbg;

import app.common.LazyFactory;
import kotlin.Lazy;
import coil.ImageLoader;

import android.content.Context;

public final class BlurBgDependencies {
    public final ImageLoader imageLoader;
    /**
     * The supplier receives this holder and the value 1, and runs on first access rather than
     * during construction.
     */
    public final Lazy state = LazyFactory.lazy(new BlurBgSupplier(this, 1));

    public BlurBgDependencies(Context context) {
        this.imageLoader = new ImageLoader.Builder(context).build();
    }
}
