package chat.symbols;

/**
 * Where a SourceElement stands; no caller reads its parts.
 */
public interface SourcePosition {
}
