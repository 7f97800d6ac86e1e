/*
 * Starts sign-in on each given client and waits until every client that started reports back or
 * five seconds pass; the load always returns null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import loading.StartProcessingBlock;

/**
 * Loader for sign-ins
 */
public final class SignInLoader extends StartProcessingBlock implements SignInConnectionListener {

  private final Set clients;
  private final Semaphore completionSemaphore = new Semaphore(0);

  public SignInLoader(Context context, Set clients) {
    super(context);
    this.clients = clients;
  }

  @Override 
  public final Object loadInBackground() {
    int count = 0;
    for (GoogleApiClient client : (Set<GoogleApiClient>) clients) {
      if (client.maybeSignIn(this)) {
        count++;
      }
    }

    try {
      // Needs one permit per started sign-in; the boolean result is ignored, so a timeout ends the
      // load like success, and a count of zero returns at once.
      completionSemaphore.tryAcquire(count, 5, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }

    return null;
  }

  @Override  
  public final void onComplete() {
    completionSemaphore.release();
  }

  @Override 
  public final void onStartLoading() {
    // Drops permits left by an earlier run so old completions cannot end the next wait early.
    completionSemaphore.drainPermits();
    forceLoad();
  }
}
