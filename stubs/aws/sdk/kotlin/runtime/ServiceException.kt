// Stand-in for the runtime that the transform files import: a small working replacement written
// from its callers in this project, with only the members they use.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * The base of a service's exceptions: the error code and the response of the failed call are
 * stored on it by setAseErrorMetadata.
 */
open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    var errorCode: String? = null
    var response: HttpResponse? = null
}
