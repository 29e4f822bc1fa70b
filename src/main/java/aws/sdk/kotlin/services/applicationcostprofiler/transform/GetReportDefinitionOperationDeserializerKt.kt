/*
 * Holds the two helpers the get-report-definition deserializer calls. The error helper reads the
 * body once, finds the error code in it and throws a matching typed exception. The body helper
 * walks the JSON object field by field and writes each known field onto the response builder.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.applicationcostprofiler.model.ApplicationCostProfilerException
import aws.sdk.kotlin.services.applicationcostprofiler.model.Format
import aws.sdk.kotlin.services.applicationcostprofiler.model.GetReportDefinitionResponse
import aws.sdk.kotlin.services.applicationcostprofiler.model.ReportFrequency
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal suspend fun throwGetReportDefinitionError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    // The body is read once and attached to a wrapped response. The specific exception
    // deserializers and the metadata step then work from these same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw ApplicationCostProfilerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // The error code picks the exception type. For example, code ValidationException gets the
    // validation deserializer, while an unlisted code falls back to a generic exception carrying
    // only the message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ApplicationCostProfilerException(errorDetails.message)
    }
    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Field descriptors map each JSON key to a serial kind. The object descriptor registers them, and
 * this gives each one the index that findNextFieldIndex returns.
 */
internal fun deserializeGetReportDefinitionOperationBody(builder: GetReportDefinitionResponse.Builder, payload: ByteArray) {
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DESTINATIONS3LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destinationS3Location"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("format"))
    val LASTUPDATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdated"))
    val REPORTDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reportDescription"))
    val REPORTFREQUENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reportFrequency"))
    val REPORTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reportId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(DESTINATIONS3LOCATION_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(LASTUPDATED_DESCRIPTOR)
        field(REPORTDESCRIPTION_DESCRIPTOR)
        field(REPORTFREQUENCY_DESCRIPTOR)
        field(REPORTID_DESCRIPTOR)
    }
    val deserializer = JsonDeserializer(payload)
    // The loop pulls one field at a time until findNextFieldIndex signals the end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Timestamps are read as text and parsed as epoch seconds into an Instant.
                // lastUpdated is handled the same way.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                // The nested S3 location object is parsed by its own document deserializer, which
                // shares this deserializer so that reading continues at the right position.
                DESTINATIONS3LOCATION_DESCRIPTOR.index -> builder.destinationS3Location = deserializeS3LocationDocument(deserializer)
                // Format and reportFrequency strings are mapped to their enum types through
                // fromValue.
                FORMAT_DESCRIPTOR.index -> builder.format = Format.fromValue(deserializeString())
                LASTUPDATED_DESCRIPTOR.index -> builder.lastUpdated = Instant.fromEpochSeconds(deserializeString())
                REPORTDESCRIPTION_DESCRIPTOR.index -> builder.reportDescription = deserializeString()
                REPORTFREQUENCY_DESCRIPTOR.index -> builder.reportFrequency = ReportFrequency.fromValue(deserializeString())
                REPORTID_DESCRIPTOR.index -> builder.reportId = deserializeString()
                // A null index means no fields remain, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
