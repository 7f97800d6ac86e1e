/*
 * Handles clicks on the tutorial overlay, with one listener per clickable part chosen by action.
 * TutorialInflateListener wires 0 to the overlay root, 1 to its button, 2 to the Auto AI spotlight
 * and 3 to the brush spotlight. Root and button taps check which spotlight is VISIBLE to decide
 * whether to move from the Auto AI step to the brush step or to close the overlay. Closing records
 * SHOWN_AI_TUTORIAL or show_brush in AppPrefs, which TutorialInflateListener reads to pick the
 * next step. onDismiss runs on every path except the button tap that moves on to the brush step.
 */
package app.removeobj.ui;

import common.AppContexts;

import prefs.AppPrefs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity;

public final class TutorialClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 and 2 takes the brush-spotlight branch.
     */
    public final int action;
    public final RemoveObjectActivity activity;
    /**
     * May be null, and every call site below checks for that before invoking it.
     */
    public final functions.Function0 onDismiss;

    public TutorialClickListener(RemoveObjectActivity activity, functions.Function0 onDismiss, int action) {
        this.action = action;
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onClick(View view) {
        Boolean noValue = null;
        // hidden stays false and noValue stays null, so each brush check below reduces to whether
        // brushSpotlight is VISIBLE, or to null when tutorialBinding is null.
        boolean hidden = false;
        functions.Function0 onDismiss = this.onDismiss;
        RemoveObjectActivity activity = this.activity;
        switch (action) {
            case 0:
                {
                    common.TutorialOverlayBinding binding = activity.tutorialBinding;
                    // A visibility of 0 means VISIBLE; when tutorialBinding is null, the check
                    // receives null instead of a Boolean.
                    if (checks.Nullables.isTrue(binding != null ? Boolean.valueOf(((LinearLayout) binding.autoAiSpotlight).getVisibility() == 0) : null)) {
                        Bundle bundle = new Bundle();
                        analytics.Analytics.getInstance().client.logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS", bundle);
                        systembars.StatusBars.setColor(activity, android.R.color.transparent, true);
                        common.TutorialOverlayBinding overlay = activity.tutorialBinding;
                        if (overlay != null) {
                            View root = (ConstraintLayout) overlay.root;
                            if (root != null) {
                                // 8 is View.GONE, so the overlay stops taking up space and stops
                                // receiving touches.
                                root.setVisibility(8);
                            }
                        }
                        settings.SettingsStore store = AppPrefs.store;
                        IxveLioApplication app = IxveLioApplication.instance;
                        // Tapping the root during the Auto AI step closes the whole overlay
                        // without recording show_brush, so a later inflation by
                        // TutorialInflateListener goes straight to the brush step.
                        AppPrefs.putBoolean(AppContexts.get(), "SHOWN_AI_TUTORIAL", true);
                    } else {
                        common.TutorialOverlayBinding overlay = activity.tutorialBinding;
                        if (checks.Nullables.isTrue(overlay != null
                                ? Boolean.valueOf(((LinearLayout) overlay.brushSpotlight).getVisibility() == 0 ? true : hidden) : noValue)) {
                            Bundle bundle = new Bundle();
                            analytics.Analytics.getInstance().client.logEvent("TUTORIAL_VIEW_BRUSH_CLICK_DISMISS", bundle);
                            systembars.StatusBars.setColor(activity, android.R.color.transparent, true);
                            common.TutorialOverlayBinding current = activity.tutorialBinding;
                            if (current != null) {
                                View root = (ConstraintLayout) current.root;
                                if (root != null) {
                                    root.setVisibility(8);
                                }
                            }
                            settings.SettingsStore store = AppPrefs.store;
                            IxveLioApplication app = IxveLioApplication.instance;
                            AppPrefs.putBoolean(AppContexts.get(), "show_brush", true);
                        } else {
                            // Neither spotlight is visible, so the overlay is closed through
                            // hideTutorial with no event and no preference written here.
                            activity.hideTutorial();
                        }
                    }
                    // A root tap never moves on to the brush step, so onDismiss runs after each of
                    // the three branches above.
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                    return;
                }
            case 1:
                {
                    common.TutorialOverlayBinding binding = activity.tutorialBinding;
                    if (checks.Nullables.isTrue(binding != null ? Boolean.valueOf(((LinearLayout) binding.autoAiSpotlight).getVisibility() == 0) : null)) {
                        settings.SettingsStore store = AppPrefs.store;
                        IxveLioApplication app = IxveLioApplication.instance;
                        // The flag is stored before the brush step is shown, so a later inflation
                        // skips the Auto AI step even if the brush step is never finished.
                        AppPrefs.putBoolean(AppContexts.get(), "SHOWN_AI_TUTORIAL", true);
                        Bundle bundle = new Bundle();
                        analytics.Analytics.getInstance().client.logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_BUTTON", bundle);
                        // This path moves to the next step instead of ending the tutorial, so
                        // onDismiss is not called.
                        activity.showBrushTutorial();
                    } else {
                        common.TutorialOverlayBinding overlay = activity.tutorialBinding;
                        if (checks.Nullables.isTrue(overlay != null
                                ? Boolean.valueOf(((LinearLayout) overlay.brushSpotlight).getVisibility() == 0 ? true : hidden) : noValue)) {
                            settings.SettingsStore store = AppPrefs.store;
                            IxveLioApplication app = IxveLioApplication.instance;
                            AppPrefs.putBoolean(AppContexts.get(), "show_brush", true);
                            Bundle bundle = new Bundle();
                            analytics.Analytics.getInstance().client.logEvent("TUTORIAL_VIEW_BRUSH_CLICK_BUTTON", bundle);
                            // The brush step was the last one, so the overlay closes and the
                            // caller is notified.
                            activity.hideTutorial();
                            if (onDismiss != null) {
                                onDismiss.invoke();
                            }
                        } else {
                            activity.hideTutorial();
                            if (onDismiss != null) {
                                onDismiss.invoke();
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    int requestCode = RemoveObjectActivity.REQUEST_CODE;
                    // Tapping the Auto AI spotlight closes the overlay at once and switches the
                    // tool tabs to AUTO. Only SHOWN_AI_TUTORIAL is recorded, so the brush step can
                    // still appear on a later inflation.
                    systembars.StatusBars.setColor(activity, android.R.color.transparent, true);
                    common.TutorialOverlayBinding binding = activity.tutorialBinding;
                    if (binding != null) {
                        View root = (ConstraintLayout) binding.root;
                        if (root != null) {
                            root.setVisibility(8);
                        }
                    }
                    settings.SettingsStore store = AppPrefs.store;
                    IxveLioApplication app = IxveLioApplication.instance;
                    AppPrefs.putBoolean(AppContexts.get(), "SHOWN_AI_TUTORIAL", true);
                    activity.getBinding().toolTabs.selectMode(tools.ToolMode.AUTO);
                    Bundle bundle = new Bundle();
                    analytics.Analytics.getInstance().client.logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_SPOTLIGHT", bundle);
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                    return;
                }
            default:
                {
                    int requestCode = RemoveObjectActivity.REQUEST_CODE;
                    // Handles the brush spotlight in the same way as case 2: it records
                    // show_brush, selects MANUAL mode and leaves SHOWN_AI_TUTORIAL as it was.
                    systembars.StatusBars.setColor(activity, android.R.color.transparent, true);
                    common.TutorialOverlayBinding binding = activity.tutorialBinding;
                    if (binding != null) {
                        View root = (ConstraintLayout) binding.root;
                        if (root != null) {
                            root.setVisibility(8);
                        }
                    }
                    settings.SettingsStore store = AppPrefs.store;
                    IxveLioApplication app = IxveLioApplication.instance;
                    AppPrefs.putBoolean(AppContexts.get(), "show_brush", true);
                    activity.getBinding().toolTabs.selectMode(tools.ToolMode.MANUAL);
                    Bundle bundle = new Bundle();
                    analytics.Analytics.getInstance().client.logEvent("TUTORIAL_VIEW_BRUSH_CLICK_SPOTLIGHT", bundle);
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                    return;
                }
        }
    }
}
