/*
 * Supplies coroutine dispatchers to a component container. Each of the four shared instances looks
 * up an Executor registered under one qualifier annotation (Background, Lightweight, Blocking or
 * UiThread) and wraps it with asDispatcher. Kind values above 2 all map to UiThread.
 */
package app.di.executors

import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import containers.ScopedComponentContainer
import coroutines.CoroutineBuilders
import coroutines.asDispatcher
import qualifiers.Background
import qualifiers.Blocking
import qualifiers.Lightweight
import qualifiers.UiThread
import java.util.concurrent.Executor

class ExecutorProvider(val kind: Int) : ComponentFactory {

  // Wraps the executor registered under the qualifier for this kind as a dispatcher
  override fun create(container: ComponentContainer): Any =
      when (kind) {
        // The container must be a ScopedComponentContainer and the bound object an Executor;
        // otherwise the casts throw ClassCastException.
        0 -> CoroutineBuilders.asDispatcher((container as ScopedComponentContainer).get(Qualified(Background::class.java, Executor::class.java)) as Executor)
        1 -> CoroutineBuilders.asDispatcher((container as ScopedComponentContainer).get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor)
        2 -> CoroutineBuilders.asDispatcher((container as ScopedComponentContainer).get(Qualified(Blocking::class.java, Executor::class.java)) as Executor)
        else -> CoroutineBuilders.asDispatcher((container as ScopedComponentContainer).get(Qualified(UiThread::class.java, Executor::class.java)) as Executor)
      }

  companion object {
    /**
     * Kinds 0 to 3 line up with the when branches in create.
     */
    @JvmField val background = ExecutorProvider(0)
    @JvmField val lightweight = ExecutorProvider(1)
    @JvmField val blocking = ExecutorProvider(2)
    @JvmField val uiThread = ExecutorProvider(3)
  }
}
