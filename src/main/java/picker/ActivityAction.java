/*
 * Supplies activity-bound values through a no-argument invoke, where the index chosen at
 * construction picks one of four results: creation extras for the picker's view model, a
 * PickerRouter, a PermissionRequester, or finishing the activity. Case 0 reads the activity's
 * intent on each call, so it reflects the intent at call time.
 */
package picker;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import Te.PermissionRequester;
import Te.PickerRouter;

import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity;

public final class ActivityAction implements dc.a_2 {
  public final int index;

  public final AssetPickerActivity activity;

  public ActivityAction(AssetPickerActivity assetPickerActivity, int index) {
    this.index = index;
    this.activity = assetPickerActivity;
  }

  @Override
  public final Object invoke() {
    AssetPickerActivity assetPickerActivity = this.activity;
    switch (this.index) {
      case 0:
        int stableForExtras = AssetPickerActivity.$stable;
        androidx.lifecycle.viewmodel.MutableCreationExtras creationExtras =
            new androidx.lifecycle.viewmodel.MutableCreationExtras(assetPickerActivity.getDefaultViewModelCreationExtras());
        androidx.lifecycle.viewmodel.CreationExtras.Key defaultArgsKey = androidx.lifecycle.SavedStateHandleSupport.DEFAULT_ARGS_KEY;
        Uri data = assetPickerActivity.getIntent().getData();
        String queryParameter = null;
        // The service name is the first non-null of: URI query parameter "FEATURE", URI query
        // parameter "feature", then the intent string extra "FEATURE"; a URI ending in
        // ?feature=crop with no FEATURE parameter gives "crop", and it stays null when all three
        // are absent.
        String queryParameter2 =
            data != null ? data.getQueryParameter("FEATURE") : null;
        if (queryParameter2 == null) {
          Uri data2 = assetPickerActivity.getIntent().getData();
          if (data2 != null) {
            queryParameter = data2.getQueryParameter("feature");
          }
          queryParameter2 =
              queryParameter == null
                  ? assetPickerActivity.getIntent().getStringExtra("FEATURE")
                  : queryParameter;
        }
        Parcelable parcelableExtra =
            assetPickerActivity.getIntent().getParcelableExtra("config");
        Bundle bundle =
            com.bumptech.glide.c_2.j(
                new kotlin.Pair[] {
                  new kotlin.Pair("service", queryParameter2),
                  new kotlin.Pair("config", parcelableExtra)
                });
        // Stored under DEFAULT_ARGS_KEY, so a view model built from these extras with a
        // SavedStateHandle sees "service" and "config" as its default arguments.
        creationExtras.set(defaultArgsKey, bundle);
        return creationExtras;
      case 1:
        int stableForRouter = AssetPickerActivity.$stable;
        return new PickerRouter(
            assetPickerActivity,
            assetPickerActivity.getViewModel(),
            false,
            assetPickerActivity.routerOptions);
      case 2:
        int stableForPermissions = AssetPickerActivity.$stable;
        return new PermissionRequester(assetPickerActivity);
      // Index 3 and any other value land here; PickerScreenContent3 builds index 3 as its finish
      // callback.
      default:
        assetPickerActivity.finish();
        return Qb.C_2.a;
    }
  }
}
