// Stand-in for the runtime that the transform files import: a small working replacement written
// from its callers in this project, with only the members they use.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * The error code and message that a failed call's response carries.
 */
data class ErrorDetails(val code: String?, val message: String?)

/**
 * A response with the same status and headers whose body gives back the payload.
 */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

/**
 * Stores the response, and the error code when details are given, on the exception.
 */
fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.response = response
    // In this stub the error message is dropped; the SDK's function stores it too.
    if (errorDetails != null) exception.errorCode = errorDetails.code
}
