/*
 * Result of an import, holding the import id, set through its Builder.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

data class ImportApplicationUsageResponse(val importId: String? = null) {
    class Builder {
        var importId: String? = null

        fun build(): ImportApplicationUsageResponse = ImportApplicationUsageResponse(importId)
    }
}
