/*
 * Works as a two-argument suspend lambda. invoke makes a fresh instance through create and starts
 * it with Unit.INSTANCE. After that, invokeSuspend is the only entry point, and the label field
 * alone decides whether a call prepares input or resumes after applyGaltaVik.
 */
package app.editor.state;

import android.net.Uri;

import java.io.File;

import ixvelio.app.remove.norvitra.screen.editor.cloth.strings.StringConstants;

import functions.BrushSizeCallback;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.CoroutineUtils;

import coroutines.SuspendLambdaBase;

import kotlin.coroutines.Continuation;

import app.preferences.AppPreferences;

import app.billing.ImageUtils;
import app.billing.RemoteConfig;

/**
 * Suspend block that copies the GaltaVikInput image into a temp file at a size capped by billing
 * support, then runs applyGaltaVik on that file.
 */
public final class PassportPhotoCoroutine extends SuspendLambdaBase implements BrushSizeCallback {
    public int label;
    public final GaltaVikProcessor this$0;

    public PassportPhotoCoroutine(GaltaVikProcessor galtaVikProcessor, Continuation continuation) {
        super(2, continuation);
        this.this$0 = galtaVikProcessor;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PassportPhotoCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PassportPhotoCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * State 0 prepares the file and suspends in applyGaltaVik; state 1 resumes with its result; any
     * other label is invalid.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentLabel = this.label;
        if (currentLabel == 0) {
            CoroutineUtils.throwOnFailure(obj);
            // Uses the premium dimension when billing is supported and the free dimension
            // otherwise, both read from the dimensions in RemoteConfig.
            int premiumDimension = AppPreferences.isBillingSupported() ? RemoteConfig.getDimensions().getPremiumDimension() : RemoteConfig.getDimensions().getFreeDimension();
            GaltaVikProcessor owner = this.this$0;
            File assistantTempFile = ImageUtils.getAssistantTempFile();
            // Throws ClassCastException unless owner.input is a GaltaVik.
            Uri uri = ((GaltaVik) owner.input).getInputUri();
            ImageUtils.copyUriToFileDefault(owner.imageStore, uri, premiumDimension, assistantTempFile);
            Uri uri2 = Uri.fromFile(assistantTempFile);
            // Setting label to 1 before the call means a suspended applyGaltaVik resumes in the
            // else branch rather than repeating the copy.
            this.label = 1;
            obj = GaltaVikProcessor.applyGaltaVik(owner, uri2, this);
            // COROUTINE_SUSPENDED is passed straight up; any other value is the finished result
            // and is returned.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (currentLabel != 1) {
                throw new IllegalStateException(StringConstants.coroutineResumeError);
            }
            // obj is the outcome delivered by applyGaltaVik and is returned unchanged after
            // throwOnFailure.
            CoroutineUtils.throwOnFailure(obj);
        }
        return obj;
    }
}
