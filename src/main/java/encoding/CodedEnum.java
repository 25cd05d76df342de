/*
 * Lets code handle such enums by their integer code through a single getter.
 */
package encoding;

/**
 * An enum whose constants carry a fixed integer code.
 */
public interface CodedEnum {
    int getCode();
}
