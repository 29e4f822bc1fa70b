/*
 * Checks that failed responses from four operations become the right exception type with message,
 * error code and response attached. It also covers an unknown code and a body that is not JSON.
 * context and response come from OperationsTest.kt in the same package.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.AccessDeniedException
import aws.sdk.kotlin.services.applicationcostprofiler.model.ApplicationCostProfilerException
import aws.sdk.kotlin.services.applicationcostprofiler.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.applicationcostprofiler.model.ThrottlingException
import aws.sdk.kotlin.services.applicationcostprofiler.model.ValidationException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ErrorsTest {
    /**
     * deserialize suspends, so it runs inside runBlocking; assertThrows returns the thrown
     * exception for the checks below.
     */
    private fun failure(deserializer: HttpDeserialize<*>, response: HttpResponse) =
        assertThrows<ApplicationCostProfilerException> { runBlocking { deserializer.deserialize(context, response) } }

    @Test
    fun failedCallsThrowTheTypedException() {
        // The header value carries text after a colon, yet the expected errorCode is just
        // ValidationException.
        val header = Headers().apply { this["x-amzn-errortype"] = "ValidationException:http://internal/" }
        // Each case takes its code from a different place: this header, a code key, or a __type
        // key with a namespace before the #.
        val cases = listOf(
            Triple(GetReportDefinitionOperationDeserializer(), response(400, """{"message":"bad id"}""", header), ValidationException::class.java),
            Triple(ImportApplicationUsageOperationDeserializer(), response(403, """{"code":"AccessDeniedException","message":"bad id"}"""), AccessDeniedException::class.java),
            Triple(ListReportDefinitionsOperationDeserializer(), response(429, """{"__type":"com.example#ThrottlingException","message":"bad id"}"""), ThrottlingException::class.java),
            Triple(PutReportDefinitionOperationDeserializer(), response(402, """{"code":"ServiceQuotaExceededException","message":"bad id"}"""), ServiceQuotaExceededException::class.java),
        )
        for ((deserializer, response, type) in cases) {
            val ex = failure(deserializer, response)
            assertEquals(type, ex.javaClass)
            assertEquals("bad id", ex.message)
            assertEquals(type.simpleName, ex.errorCode)
            assertEquals(response.status, ex.response?.status)
        }
    }

    @Test
    fun unknownCodesAndUnreadableBodies() {
        // There is no lower-case message key here; the test expects the capitalized Message key to
        // supply the text.
        val unknown = failure(GetReportDefinitionOperationDeserializer(), response(409, """{"code":"ConflictException","Message":"busy"}"""))
        assertEquals(ApplicationCostProfilerException::class.java, unknown.javaClass)
        assertEquals("busy", unknown.message)
        assertEquals("ConflictException", unknown.errorCode)

        // Not JSON, so error parsing fails: the fixed message, a null errorCode and status 502 are
        // expected.
        val unreadable = failure(ImportApplicationUsageOperationDeserializer(), response(502, "<html>Bad Gateway</html>"))
        assertEquals("Failed to parse response as 'restJson1' error", unreadable.message)
        assertNull(unreadable.errorCode)
        assertEquals(502, unreadable.response?.status?.value)
    }
}
