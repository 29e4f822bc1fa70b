/*
 * Holds both halves of reading a list-report-definitions response. The error path reads the body
 * once and parses the restJson1 code and message from headers and body. It then picks a typed
 * exception deserializer by that code, attaches code and response, and throws. The body path walks
 * the top-level object and keeps only the reportDefinitions array.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.applicationcostprofiler.model.ApplicationCostProfilerException
import aws.sdk.kotlin.services.applicationcostprofiler.model.ListReportDefinitionsResponse
import aws.sdk.kotlin.services.applicationcostprofiler.model.ReportDefinition
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Declared to return Nothing, so every path ends in a throw, including a body that cannot be
 * parsed.
 */
internal suspend fun throwListReportDefinitionsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has been consumed into payload, so the typed deserializers, which call readAll
    // themselves, get a response whose body is payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a restJson1 error, such as an HTML gateway page, gets this fixed
        // message and null details. errorCode is then null while the response and its status are
        // kept, as ErrorsTest checks.
        throw ApplicationCostProfilerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Any code outside these four, such as ConflictException, falls to the base exception,
    // carrying the message from the parsed details.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ApplicationCostProfilerException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListReportDefinitionsOperationBody(builder: ListReportDefinitionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val REPORTDEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("reportDefinitions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPORTDEFINITIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each item of the array is one report definition object, read in place.
                REPORTDEFINITIONS_DESCRIPTOR.index -> builder.reportDefinitions = deserializer.deserializeList(REPORTDEFINITIONS_DESCRIPTOR) {
                    // An empty array yields an empty list rather than null; the field stays null
                    // only when the key is absent.
                    val list = mutableListOf<ReportDefinition>()
                    while (hasNextElement()) {
                        list.add(deserializeReportDefinitionDocument(deserializer))
                    }
                    list
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
