package body;

/**
 * The media type of a body, kept by SourceBody as its upstream type.
 */
public final class ContentType {
}
