package kr

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** A scope of the dependency container: its id, whether it is the root, and the object that owns it. */
class a_2(val id: String, val isRoot: Boolean, val owner: Any?) {

    /** Resolves an instance of the class through the running Koin. */
    @Suppress("UNCHECKED_CAST")
    fun <T> d(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> DefinitionParameters)?): T =
        GlobalContext.get().get(clazz as KClass<Any>, qualifier, parameters) as T
}
