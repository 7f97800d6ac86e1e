/*
 * Runs once the tutorial ViewStub has inflated. It looks up each required child of the inflated
 * view, builds a TutorialOverlayBinding from them and stores it on the activity. It then wires
 * TutorialClickListener actions 0 to 3 onto the root, the button and the two spotlights, and
 * starts whichever tutorial step AppPrefs says has not been shown yet. The lookups run in a fixed
 * order, each nested inside the success of the one before, and the first missing view ends in a
 * NullPointerException that names that view's resource.
 */
package app.removeobj.ui;

import common.AppContexts;

import prefs.AppPrefs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    /**
     * Receives the new binding in tutorialBinding and is the target of every tutorial step and
     * status-bar change made here.
     */
    public final RemoveObjectActivity activity;
    /**
     * Never invoked here. It is only forwarded to the four TutorialClickListener instances and may
     * be null.
     */
    public final functions.Function0 onDismiss;

    public TutorialInflateListener(RemoveObjectActivity activity, functions.Function0 onDismiss) {
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onInflate(ViewStub stub, View view) {
        int requestCode = RemoveObjectActivity.REQUEST_CODE;
        // Id of the view being looked up, reported if it is missing
        int missingId = 2131361950;
        // missingId is set to an id just before that id is looked up. When any lookup returns
        // null, control falls out of every enclosing if to the throw at the end while still
        // holding that id. For example, if the first lookup succeeds and the button lookup returns
        // null, missingId already holds the id passed to the button lookup.
        View dimView = com.facebook.appevents.o_2.y(2131361950, view);
        if (dimView != null) {
            missingId = 2131361988;
            // The cast applies to the returned view, so a view with this id that is not a Button
            // fails with a ClassCastException instead of the missing-view error.
            Button button = (Button) com.facebook.appevents.o_2.y(2131361988, view);
            if (button != null) {
                missingId = 2131362046;
                // The Guideline and several image views are only tested for presence and not kept,
                // but they must still exist for the binding to be built.
                if ((Guideline) com.facebook.appevents.o_2.y(2131362046, view) != null) {
                    missingId = 2131362296;
                    Group group = (Group) com.facebook.appevents.o_2.y(2131362296, view);
                    if (group != null) {
                        missingId = 2131362297;
                        Group otherGroup = (Group) com.facebook.appevents.o_2.y(2131362297, view);
                        if (otherGroup != null) {
                            missingId = 2131362408;
                            if ((AppCompatImageView) com.facebook.appevents.o_2.y(2131362408, view) != null) {
                                missingId = 2131362409;
                                if ((ImageView) com.facebook.appevents.o_2.y(2131362409, view) != null) {
                                    missingId = 2131362439;
                                    if ((ImageView) com.facebook.appevents.o_2.y(2131362439, view) != null) {
                                        missingId = 2131362440;
                                        if ((ImageView) com.facebook.appevents.o_2.y(2131362440, view) != null) {
                                            missingId = 2131362473;
                                            if ((ConstraintLayout) com.facebook.appevents.o_2.y(2131362473, view)
                                                    != null) {
                                                missingId = 2131363297;
                                                // Kept for the binding, along with the two groups,
                                                // the button, the dim view and the title text.
                                                LottieAnimationView animationView = (LottieAnimationView) com.facebook.appevents.o_2.y(2131363297,
                                                        view);
                                                if (animationView != null) {
                                                    missingId = 2131363298;
                                                    if ((ImageView) com.facebook.appevents.o_2.y(2131363298, view)
                                                            != null) {
                                                        missingId = 2131363299;
                                                        LinearLayout brushSpotlight = (LinearLayout) com.facebook.appevents.o_2.y(2131363299,
                                                                view);
                                                        if (brushSpotlight != null) {
                                                            missingId = 2131363300;
                                                            if ((ImageView) com.facebook.appevents.o_2.y(2131363300,
                                                                    view) != null) {
                                                                missingId = 2131363301;
                                                                LinearLayout autoAiSpotlight = (LinearLayout) com.facebook.appevents.o_2.y(2131363301,
                                                                        view);
                                                                if (autoAiSpotlight != null) {
                                                                    missingId = 2131363317;
                                                                    TextView titleText = (TextView) com.facebook.appevents.o_2.y(2131363317,
                                                                            view);
                                                                    if (titleText != null) {
                                                                        missingId = 2131363347;
                                                                        if ((TextView) com.facebook.appevents.o_2.y(2131363347,
                                                                                view) != null) {
                                                                            // The inflated view itself becomes the binding root,
                                                                            // so it must be a ConstraintLayout; the other eight
                                                                            // arguments are views found above.
                                                                            common.TutorialOverlayBinding binding = new common.TutorialOverlayBinding((ConstraintLayout) view,
                                                                                    dimView, button, group, otherGroup, animationView,
                                                                                    brushSpotlight, autoAiSpotlight, titleText);
                                                                            RemoveObjectActivity activity = this.activity;
                                                                            // Stored before the listeners are wired, because
                                                                            // each wiring step below and every
                                                                            // TutorialClickListener read the binding back from
                                                                            // activity.tutorialBinding.
                                                                            activity.tutorialBinding = binding;
                                                                            android.support.v4.media.session.a_2.O(dimView,
                                                                                    0.0F);
                                                                            common.TutorialOverlayBinding rootBinding = activity.tutorialBinding;
                                                                            functions.Function0 onDismiss = this.onDismiss;
                                                                            if (rootBinding != null) {
                                                                                View root = (ConstraintLayout) rootBinding.root;
                                                                                if (root != null) {
                                                                                    // The action codes match TutorialClickListener's
                                                                                    // switch: 0 for the root, 1 for the button, 2 for
                                                                                    // the Auto AI spotlight and 3 for the brush
                                                                                    // spotlight, which is its default branch.
                                                                                    root.setOnClickListener(new TutorialClickListener(activity, onDismiss, 0));
                                                                                }
                                                                            }
                                                                            common.TutorialOverlayBinding buttonBinding = activity.tutorialBinding;
                                                                            if (buttonBinding != null) {
                                                                                ((Button) buttonBinding.button)
                                                                                        .setOnClickListener(new TutorialClickListener(activity, onDismiss, 1));
                                                                            }
                                                                            common.TutorialOverlayBinding autoAiBinding = activity.tutorialBinding;
                                                                            if (autoAiBinding != null) {
                                                                                ((LinearLayout) autoAiBinding.autoAiSpotlight)
                                                                                        .setOnClickListener(new TutorialClickListener(activity, onDismiss, 2));
                                                                            }
                                                                            common.TutorialOverlayBinding brushBinding = activity.tutorialBinding;
                                                                            if (brushBinding != null) {
                                                                                ((LinearLayout) brushBinding.brushSpotlight)
                                                                                        .setOnClickListener(new TutorialClickListener(activity, onDismiss, 3));
                                                                            }
                                                                            settings.SettingsStore store = AppPrefs.store;
                                                                            IxveLioApplication app = IxveLioApplication.instance;
                                                                            // The Auto AI step takes priority while
                                                                            // SHOWN_AI_TUTORIAL is false, and show_brush is only
                                                                            // consulted once that flag is true. For example,
                                                                            // false and false shows the Auto AI step and logs
                                                                            // its launch event, true and false shows the brush
                                                                            // step with no launch event, and true and true
                                                                            // starts neither.
                                                                            if (!AppPrefs.getBoolean(AppContexts.get(), "SHOWN_AI_TUTORIAL", false)) {
                                                                                activity.showAutoAiTutorial();
                                                                                Bundle bundle = new Bundle();
                                                                                analytics.Analytics.getInstance().client
                                                                                        .logEvent("TUTORIAL_VIEW_AUTO_AI_LAUNCH",
                                                                                        bundle);
                                                                            } else if (!AppPrefs.getBoolean(AppContexts.get(), "show_brush", false)) {
                                                                                activity.showBrushTutorial();
                                                                            }
                                                                            // Runs on every successful inflation, whichever step
                                                                            // was chosen, even when no step starts; several
                                                                            // dismiss paths in TutorialClickListener set the
                                                                            // status bar back to transparent.
                                                                            systembars.StatusBars.setColor(activity, 2131100581, false);
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // resource name used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
