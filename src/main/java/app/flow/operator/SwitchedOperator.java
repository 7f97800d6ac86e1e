/*
 * Single whose subscribe path is picked by kind: 0 wraps the observer in a TypedHolder, 1 in a
 * DelegatingObserver, and any other value in a RetryCoroutine built from arg cast to
 * EditorScreenState. Each wrapper is subscribed to upstream when subscribeActual runs.
 */
package app.flow.operator;

import observers.RetryCoroutine;

import sources.UpstreamSingle;

import wrappers.DelegatingObserver;

import reactive.Single;
import reactive.SingleObserver;

import screens.EditorScreenState;

import app.editor.databinding.TypedHolder;

public final class SwitchedOperator extends Single {

    public final int kind;
    public final Single upstream;
    public final Object arg;

    public SwitchedOperator(Single upstream, Object arg, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.arg = arg;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        switch (kind) {
            case 0: {
                TypedHolder wrapper = new TypedHolder(this, observer, false, 5);
                // Kind 0 needs upstream to be an UpstreamSingle, or this cast throws
                // ClassCastException.
                UpstreamSingle upstreamBoolean = (UpstreamSingle) upstream;
                upstreamBoolean.subscribe(wrapper);
                break;
            }
            case 1: {
                DelegatingObserver wrapper = new DelegatingObserver(this, observer, false, 5);
                upstream.subscribe(wrapper);
                break;
            }
            default: {
                RetryCoroutine wrapper = new RetryCoroutine(observer, (EditorScreenState) arg);
                upstream.subscribe(wrapper);
                break;
            }
        }
    }
}
