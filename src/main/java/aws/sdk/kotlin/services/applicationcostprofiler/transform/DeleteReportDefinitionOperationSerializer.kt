/*
 * Builds the HTTP request for deleting a report definition from a DeleteReportDefinitionRequest.
 * It sets only the DELETE method and a path that names the report, with no body or headers.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.DeleteReportDefinitionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

public class DeleteReportDefinitionOperationSerializer : HttpSerialize<DeleteReportDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteReportDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The report id is label-encoded before joining, so it is escaped as a single path
            // segment. For example, id abc gives the path /reportDefinition/abc.
            path = listOf("reportDefinition", "${input.reportId}".encodeLabel()).joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
