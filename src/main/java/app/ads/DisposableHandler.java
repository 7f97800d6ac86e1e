/*
 * Supplies one dispose action for several kinds of owned resource. kind picks the cleanup, and
 * target must have the type that branch casts to, or dispose throws ClassCastException. Ad views
 * are destroyed and detached, and dialogs are dismissed before their composition is disposed.
 * Players are released and window views are removed.
 */
package app.ads;

import app.core.SessionHolder;

import textinput.TextFieldState;

import app.viewmodel.factories.SheetDialog;

import app.remove.lambda.CornerShapeType;
import app.remove.lambda.UiState;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.foundation.lazy.layout.E_2;
import androidx.compose.foundation.lazy.layout.I_2;
import androidx.compose.foundation.lazy.layout.t_2;
import androidx.compose.runtime.F_2;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.d0_2;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.ads.AdView;

public final class DisposableHandler implements F_2 {
    public final int kind;
    public final Object target;

    public DisposableHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        // Kinds 0 to 7 have their own branches. 8 and any other value, including negatives, take
        // the default window-view cleanup.
        switch (kind) {
            case 0:
            {
                MutableState adViewState = (MutableState) this.target;
                AdView adView = (AdView) adViewState.getValue();
                if (adView != null) {
                    adView.destroy();
                }

                // Read the state again after destroy, then detach the view from its parent
                // ViewGroup so it leaves the view hierarchy.
                AdView view = (AdView) adViewState.getValue();
                if (view != null) {
                    ViewGroup viewGroup = null;
                    ViewParent viewParent = view.getParent();

                    if (viewParent instanceof ViewGroup) {
                        viewGroup = (ViewGroup) viewParent;
                    }

                    if (viewGroup != null) {
                        viewGroup.removeView(view);
                    }
                }

                // Clear the state so later reads see no destroyed view.
                adViewState.setValue(null);
                return;
            }
            case 1:
                ((TextFieldState) this.target).dispose();
                return;
            case 2:
                ((SessionHolder) (ExoPlayer) this.target).release();
                return;
            case 3:
                SheetDialog dialog = (SheetDialog) this.target;
                // Dismiss first, then dispose the composition the dialog hosts.
                dialog.dismiss();
                dialog.composition.dispose();
                return;
            case 4:
                ((t_2) this.target).d = null;
                return;
            case 5:
                ((I_2) this.target).c = null;
                return;
            case 6:
                ((E_2) this.target).f = true;
                return;
            case 7:
                UiState uiState = (UiState) this.target;
                uiState.dismiss();
                uiState.composition.dispose();
                return;
            default:
                CornerShapeType shape = (CornerShapeType) this.target;
                shape.dispose();
                shape.getClass();
                d0_2.l(shape, null);
                // Remove the view from the window manager synchronously, after its own dispose and
                // the d0_2.l call.
                shape.windowManager.removeViewImmediate(shape);
        }
    }
}
