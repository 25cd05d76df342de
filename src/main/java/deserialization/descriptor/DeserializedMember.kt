/*
 * Members carry their function proto together with its name resolver and type table, and the
 * context may be null.
 */
package deserialization.descriptor

import proto.FunctionProto
import versions.NameResolver
import versions.TypeTable

interface DeserializedMember {
    val proto: FunctionProto
    val nameResolver: NameResolver
    val typeTable: TypeTable
    val context: DeserializationContext?
}
