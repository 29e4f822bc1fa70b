// Stand-in for the runtime that the transform files import: a small working replacement written
// from its callers in this project, with only the members they use.
package aws.smithy.kotlin.runtime.serde.json

/**
 * The key a member has in a JSON object.
 */
class JsonSerialName(val name: String)
