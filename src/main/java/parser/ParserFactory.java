package parser;

/**
 * Makes the parsers of API responses. (Only the type is named by the HTTP clients; the account
 * store's parser factory gives its members.)
 */
public interface ParserFactory {
}
