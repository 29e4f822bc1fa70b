// Stand-in for the runtime that the transform files import: a small working replacement written
// from its callers in this project, with only the members they use.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

/**
 * HTTP headers, one value a name; names are matched without regard to case.
 */
class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    operator fun get(name: String): String? = values[name]

    operator fun set(name: String, value: String) {
        values[name] = value
    }

    /**
     * Sets the header only when no value is set under that name.
     */
    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}
