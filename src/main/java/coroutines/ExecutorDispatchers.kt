package coroutines

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/** kotlinx.coroutines' Executor.asCoroutineDispatcher() in the static form the executor factories call. */
fun CoroutineLauncher.asDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
