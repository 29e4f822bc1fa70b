/*
 * Turns an ImportApplicationUsageRequest into the JSON bytes of the HTTP request body. A field
 * descriptor names the one JSON key, an object descriptor groups it, and a fresh JsonSerializer
 * writes the struct and returns its bytes.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.ImportApplicationUsageRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeImportApplicationUsageOperationBody(context: ExecutionContext, input: ImportApplicationUsageRequest): ByteArray {
    val serializer = JsonSerializer()
    val SOURCES3LOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("sourceS3Location"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SOURCES3LOCATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null sourceS3Location is left out of the object entirely. A set value is written as a
        // nested object by serializeSourceS3LocationDocument.
        input.sourceS3Location?.let {field(SOURCES3LOCATION_DESCRIPTOR, it, ::serializeSourceS3LocationDocument)}
    }
    return serializer.toByteArray()
}
