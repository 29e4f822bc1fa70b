/*
 * Builds a ValidationException from an error response. deserialize reads the entire body, and when
 * there is one, the Builder extension reads the JSON object's message into the Builder. build then
 * creates the exception. A missing body or message leaves the message null.
 * throwListReportDefinitionsError uses this for the ValidationException code and sets error code
 * and response afterwards.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.transform

import aws.sdk.kotlin.services.applicationcostprofiler.model.ValidationException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ValidationExceptionDeserializer : HttpDeserialize<ValidationException> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ValidationException {
        val builder = ValidationException.Builder()

        response.body.readAll()?.let {
            builder.deserializeValidationExceptionError(it)
        }

        return builder.build()
    }
}

/**
 * Reads the error's message into the builder; keys other than message are skipped.
 */
internal fun ValidationException.Builder.deserializeValidationExceptionError(payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Rebuilt per call; findNextFieldIndex returns this descriptor's index when the message key is
    // the next one.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Null here marks the end of the object and ends the loop.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
