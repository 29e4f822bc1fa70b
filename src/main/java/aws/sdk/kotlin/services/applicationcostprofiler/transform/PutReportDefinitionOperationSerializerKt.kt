/*
 * Encodes a PutReportDefinitionRequest as the JSON object sent in the request body. Five field
 * descriptors name the JSON keys, and the object descriptor groups them. serializeStruct writes
 * each non-null input property under its key. The resulting bytes become the HTTP body set by
 * PutReportDefinitionOperationSerializer.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.PutReportDefinitionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializePutReportDefinitionOperationBody(context: ExecutionContext, input: PutReportDefinitionRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESTINATIONS3LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("destinationS3Location"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("format"))
    val REPORTDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reportDescription"))
    val REPORTFREQUENCY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reportFrequency"))
    val REPORTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reportId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONS3LOCATION_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(REPORTDESCRIPTION_DESCRIPTOR)
        field(REPORTFREQUENCY_DESCRIPTOR)
        field(REPORTID_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // destinationS3Location is a nested structure, so it is written through
            // serializeS3LocationDocument instead of as a plain value.
            input.destinationS3Location?.let { field(DESTINATIONS3LOCATION_DESCRIPTOR, it, ::serializeS3LocationDocument) }
        // format and reportFrequency are written as their value strings. Null properties are left
        // out entirely, so a request with only reportId set yields an object with a single
        // reportId key.
        input.format?.let { field(FORMAT_DESCRIPTOR, it.value) }
        input.reportDescription?.let { field(REPORTDESCRIPTION_DESCRIPTOR, it) }
        input.reportFrequency?.let { field(REPORTFREQUENCY_DESCRIPTOR, it.value) }
        input.reportId?.let { field(REPORTID_DESCRIPTOR, it) }
    }
    
    return serializer.toByteArray()
}
