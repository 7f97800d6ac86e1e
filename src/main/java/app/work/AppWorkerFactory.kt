package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import globals.GlobalContainer
import graph.DependencyGraph
import helpers.Injection
import injection.DiComponent
import params.ParameterSupplier
import scopes.ScopeRegistry

class AppWorkerFactory : WorkerFactory(), DiComponent {

    override fun getContainer(): DependencyGraph {
        return GlobalContainer.get()
    }

    // Resolves the worker from the root scope, qualified by its class name; null when none is bound,
    // so WorkManager falls back to its default factory
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Every worker is resolved from the global container's root scope, whatever context
        // WorkManager passes.
        val container = GlobalContainer.get()
        // The class name is the qualifier: a worker class is found by its ListenableWorker binding
        // under exactly that name.
        val qualifier = Injection.named(workerClassName)
        val parameters = ParameterSupplier(workerParameters, 4)
        return (container.registry as ScopeRegistry).rootScope.getOrNull(parameters, ListenableWorker::class, qualifier) as ListenableWorker?
    }
}
