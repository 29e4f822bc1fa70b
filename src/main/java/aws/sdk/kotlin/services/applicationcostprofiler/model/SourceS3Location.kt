package aws.sdk.kotlin.services.applicationcostprofiler.model

/**
 * The usage file to import.
 */
data class SourceS3Location(val bucket: String? = null, val key: String? = null)
