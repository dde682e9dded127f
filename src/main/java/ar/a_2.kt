package ar

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class a_2 {

    private val b = jr.b_2()

    private val scopeRegistry = jr.c_2()

    /**
     * Built with the id "-Root-" and this object; c() returns it and b() resolves every lookup
     * through it.
     */
    private val rootScope = kr.a_2(
        "-Root-",
        true,
        this
    )

    // Removes the scope registered under the given id
    fun a(scopeId: String) {
        scopeRegistry.c(scopeId)
    }

    // Resolves an instance of the given class from the root scope
    fun <T> b(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?): T {
        return rootScope.d(clazz, qualifier, parameters)
    }

    fun c(): kr.a_2 = rootScope

    fun d(): jr.c_2 = scopeRegistry

}
