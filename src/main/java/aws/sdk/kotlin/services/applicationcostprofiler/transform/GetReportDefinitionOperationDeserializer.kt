/*
 * Turns the HTTP response of the get-report-definition call into a GetReportDefinitionResponse. A
 * non-success status goes to the error path, which always throws. A success body is read in full
 * and its JSON fields are copied onto a builder.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.GetReportDefinitionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class GetReportDefinitionOperationDeserializer : HttpDeserialize<GetReportDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetReportDefinitionResponse {
        // throwGetReportDefinitionError returns Nothing, so control never falls through to
        // building a response for a failed status.
        if (!response.status.isSuccess()) {
            throwGetReportDefinitionError(context, response)
        }

        val builder = GetReportDefinitionResponse.Builder()
        val payload = response.body.readAll()
        // When there is no body, parsing is skipped and the response is built with every field
        // left at its builder default.
        if (payload != null) {
            deserializeGetReportDefinitionOperationBody(builder, payload)
        }

        return builder.build()
    }
}
