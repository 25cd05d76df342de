package request

/**
 * Marks the domain input of a request (for example a sign-up payload).
 */
interface RequestPayload
