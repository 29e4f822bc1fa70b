/*
 * Runs the service's serializers and deserializers directly, with nothing sent over a network:
 * requests are built and printed as text, and canned responses are fed to deserializers.
 * Successful responses become model objects that are printed. The error response shows a failed
 * status turning into an ApplicationCostProfilerException that carries its error code and the
 * response. One ExecutionContext is passed to every call.
 */
package example

import aws.sdk.kotlin.services.applicationcostprofiler.model.ApplicationCostProfilerException
import aws.sdk.kotlin.services.applicationcostprofiler.model.DeleteReportDefinitionRequest
import aws.sdk.kotlin.services.applicationcostprofiler.model.Format
import aws.sdk.kotlin.services.applicationcostprofiler.model.GetReportDefinitionRequest
import aws.sdk.kotlin.services.applicationcostprofiler.model.ImportApplicationUsageRequest
import aws.sdk.kotlin.services.applicationcostprofiler.model.PutReportDefinitionRequest
import aws.sdk.kotlin.services.applicationcostprofiler.model.ReportFrequency
import aws.sdk.kotlin.services.applicationcostprofiler.model.S3Location
import aws.sdk.kotlin.services.applicationcostprofiler.model.SourceS3Location
import aws.sdk.kotlin.services.applicationcostprofiler.transform.DeleteReportDefinitionOperationSerializer
import aws.sdk.kotlin.services.applicationcostprofiler.transform.GetReportDefinitionOperationDeserializer
import aws.sdk.kotlin.services.applicationcostprofiler.transform.GetReportDefinitionOperationSerializer
import aws.sdk.kotlin.services.applicationcostprofiler.transform.ImportApplicationUsageOperationSerializer
import aws.sdk.kotlin.services.applicationcostprofiler.transform.ListReportDefinitionsOperationDeserializer
import aws.sdk.kotlin.services.applicationcostprofiler.transform.PutReportDefinitionOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

// Serializes four requests and deserializes three responses, written here as the service would answer.
suspend fun main() {
    val context = ExecutionContext()
    val location = S3Location(bucket = "cost-reports", prefix = "daily/")
    val requests = listOf(
        PutReportDefinitionOperationSerializer().serialize(
            context, PutReportDefinitionRequest("daily-costs", "Daily costs", ReportFrequency.Daily, Format.Csv, location),
        ),
        GetReportDefinitionOperationSerializer().serialize(context, GetReportDefinitionRequest("daily-costs")),
        DeleteReportDefinitionOperationSerializer().serialize(context, DeleteReportDefinitionRequest("daily-costs")),
        ImportApplicationUsageOperationSerializer().serialize(
            context, ImportApplicationUsageRequest(SourceS3Location(bucket = "usage", key = "2026/12/usage.csv")),
        ),
    )
    requests.forEach(::printRequest)

    // The JSON object is left without its closing brace, so each use below appends its own last
    // fields and the brace; createdAt is a bare number of epoch seconds.
    val definition = """{"reportId":"daily-costs","reportDescription":"Daily costs","reportFrequency":"DAILY","format":"CSV",""" +
        """"destinationS3Location":{"bucket":"cost-reports","prefix":"daily/"},"createdAt":1765500000"""
    // Appending lastUpdated and the brace gives one complete report definition object.
    println(GetReportDefinitionOperationDeserializer().deserialize(context, response(200, """$definition,"lastUpdated":1765540000}""")))
    // The brace after $definition closes the definition object itself, so the array holds one item
    // with no update time.
    println(ListReportDefinitionsOperationDeserializer().deserialize(context, response(200, """{"reportDefinitions":[$definition}]}""")))

    // The body names no error code, so this header supplies it; ErrorsTest shows the same code in
    // this header producing a ValidationException.
    val headers = Headers().apply { this["X-Amzn-Errortype"] = "ValidationException" }
    try {
        GetReportDefinitionOperationDeserializer().deserialize(context, response(400, """{"message":"Report id is too long"}""", headers))
    } catch (ex: ApplicationCostProfilerException) {
        // Error code and response are attached to the exception before it is thrown, so this
        // prints the header's code and the 400 status given above.
        println("${ex::class.simpleName}: ${ex.message} (code ${ex.errorCode}, status ${ex.response?.status?.value})")
    }
}

private fun printRequest(request: HttpRequestBuilder) {
    // readAll gives null for a request with no body content, which prints as (no body).
    println("${request.method} ${request.url.path} ${request.body.readAll()?.decodeToString() ?: "(no body)"}")
}

/**
 * Wraps a status and a UTF-8 body in a response; headers default to an empty set.
 */
private fun response(status: Int, body: String, headers: Headers = Headers()) =
    HttpResponse(HttpStatusCode(status), headers, ByteArrayContent(body.toByteArray()))
