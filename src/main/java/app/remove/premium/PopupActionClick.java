/*
 * One Function0 class serving four click handlers chosen by kind, with its four Object fields
 * meaning different things per kind. Kind 0 logs a share event for a saved image and opens the
 * system share chooser. Kinds 1 and 2 take the asset on the pager's current page, run a close
 * action, then pass the asset to a callback or set it as the background patch. Any other kind
 * closes first, marks a MutableState true for a completed task, starts the enhance-video screen
 * and passes the task id to a helper. Casts are unchecked, so callers must match argument types to
 * kind.
 */
package app.remove.premium;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import analytics.AnalyticsHolder;
import com.google.android.gms.ads.initialization.constants.LjRrKAuLjN;
import app.media.gallery.SnapAsset;
import app.remove.compose2.ComposeUtilsKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.paging.compose.LazyPagingItems;
import viewmodel.BackgroundViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ixvelio.app.remove.data.SaveImageResult;
import ixvelio.app.remove.network.model.EnhanceVideoTask;

public final class PopupActionClick implements Function0 {
    public final Object sessionId;
    public final Object sourceItem;
    public final Object callback;
    public final Object context;

    /**
     * Field names fit only kind 0: for kinds 1 and 2 sessionId holds the LazyPagingItems and
     * sourceItem the PagerState, and for other kinds sessionId is the close action and sourceItem
     * the EnhanceVideoTask.
     */
    public PopupActionClick(Object sessionId, Object sourceItem, Object context, Object callback, int kind) {
        this.kind      = kind;
        this.sessionId = sessionId;
        this.sourceItem = sourceItem;
        this.context  = context;
        this.callback = callback;
    }

    public final Object invoke() {
        String sid;
        Unit  unit;
        switch (kind) {
            case 0:
                unit = Unit.INSTANCE;
                new Bundle();
                Bundle bundle = new Bundle();
                sid = (String) this.sessionId;
                // A null session id is logged as an empty string, so the key is always present in
                // the bundle.
                if (sid == null) {
                    sid = "";
                }
                bundle.putString("session_id", sid);
                String imgId = (String) this.sourceItem;
                if (imgId == null) {
                    imgId = "";
                }
                // The image id goes under the key held in LjRrKAuLjN.gdqo, with the same
                // empty-string fallback for null.
                bundle.putString(LjRrKAuLjN.gdqo, imgId);
                AnalyticsHolder.getAnalytics().delegate.zzy("POPUP_SAVED_IMAGE_CLICK_SHARE", bundle);
                SaveImageResult item = (SaveImageResult) this.callback;
                Uri uri = item != null ? item.getSavedUri() : null;
                BaseActivity act = (BaseActivity) this.context;
                // With no result or no saved URI, the event is still logged but no share chooser
                // opens.
                if (uri != null) {
                    Intent send = new Intent();
                    send.setAction("android.intent.action.SEND");
                    send.putExtra("android.intent.extra.STREAM", uri);
                    send.setType("image/*");
                    Intent chooser = Intent.createChooser(send, null);
                    act.startActivity(chooser);
                }
                return unit;
            case 1:
                unit = Unit.INSTANCE;
                PagerState nav = (PagerState) this.sourceItem;
                LazyPagingItems list   = (LazyPagingItems) this.sessionId;
                int idx   = nav.getCurrentPage();
                // Reads the item at the pager's current page, e.g. page 2 reads the third item; a
                // null item skips both the close action and the callback.
                SnapAsset asset = (SnapAsset) list.get(idx);
                if (asset != null) {
                    // Close runs before the callback, so the callback is reached only after close
                    // returns normally.
                    Function0 close = (Function0) this.context;
                    close.invoke();
                    Function1 callback = (Function1) this.callback;
                    callback.invoke(asset);
                }
                return unit;
            case 2:
                unit = Unit.INSTANCE;
                nav = (PagerState) this.sourceItem;
                list = (LazyPagingItems) this.sessionId;
                idx = nav.getCurrentPage();
                asset = (SnapAsset) list.get(idx);
                if (asset != null) {
                    // Same lookup as kind 1, but the asset is handed to
                    // BackgroundViewModel.setBackgroundPatch instead of a callback.
                    Function0 close = (Function0) this.context;
                    close.invoke();
                    ((BackgroundViewModel) this.callback).setBackgroundPatch(asset);
                }
                return unit;
            default:
                unit = Unit.INSTANCE;
                Function0 close = (Function0) this.sessionId;
                close.invoke();
                EnhanceVideoTask task = (EnhanceVideoTask) this.sourceItem;
                java.lang.Boolean boolVal;
                // Only a completed task sets the state to true; an unfinished one leaves it
                // unchanged, yet the enhance-video screen starts in both cases.
                if (task.isCompleted()) {
                    boolVal = true;
                    MutableState state = (MutableState) this.callback;
                    state.setValue(boolVal);
                }
                Context ctx = (Context) this.context;
                Intent i = app.navigation.EnhanceVideoIntentsKt.createEnhanceVideoIntent(ctx, task);
                ctx.startActivity(i);
                String taskId = task.getTaskId();
                // A null task id is sent as an empty string under "task_id".
                Pair pair2 = new Pair("task_id", taskId != null ? taskId : "");
                com.bumptech.glide.c_2.j(pair2);
                return unit;
        }
    }

    public final int kind;
}
