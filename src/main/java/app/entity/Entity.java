package app.entity;

/**
 * A domain value an API result is converted to (see app.launchpad.convert.ResultConverter).
 */
public interface Entity {
}
