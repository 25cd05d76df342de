/*
 * Interface whose only member is the CallableKind enum, which has four kinds.
 */
package model

interface CallableMemberDescriptor {
    enum class CallableKind {
        DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED
    }
}
