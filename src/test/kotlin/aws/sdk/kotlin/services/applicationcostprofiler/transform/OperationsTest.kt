/*
 * Checks each operation in both directions. Serializers are checked for method, path, headers and
 * exact JSON body; deserializers for the model objects built from canned JSON responses. The
 * top-level context, response and bodyText are internal, so ErrorsTest in the same package reuses
 * them. Every test body runs inside runBlocking because the serialize and deserialize calls
 * suspend.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.DeleteReportDefinitionRequest
import aws.sdk.kotlin.services.applicationcostprofiler.model.Format
import aws.sdk.kotlin.services.applicationcostprofiler.model.GetReportDefinitionRequest
import aws.sdk.kotlin.services.applicationcostprofiler.model.GetReportDefinitionResponse
import aws.sdk.kotlin.services.applicationcostprofiler.model.ImportApplicationUsageRequest
import aws.sdk.kotlin.services.applicationcostprofiler.model.PutReportDefinitionRequest
import aws.sdk.kotlin.services.applicationcostprofiler.model.ReportDefinition
import aws.sdk.kotlin.services.applicationcostprofiler.model.ReportFrequency
import aws.sdk.kotlin.services.applicationcostprofiler.model.S3Location
import aws.sdk.kotlin.services.applicationcostprofiler.model.SourceS3Location
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/**
 * Shared by both test classes and passed as the first argument to every serializer and
 * deserializer.
 */
internal val context = ExecutionContext()

internal fun response(status: Int, body: String, headers: Headers = Headers()) =
    HttpResponse(HttpStatusCode(status), headers, ByteArrayContent(body.toByteArray()))

/**
 * Reads the whole request body as text, or null when readAll finds no content.
 */
internal fun HttpRequestBuilder.bodyText() = body.readAll()?.decodeToString()

class OperationsTest {
    // Expected destination both for the put input and for the parsed definitions.
    private val location = S3Location(bucket = "reports", prefix = "daily/")

    // One list item with every field set; createdAt is a bare number, while lastUpdatedAt is a
    // quoted string with a fractional part.
    private val definitionJson =
        """{"reportId":"r1","reportDescription":"Daily costs","reportFrequency":"DAILY","format":"PARQUET",""" +
            """"destinationS3Location":{"bucket":"reports","prefix":"daily/"},"createdAt":1600000000,"lastUpdatedAt":"1600000000.5"}"""

    @Test
    fun putReportDefinition() = runBlocking {
        val input = PutReportDefinitionRequest("r1", "Daily costs", ReportFrequency.Daily, Format.Csv, location)
        val request = PutReportDefinitionOperationSerializer().serialize(context, input)
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/reportDefinition", request.url.path)
        assertEquals("application/json", request.headers["content-type"])
        // Keys are expected in alphabetical order, not in the order of the constructor arguments.
        assertEquals(
            """{"destinationS3Location":{"bucket":"reports","prefix":"daily/"},"format":"CSV",""" +
                """"reportDescription":"Daily costs","reportFrequency":"DAILY","reportId":"r1"}""",
            request.bodyText(),
        )

        // A body holding only reportId yields a response with just that field.
        val result = PutReportDefinitionOperationDeserializer().deserialize(context, response(200, """{"reportId":"r1"}"""))
        assertEquals("r1", result.reportId)
    }

    @Test
    fun getReportDefinition() = runBlocking {
        val request = GetReportDefinitionOperationSerializer().serialize(context, GetReportDefinitionRequest("team/a b"))
        assertEquals(HttpMethod.GET, request.method)
        // The slash and the space are percent-encoded, so the id stays one path segment: team/a b
        // becomes team%2Fa%20b.
        assertEquals("/reportDefinition/team%2Fa%20b", request.url.path)

        // Keys arrive in a different order and include unknown ones: a nested extra object, and
        // other inside the location. All of them must be skipped.
        val body = """{"createdAt":1600000000,"extra":{"nested":[1,{"a":"b"}]},"destinationS3Location":{"bucket":"reports",""" +
            """"prefix":"daily/","other":true},"format":"CSV","lastUpdated":"1600000000.5","reportDescription":"Daily costs",""" +
            """"reportFrequency":"MONTHLY","reportId":"r1"}"""
        val result = GetReportDefinitionOperationDeserializer().deserialize(context, response(200, body))
        // Both timestamps are expected as Instants from epoch-second strings, the second with half
        // a second.
        val expected = GetReportDefinitionResponse(
            "r1", "Daily costs", ReportFrequency.Monthly, Format.Csv, location,
            Instant.fromEpochSeconds("1600000000"), Instant.fromEpochSeconds("1600000000.5"),
        )
        assertEquals(expected, result)
        // Checks that the half second survives into the ISO-8601 text.
        assertEquals("2020-09-13T12:26:40.500Z", result.lastUpdated.toString())
    }

    @Test
    fun deleteReportDefinition() = runBlocking {
        val request = DeleteReportDefinitionOperationSerializer().serialize(context, DeleteReportDefinitionRequest("r 1"))
        assertEquals(HttpMethod.DELETE, request.method)
        assertEquals("/reportDefinition/r%201", request.url.path)
        // Delete sends no body at all, not an empty JSON object.
        assertEquals(HttpBody.Empty, request.body)
    }

    @Test
    fun importApplicationUsage() = runBlocking {
        val input = ImportApplicationUsageRequest(SourceS3Location(bucket = "usage", key = "2026/12.csv"))
        val request = ImportApplicationUsageOperationSerializer().serialize(context, input)
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/importApplicationUsage", request.url.path)
        assertEquals("""{"sourceS3Location":{"bucket":"usage","key":"2026/12.csv"}}""", request.bodyText())

        // The import result carries only the id read from importId.
        val result = ImportApplicationUsageOperationDeserializer().deserialize(context, response(200, """{"importId":"i-9"}"""))
        assertEquals("i-9", result.importId)
    }

    @Test
    fun listReportDefinitions() = runBlocking {
        // nextToken has no field in ListReportDefinitionsResponse and is skipped; JSONL is not a
        // known Format value.
        val body = """{"reportDefinitions":[$definitionJson,{"reportId":"r2","format":"JSONL"}],"nextToken":"t"}"""
        val result = ListReportDefinitionsOperationDeserializer().deserialize(context, response(200, body))
        val first = ReportDefinition(
            "r1", "Daily costs", ReportFrequency.Daily, Format.Parquet, location,
            Instant.fromEpochSeconds("1600000000"), Instant.fromEpochSeconds("1600000000.5"),
        )
        // The second item keeps only reportId and Format.Unknown("JSONL"), and all its other
        // fields stay null.
        assertEquals(listOf(first, ReportDefinition(reportId = "r2", format = Format.Unknown("JSONL"))), result.reportDefinitions)
    }

    @Test
    fun nullFieldsAreLeftOutOfRequestBodies() = runBlocking {
        // Null fields, including prefix inside the location, are absent from the body rather than
        // written as null.
        val put = PutReportDefinitionOperationSerializer().serialize(context, PutReportDefinitionRequest(reportId = "r1", destinationS3Location = S3Location(bucket = "b")))
        assertEquals("""{"destinationS3Location":{"bucket":"b"},"reportId":"r1"}""", put.bodyText())
        // With only key set, the nested object holds just that property.
        val import = ImportApplicationUsageOperationSerializer().serialize(context, ImportApplicationUsageRequest(SourceS3Location(key = "k")))
        assertEquals("""{"sourceS3Location":{"key":"k"}}""", import.bodyText())
    }
}
