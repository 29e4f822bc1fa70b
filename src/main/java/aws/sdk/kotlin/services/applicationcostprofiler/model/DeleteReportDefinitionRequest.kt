/*
 * Input for deleting one report definition, chosen by its id.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

data class DeleteReportDefinitionRequest(val reportId: String? = null)
