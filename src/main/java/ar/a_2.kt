package ar

import kotlin.reflect.KClass

class a_2 {

    private val b = jr.b_2()

    private val a = jr.c_2()

    /**
     * Built with the id "-Root-" and this object; c() returns it and b() resolves every lookup
     * through it.
     */
    private val c = kr.a_2(
        "-Root-",
        true,
        this
    )

    // Removes the scope registered under the given id
    fun a(scopeId: String) {
        a.c(scopeId)
    }

    // Resolves an instance of the given class from the root scope
    fun <T> b(clazz: KClass<*>, qualifier: ir.a_2?, parameters: (() -> hr.a_2)?): T {
        return c.d(clazz, qualifier, parameters)
    }

    fun c(): kr.a_2 = c

    fun d(): jr.c_2 = a

}
