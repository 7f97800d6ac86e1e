/*
 * Bridges a consent callback into a suspended coroutine. When the consent flow completes, the
 * waiting continuation resumes with whether ads may be requested, read from the shared
 * ConsentHelper.
 */
package app.ads;

import consent.ConsentCallback;

import kotlinx.coroutines.CancellableContinuation;

public final class AdsConsentCallback implements ConsentCallback {
    public final CancellableContinuation continuation;
    public final ConsentHelper consentHolder;

    public AdsConsentCallback(CancellableContinuation continuation, ConsentHelper consentHolder) {
        this.continuation = continuation;
        this.consentHolder = consentHolder;
    }

    @Override
    public final void onComplete() {
        CancellableContinuation cont = continuation;
        // Skip resuming a continuation that was already cancelled or resumed.
        if (!cont.isActive()) {
            return;
        }
        boolean value = consentHolder.consentInformation.canRequestAds();
        cont.resumeWith(value);
    }
}
