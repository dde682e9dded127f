package jr

import org.koin.core.context.GlobalContext

/** The container's scope registry. */
class c_2 {
    /** Removes the scope registered under the id from the running Koin. */
    fun c(scopeId: String) {
        GlobalContext.get().deleteScope(scopeId)
    }
}
