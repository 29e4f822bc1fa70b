/*
 * Builds an InternalServerException from an HTTP error response by reading the whole body and
 * handing it to the JSON reader for that error.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.InternalServerException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class InternalServerExceptionDeserializer : HttpDeserialize<InternalServerException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InternalServerException {
        val builder = InternalServerException.Builder()
        val payload = response.body.readAll()
        // With no body, the exception is still built, just without any fields read from a payload.
        if (payload != null) {
            deserializeInternalServerExceptionError(builder, payload)
        }
        return builder.build()
    }
}
