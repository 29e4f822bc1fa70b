package aws.sdk.kotlin.services.applicationcostprofiler.model

/**
 * Where the reports of a definition are written.
 */
data class S3Location(val bucket: String? = null, val prefix: String? = null) {
    /**
     * Null fields are omitted when this location is written into a request body.
     */
    class Builder {
        var bucket: String? = null
        var prefix: String? = null

        fun build(): S3Location = S3Location(bucket, prefix)
    }
}
