/*
 * Holds the resume value and step label for the view model's processStep. Resuming stores the
 * value, sets the top bit of label, and calls processStep again with this continuation.
 */
package ixvelio.app.remove.screen.expression;

import suspending.ContinuationImpl;

public final class ExpressionViewModelContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final AiExpressionViewModel viewModel;

    public ExpressionViewModelContinuation(AiExpressionViewModel aiExpressionViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = aiExpressionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.processStep(this);
    }
}
