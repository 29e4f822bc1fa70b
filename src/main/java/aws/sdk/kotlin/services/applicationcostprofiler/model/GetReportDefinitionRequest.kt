/*
 * Input for reading one report definition, chosen by its id.
 */
package aws.sdk.kotlin.services.applicationcostprofiler.model

data class GetReportDefinitionRequest(val reportId: String? = null)
