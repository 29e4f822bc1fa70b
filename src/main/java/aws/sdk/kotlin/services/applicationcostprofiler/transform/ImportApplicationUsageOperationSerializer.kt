/*
 * Builds the HTTP request for ImportApplicationUsage. It is a POST to a fixed path, and its body
 * is the JSON bytes that serializeImportApplicationUsageOperationBody produces from the input.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.ImportApplicationUsageRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class ImportApplicationUsageOperationSerializer : HttpSerialize<ImportApplicationUsageRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ImportApplicationUsageRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/importApplicationUsage"
        }
        val payload = serializeImportApplicationUsageOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing adds Content-Type only when the header is absent, so a value set earlier is
        // kept. The check skips the header when the body is empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
