/*
 * Constructor values are fixed, while valueParameters starts empty and is set through initialize,
 * which returns the same object for chaining. Subclasses supply createSubstitutedCopy to produce a
 * copy with a new owner, kind, name, annotations and source.
 */
package functions

import annotations.Annotations
import model.CallableMemberDescriptor
import model.CallableOriginal
import model.DeclarationContainer
import model.DescriptorOriginal
import model.SourceElement
import names.Key

abstract class FunctionDescriptorBase(
    val containingDeclaration: DeclarationContainer,
    val original: CallableOriginal?,
    val annotations: Annotations,
    val name: Key,
    val kind: CallableMemberDescriptor.CallableKind,
    val source: SourceElement
) : FunctionDescriptor {
    var valueParameters: List<*> = emptyList<Any>()
        private set

    /**
     * It can be called again, and each call replaces the list, which is stored as given rather
     * than copied.
     */
    fun initialize(valueParameters: List<*>): FunctionDescriptorBase {
        this.valueParameters = valueParameters
        return this
    }

    protected abstract fun createSubstitutedCopy(
        newOwner: DeclarationContainer,
        original: DescriptorOriginal?,
        kind: CallableMemberDescriptor.CallableKind,
        newName: Key?,
        annotations: Annotations,
        source: SourceElement
    ): FunctionDescriptor
}
