/*
 * Declares no members; ExpressionNavigator implements it.
 */
package ixvelio.app.remove.screen.expression;

public interface ExpressionNavigation {}
