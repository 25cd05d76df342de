/*
 * Lists four modalities and maps three flags to one of them, where sealed wins over abstract,
 * abstract over open, and the fallback is FINAL.
 */
package model

enum class Modality {
    FINAL, SEALED, OPEN, ABSTRACT
    ;

    companion object Factory {
        fun create(
            sealed: Boolean,
            abstract: Boolean,
            open: Boolean
        ): Modality = if (sealed) SEALED else if (abstract) ABSTRACT else if (open) OPEN else FINAL
    }

}
