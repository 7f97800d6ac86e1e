/*
 * Holds the resume state for a suspending call to the collector's emit. invokeSuspend stores the
 * value it is resumed with, sets the label's high bit, and calls emit again with this same object
 * so emit can pick up where it stopped.
 */
package app.passport.ui2;

import app.editor.SwitchFlowCollector;

import suspending.Continuation2;

public final class EmitContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SwitchFlowCollector collector;

    public EmitContinuation(SwitchFlowCollector collector, continuations.Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks this continuation as being resumed
        this.label = (this.label | 0x80000000);
        return this.collector.emit(null, this);
    }
}
