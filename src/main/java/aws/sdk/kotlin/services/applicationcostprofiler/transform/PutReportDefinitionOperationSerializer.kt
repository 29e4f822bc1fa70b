/*
 * Builds the HTTP request for PutReportDefinition: a POST to the fixed path /reportDefinition
 * whose body is the JSON from serializePutReportDefinitionOperationBody.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.PutReportDefinitionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class PutReportDefinitionOperationSerializer : HttpSerialize<PutReportDefinitionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutReportDefinitionRequest): HttpRequestBuilder {
        // A fresh builder is made on each call, so no request state is shared between calls.
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/reportDefinition"
        }
        val payload = serializePutReportDefinitionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already on the builder and otherwise adds
        // application/json.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
