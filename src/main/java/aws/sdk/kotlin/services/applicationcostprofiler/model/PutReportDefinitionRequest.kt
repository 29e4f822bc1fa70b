/*
 * Input for creating a report definition; null fields are left out of the JSON body.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

data class PutReportDefinitionRequest(
    val reportId: String? = null,
    val reportDescription: String? = null,
    val reportFrequency: ReportFrequency? = null,
    val format: Format? = null,
    val destinationS3Location: S3Location? = null,
)
