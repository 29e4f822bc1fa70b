/*
 * Turns the HTTP response for listing report definitions into a ListReportDefinitionsResponse.
 * Non-success statuses go to throwListReportDefinitionsError, and success bodies go to
 * deserializeListReportDefinitionsOperationBody, which fills a builder.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.ListReportDefinitionsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ListReportDefinitionsOperationDeserializer : HttpDeserialize<ListReportDefinitionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListReportDefinitionsResponse {
        // The status check comes before any body read, so an error body reaches the error path
        // instead of being parsed as a list response.
        if (!response.status.isSuccess()) {
            throwListReportDefinitionsError(context, response)
        }
        val builder = ListReportDefinitionsResponse.Builder()
        val payload = response.body.readAll()
        // A null body yields a response built from an empty builder.
        if (payload != null) {
            deserializeListReportDefinitionsOperationBody(builder, payload)
        }
        return builder.build()
    }
}
