/*
 * Turns one of five inputs, chosen by mode, into a flow source: a completion source, an emitter
 * callback, an array, a list, or another publisher. subscribeActual wraps the input in the
 * matching subscription or emitter and gives it to the subscriber through onSubscribe. In the
 * emitter, list and iterator paths, failures while starting are delivered to the subscriber
 * instead of being thrown to the caller.
 */
package app.rx;

import com.facebook.internal.L_2;

import java.util.Iterator;
import java.util.List;

import conditional.ConditionalSubscriber;
import enums.Ordinals;
import operators.ArraySubscription;
import operators.BaseEmitter;
import operators.BufferEmitter;
import operators.ConditionalArraySubscription;
import operators.IteratorSubscription;
import operators.LatestEmitter;
import operators.MissingEmitter;
import operators.NoOverflowEmitter;
import operators.SourceSubscriber;
import publishers.PublisherSource;
import reactive.CompletionSource;
import reactive.EmitterSource;
import reactive.FlowSource;
import reactive.FlowSubscriber;
import subscriptions.EmptySubscription;

public final class SourceObservable extends FlowSource {
    public final int mode;
    public final Object source;

    public SourceObservable(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    /**
     * Checks hasNext once before subscribing. A throwing iterator errors the subscriber and an
     * empty one completes it at once. Otherwise, conditional subscribers get the variant-0
     * iterator subscription and all others get variant 1.
     */
    public static void emitIterator(FlowSubscriber subscriber, Iterator iterator) {
        boolean hasNext;
        try {
            hasNext = iterator.hasNext();
        } catch (Throwable error) {
            L_2.v0(error);
            EmptySubscription.error(error, subscriber);
            return;
        }
        if (!hasNext) {
            EmptySubscription.complete(subscriber);
        } else if (subscriber instanceof ConditionalSubscriber) {
            subscriber.onSubscribe(new IteratorSubscription((ConditionalSubscriber) subscriber, iterator, 0));
        } else {
            subscriber.onSubscribe(new IteratorSubscription(subscriber, iterator, 1));
        }
    }

    @Override
    public final void subscribeActual(FlowSubscriber subscriber) {
        switch (this.mode) {
            case 0:
                ((CompletionSource) this.source).subscribe(new ForwardingObserver(subscriber));
                return;
            case 1:
                // The emitter kind follows the ordinal of the configured strategy.
                int strategy = Ordinals.ordinal(3);
                BaseEmitter emitter;
                // Ordinals 0, 1, 3 and 4 select the missing, no-overflow (variants 1 and 0) and
                // latest emitters; 2 and any other value fall through to a buffer of
                // FlowSource.bufferSize.
                if (strategy != 0) {
                    if (strategy != 1) {
                        if (strategy != 3) {
                            if (strategy != 4) {
                                emitter = new BufferEmitter(subscriber, FlowSource.bufferSize);
                            } else {
                                emitter = new LatestEmitter(subscriber);
                            }
                        } else {
                            emitter = new NoOverflowEmitter(subscriber, 0);
                        }
                    } else {
                        emitter = new NoOverflowEmitter(subscriber, 1);
                    }
                } else {
                    emitter = new MissingEmitter(subscriber);
                }
                // The emitter reaches the subscriber before the source starts emitting, and
                // anything the source throws is passed to tryFail.
                subscriber.onSubscribe(emitter);
                try {
                    ((EmitterSource) this.source).subscribe(emitter);
                    return;
                } catch (Throwable sourceError) {
                    L_2.v0(sourceError);
                    emitter.tryFail(sourceError);
                    return;
                }
            case 2:
                // Conditional subscribers get the array subscription built for them; all others
                // get the plain one.
                if (subscriber instanceof ConditionalSubscriber) {
                    subscriber.onSubscribe(new ConditionalArraySubscription((ConditionalSubscriber) subscriber, (Object[]) this.source));
                    return;
                } else {
                    subscriber.onSubscribe(new ArraySubscription(subscriber, (Object[]) this.source));
                    return;
                }
            case 3:
                Iterator iterator;
                // A throw while obtaining the iterator errors the subscriber before it receives
                // any subscription; a valid iterator then goes through emitIterator.
                try {
                    iterator = ((List) this.source).iterator();
                } catch (Throwable iteratorError) {
                    L_2.v0(iteratorError);
                    EmptySubscription.error(iteratorError, subscriber);
                    return;
                }
                emitIterator(subscriber, iterator);
                return;
            default:
                ((PublisherSource) this.source).subscribe(new SourceSubscriber(subscriber));
                return;
        }
    }

    /**
     * Shortcut for mode 3 over the given list.
     */
    public SourceObservable(List list) {
        this.mode = 3;
        this.source = (List) list;
    }
}
