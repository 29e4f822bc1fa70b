/*
 * Builds the HTTP request that fetches one report definition. It is a GET with no body, and the
 * request's report id is URL-encoded into the path as a label.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.GetReportDefinitionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel

class GetReportDefinitionOperationSerializer : HttpSerialize<GetReportDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetReportDefinitionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel percent-encodes the id, so the id stays inside a single path segment
            // after the fixed "/reportDefinition/" prefix.
            path = "/reportDefinition/${input.reportId.toString().encodeLabel()}"
        }
        return builder
    }
}
