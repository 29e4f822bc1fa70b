// Stand-in for the runtime that the transform files import: a small working replacement written
// from its callers in this project, with only the members they use.
package aws.smithy.kotlin.runtime.http

/**
 * The body of a request or a response.
 */
abstract class HttpBody {
    open val bytes: ByteArray? get() = null

    object Empty : HttpBody()
}

/**
 * The body's bytes, or null when it holds none.
 */
fun HttpBody.readAll(): ByteArray? = bytes
