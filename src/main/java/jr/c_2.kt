/*
 * c deletes the Koin scope with the given id from the global container.
 */
package jr

import org.koin.core.context.GlobalContext

class c_2 {
    fun c(scopeId: String) {
        GlobalContext.get().deleteScope(scopeId)
    }
}
