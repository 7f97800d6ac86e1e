/*
 * Interstitial ad view that lays its root out for a requested orientation and passes the render
 * result to a callback that may be attached later. startRender begins rendering; if it finishes
 * before attach supplies a callback, the ready flag holds the result and attach delivers it.
 * attach must come before show, since show uses the container that attach stores.
 */
package com.bytedance.sdk.openadsdk.content.view;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.render.RenderCallback;
import com.bytedance.sdk.openadsdk.utils.ScreenUtils;

public class InterstitialView extends BaseInterstitialView {

  private volatile boolean ready = false;

  private RenderCallback renderCallback;

  private FrameLayout container;
  private final FrameLayout contentView;
  private String slotId;

  public InterstitialView(Context context, AdModel adModel, int i, boolean previewMode,
                          FrameLayout frameLayout,
                          String slotId) {
    super(context, adModel, i, previewMode, frameLayout);
    this.contentView = frameLayout;
    this.slotId = slotId;
    setAutoShow(false);
    int screenWidth = ScreenUtils.getScreenWidth(context);
    int screenHeight = ScreenUtils.getScreenHeight(context);
    // swap the screen sides when they do not match the requested orientation
    if (i == Configuration.ORIENTATION_PORTRAIT) {
      if (screenWidth > screenHeight) {
        rootView.layout(0, 0, screenHeight, screenWidth);
        return;
      }
      rootView.layout(0, 0, screenWidth, screenHeight);
    } else if (i == Configuration.ORIENTATION_LANDSCAPE) {
      if (screenWidth <= screenHeight) {
        rootView.layout(0, 0, screenHeight, screenWidth);
        return;
      }
      rootView.layout(0, 0, screenWidth, screenHeight);
    }

  }

  public void startRender() {
    super.render(true, new RenderCallback() {
      @Override
      public void onRendered() {
        if (renderCallback != null) {
          renderCallback.onRendered();
        } else {
          // remember the result until a callback is attached
          ready = true;
        }
      }
    });
  }

  @Override
  public void show() {
    container.setVisibility(View.VISIBLE);
    super.show();
  }

  public void attach(FrameLayout container, RenderCallback callback) {
    this.container = container;
    container.addView(contentView);
    this.renderCallback = callback;
    // Delivers a render that completed before the callback was attached.
    if (ready) {
      renderCallback.onRendered();
    }
  }

  public String getSlotId() {
    return slotId;
  }
}
