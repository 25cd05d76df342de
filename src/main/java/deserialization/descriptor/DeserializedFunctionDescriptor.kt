/*
 * Describes a function read from a serialized FunctionProto. Alongside the base descriptor state
 * it keeps the proto, name resolver, type table, version-requirement table and deserialization
 * context. When the base class asks for a substituted copy, it builds a new instance that shares
 * those same deserialization objects. It then initializes that copy with this descriptor's value
 * parameters. A null source falls back to SourceElement.NO_SOURCE.
 */
package deserialization.descriptor

import functions.FunctionDescriptor
import functions.FunctionDescriptorBase
import annotations.Annotations
import names.Key
import model.CallableMemberDescriptor
import model.CallableOriginal
import model.DeclarationContainer
import model.DescriptorOriginal
import model.SourceElement
import proto.FunctionProto
import versions.NameResolver
import versions.TypeTable
import versions.VersionRequirements

internal class DeserializedFunctionDescriptor(
        containingDeclaration: DeclarationContainer,
        original: CallableOriginal?,
        annotations: Annotations,
        name: Key,
        kind: CallableMemberDescriptor.CallableKind,
        proto: FunctionProto,
        nameResolver: NameResolver,
        typeTable: TypeTable,
        versionRequirementTable: VersionRequirements,
        context: DeserializationContext?,
        source: SourceElement? = null
) : FunctionDescriptorBase(
        /*containingDeclaration = */
        containingDeclaration,
        /*original = */
        original,
        /*annotations = */
        annotations,
        /*name = */
        name,
        /*kind = */
        kind,
        /*source = */
        source ?: SourceElement.NO_SOURCE
), DeserializedMember {
    override val proto: FunctionProto
    override val nameResolver: NameResolver
    override val typeTable: TypeTable
    val versionRequirementTable: VersionRequirements
    override val context: DeserializationContext?

    protected override fun createSubstitutedCopy(
            newOwner: DeclarationContainer,
            original: DescriptorOriginal?,
            kind: CallableMemberDescriptor.CallableKind,
            newName: Key?,
            annotations: Annotations,
            source: SourceElement
    ): FunctionDescriptor {
        // Only the owner, original, annotations, kind, source and possibly the name differ from
        // this instance. A null newName keeps the current name, and the original is cast to
        // CallableOriginal, so a non-null original of another type throws ClassCastException.
        val result = DeserializedFunctionDescriptor(
                /*containingDeclaration = */
                newOwner,
                /*original = */
                original as CallableOriginal?,
                /*annotations = */
                annotations,
                /*name = */
                newName ?: name,
                /*kind = */
                kind,
                proto,
                nameResolver,
                typeTable,
                versionRequirementTable,
                context,
                source
        )
        // The constructor receives no parameter list, so this descriptor's value parameters are
        // handed to the copy here before it is returned.
        result.initialize(valueParameters)
        return result
    }

    /**
     * Assigns the constructor arguments to the overriding properties declared above without
     * initializers.
     */
    init {
        this.proto = proto
        this.nameResolver = nameResolver
        this.typeTable = typeTable
        this.versionRequirementTable = versionRequirementTable
        this.context = context
    }
}
