/*
 * Reads a JSON report definition object into a ReportDefinition. It first builds a descriptor for
 * each field and registers them all in one object descriptor, then pulls fields one at a time from
 * the deserializer into a builder. A nested destination location is handed to
 * deserializeS3LocationDocument on the same deserializer, so that function continues from the
 * current read position. The builder is built only after the field loop finishes.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.Format
import aws.sdk.kotlin.services.applicationcostprofiler.model.ReportDefinition
import aws.sdk.kotlin.services.applicationcostprofiler.model.ReportFrequency
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeReportDefinitionDocument(deserializer: Deserializer): ReportDefinition {
    val builder = ReportDefinition.Builder()

    // Each descriptor pairs a serial kind with its JSON key. Registering them in the object
    // descriptor below gives each one the index that the when branches compare against.
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DESTINATIONS3LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destinationS3Location"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("format"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedAt"))
    val REPORTDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reportDescription"))
    val REPORTFREQUENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reportFrequency"))
    val REPORTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reportId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(DESTINATIONS3LOCATION_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(REPORTDESCRIPTION_DESCRIPTOR)
        field(REPORTFREQUENCY_DESCRIPTOR)
        field(REPORTID_DESCRIPTOR)
    }

    // findNextFieldIndex returns the index of the next known key, or null once the object has no
    // keys left. For keys outside the descriptor it returns some other value, and skipValue
    // discards those. Keys absent from the payload leave their builder property unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is read as text and converted through Instant.fromEpochSeconds.
                // lastUpdatedAt takes the same path.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = Instant.fromEpochSeconds(deserializeString())
                DESTINATIONS3LOCATION_DESCRIPTOR.index -> builder.destinationS3Location = deserializeS3LocationDocument(deserializer)
                FORMAT_DESCRIPTOR.index -> builder.format = Format.fromValue(deserializeString())
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = Instant.fromEpochSeconds(deserializeString())
                REPORTDESCRIPTION_DESCRIPTOR.index -> builder.reportDescription = deserializeString()
                REPORTFREQUENCY_DESCRIPTOR.index -> builder.reportFrequency = ReportFrequency.fromValue(deserializeString())
                REPORTID_DESCRIPTOR.index -> builder.reportId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
