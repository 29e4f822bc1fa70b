/*
 * Turns an ImportApplicationUsage HTTP response into the response model. A failure status goes to
 * throwImportApplicationUsageError. A success has its body read whole and parsed into a builder.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.ImportApplicationUsageResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ImportApplicationUsageOperationDeserializer : HttpDeserialize<ImportApplicationUsageResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ImportApplicationUsageResponse {
        // throwImportApplicationUsageError returns Nothing, so a non-success status always ends
        // here with an exception and the builder is never created.
        if (!response.status.isSuccess()) throwImportApplicationUsageError(context, response)

        val builder = ImportApplicationUsageResponse.Builder()
        val payload = response.body.readAll()
        // If the body has no payload, no field is parsed and build() returns a response with its
        // fields left unset.
        if (payload != null) {
            deserializeImportApplicationUsageOperationBody(builder, payload)
        }

        return builder.build()
    }
}
