/*
 * Input for an import: the location of the usage file.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

data class ImportApplicationUsageRequest(val sourceS3Location: SourceS3Location? = null)
