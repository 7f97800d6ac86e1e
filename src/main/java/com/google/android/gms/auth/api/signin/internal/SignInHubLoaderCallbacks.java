/*
 * Loader callbacks for SignInHubActivity: any loader id gets a SignInLoader over the set from
 * GoogleApiClient.getAllClients(), and when that load finishes the activity sets its result from
 * two values it holds and finishes.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import callbacks.LoaderCallbacks;

import loading.AdjustListener;

final class SignInHubLoaderCallbacks implements LoaderCallbacks {
  final SignInHubActivity activity;

  public SignInHubLoaderCallbacks(SignInHubActivity activity, SyntheticAccessor accessor) {
    this.activity = activity;
  }

  @Override 
  public final AdjustListener onCreateLoader(int id, Bundle args) {
    return new SignInLoader(activity, GoogleApiClient.getAllClients());
  }

  @Override 
  public final void onLoadFinished(AdjustListener loader, Object obj) {
    // The loader produces no data; the value is only cast and ignored.
    Void unused = (Void) obj;

    activity.setResult(SignInHubActivity.zba(activity), SignInHubActivity.zbb(activity));
    activity.finish();
  }

  @Override 
  public final void onLoaderReset(AdjustListener loader) {
  }
}
