/*
 * Turns a put-report-definition response into a PutReportDefinitionResponse, handing any status
 * outside 2xx to throwPutReportDefinitionError, which ErrorsTest expects to throw.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.PutReportDefinitionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class PutReportDefinitionOperationDeserializer : HttpDeserialize<PutReportDefinitionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutReportDefinitionResponse {
        if (!response.status.isSuccess()) {
            throwPutReportDefinitionError(context, response)
        }

        val builder = PutReportDefinitionResponse.Builder()
        // A null body gives a response whose reportId is null instead of failing.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializePutReportDefinitionOperationBody(builder, payload)
        }

        return builder.build()
    }
}
