/*
 * Builds the picker screen as three nested composable lambdas picked by index. Index 2 provides
 * the activity's picker host and ads provider through composition locals and composes index 1
 * inside them; index 1 composes ToggleButton.ToggleContent around index 0; index 0 fetches the
 * view model, remembers five activity-bound callbacks and calls
 * AssetPickerScreen.AssetPickerContent. Each level skips its body when the composer allows it.
 */
package picker;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import ads.AdLocals;
import navigation.PickerLocals;
import pickerscreen.AssetPickerScreen;
import app.ui.theme.ToggleButton;

import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity;

/**
 * This class is a callback that composes the main content of the picker screen.
 *
 * @param index The index for selecting the type of content to render.
 * @param activity The activity instance associated with the picker screen.
 */
public final class PickerScreenContent3 implements dc.e_2 {
  /**
   * 0 for the screen body, 1 for the toggle wrapper, any other value for the composition-local
   * provider.
   */
  public final int index;

  public final AssetPickerActivity activity;

  public PickerScreenContent3(
      AssetPickerActivity assetPickerActivity, int index) {
    this.index = index;
    this.activity = assetPickerActivity;
  }

  /** Composes the main content of the picker screen. */
  @Override
  public final Object invoke(Object composerObject, Object bits) {
    Object unit = Qb.C_2.a;
    AssetPickerActivity assetPickerActivity = this.activity;
    switch (this.index) {
      case 0:
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // With (bits & 3) == 2 and a skipping composer, the previous output is kept; e.g. bits 6
        // gives 6 & 3 = 2, while bits 0 gives 0 and always composes.
        if ((((Number) bits).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          PickerViewModel viewModel = assetPickerActivity.getViewModel();
          // Each callback sits in its own replace group whose numeric key must stay unique and
          // unchanged, and every startReplaceGroup is matched by endReplaceGroup before the next
          // opens, so remembered slots line up between compositions.
          composer.startReplaceGroup(1976043391);
          boolean cameraChanged = composer.changedInstance(assetPickerActivity);
          Object cameraAction = composer.rememberedValue();
          Object empty = androidx.compose.runtime.k.a;
          // A new callback is built only when the activity instance differs from the one recorded
          // or the slot still holds k.a; otherwise the remembered object is reused, so the same
          // instance reaches AssetPickerContent on every recomposition.
          if (cameraChanged || cameraAction == empty) {
            // Binds startCamera on the activity by name and descriptor; the last argument is 18
            // here, and 19 and 20 for the next two.
            cameraAction =
                new PickerActivityFunction(
                    0,
                    assetPickerActivity,
                    AssetPickerActivity.class,
                    "startCamera",
                    "startCamera()V",
                    0,
                    18);
            composer.updateRememberedValue(cameraAction);
          }
          kc.e_2 startCamera = (kc.e_2) cameraAction;
          composer.endReplaceGroup();
          composer.startReplaceGroup(1976045481);
          boolean permissionChanged = composer.changedInstance(assetPickerActivity);
          Object permissionAction = composer.rememberedValue();
          if (permissionChanged || permissionAction == empty) {
            permissionAction =
                new PickerActivityFunction(
                    0,
                    assetPickerActivity,
                    AssetPickerActivity.class,
                    "updateMediaPermission",
                    "updateMediaPermission()V",
                    0,
                    19);
            composer.updateRememberedValue(permissionAction);
          }
          kc.e_2 updateMediaPermission = (kc.e_2) permissionAction;
          composer.endReplaceGroup();
          composer.startReplaceGroup(1976053569);
          boolean createChanged = composer.changedInstance(assetPickerActivity);
          Object createAction = composer.rememberedValue();
          if (createChanged || createAction == empty) {
            createAction =
                new PickerActivityFunction(
                    0,
                    assetPickerActivity,
                    AssetPickerActivity.class,
                    "onCreateClick",
                    "onCreateClick()V",
                    0,
                    20);
            composer.updateRememberedValue(createAction);
          }
          kc.e_2 onCreateClick = (kc.e_2) createAction;
          composer.endReplaceGroup();
          composer.startReplaceGroup(1976041662);
          boolean finishChanged = composer.changedInstance(assetPickerActivity);
          Object finishAction = composer.rememberedValue();
          if (finishChanged || finishAction == empty) {
            // Index 3 falls into ActivityAction's default branch, which finishes the activity.
            finishAction = new ActivityAction(assetPickerActivity, 3);
            composer.updateRememberedValue(finishAction);
          }
          dc.a_2 onFinish = (dc.a_2) finishAction;
          composer.endReplaceGroup();
          // The camera callback is remembered as kc.e_2 and passed as dc.a_2, so
          // PickerActivityFunction must satisfy both types, as the two casts in the call below
          // also require.
          dc.a_2 onStartCamera = (dc.a_2) startCamera;
          composer.startReplaceGroup(1976047653);
          boolean eventChanged = composer.changedInstance(assetPickerActivity);
          Object eventAction = composer.rememberedValue();
          if (eventChanged || eventAction == empty) {
            eventAction = new PickerEventHandler(assetPickerActivity, 5);
            composer.updateRememberedValue(eventAction);
          }
          dc.c_2 onEvent = (dc.c_2) eventAction;
          composer.endReplaceGroup();
          AssetPickerScreen.AssetPickerContent(
              viewModel,
              onFinish,
              onStartCamera,
              onEvent,
              (dc.a_2) onCreateClick,
              (dc.a_2) updateMediaPermission,
              composer,
              0);
        }
        return unit;
      case 1:
        androidx.compose.runtime.Composer themeComposer = (androidx.compose.runtime.Composer) composerObject;
        if ((3 & ((Number) bits).intValue()) == 2 && themeComposer.getSkipping()) {
          themeComposer.skipToGroupEnd();
        } else {
          // Composes index 0 under key -1761959926 through g0.f_2.e; false, 48 and 1 are passed as
          // literals.
          ToggleButton.ToggleContent(
              false,
              g0.f_2.e(-1761959926, new PickerScreenContent3(assetPickerActivity, 0), themeComposer),
              themeComposer,
              48,
              1);
        }
        return unit;
      default:
        androidx.compose.runtime.Composer providerComposer =
            (androidx.compose.runtime.Composer) composerObject;
        if ((3 & ((Number) bits).intValue()) == 2 && providerComposer.getSkipping()) {
          providerComposer.skipToGroupEnd();
        } else {
          // The array size matches the two provided locals; adding a local means growing it.
          ProvidedValue[] providedValues = new ProvidedValue[2];
          ProvidableCompositionLocal localPickerHost = PickerLocals.localPickerHost;
          int stable = AssetPickerActivity.$stable;
          providedValues[0] = localPickerHost.provides(assetPickerActivity.getPickerHost());
          providedValues[1] = AdLocals.localAds.provides(assetPickerActivity.getAdsProvider());
          // Nests index 1 under key 286489697, so index 2 is the entry point that reaches all
          // three levels.
          androidx.compose.runtime.v_2.b(
              providedValues,
              g0.f_2.e(286489697, new PickerScreenContent3(assetPickerActivity, 1), providerComposer),
              providerComposer,
              56);
        }
        return unit;
    }
  }
}
