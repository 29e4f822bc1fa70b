/*
 * Result of reading one report definition. Every field is nullable, so a key absent from the
 * response leaves its field null. The Builder lets a deserializer set fields one at a time before
 * build. The update time is named lastUpdated here, unlike ReportDefinition, matching the key
 * OperationsTest reads.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

import aws.smithy.kotlin.runtime.time.Instant

data class GetReportDefinitionResponse(
    val reportId: String? = null,
    val reportDescription: String? = null,
    val reportFrequency: ReportFrequency? = null,
    val format: Format? = null,
    val destinationS3Location: S3Location? = null,
    val createdAt: Instant? = null,
    val lastUpdated: Instant? = null,
) {
    class Builder {
        var reportId: String? = null
        var reportDescription: String? = null
        var reportFrequency: ReportFrequency? = null
        var format: Format? = null
        var destinationS3Location: S3Location? = null
        var createdAt: Instant? = null
        var lastUpdated: Instant? = null

        fun build(): GetReportDefinitionResponse =
            GetReportDefinitionResponse(reportId, reportDescription, reportFrequency, format, destinationS3Location, createdAt, lastUpdated)
    }
}
