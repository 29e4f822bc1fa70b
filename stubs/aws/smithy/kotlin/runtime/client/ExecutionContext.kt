// Stand-in for the runtime that the transform files import: a small working replacement written
// from its callers in this project, with only the members they use.
package aws.smithy.kotlin.runtime.client

/**
 * The context a call runs in. The serializers and deserializers take it but read nothing from it.
 */
class ExecutionContext
