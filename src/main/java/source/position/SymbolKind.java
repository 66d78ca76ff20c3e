/*
 * The symbol kinds a Reporter report can refer to.
 */
package source.position;

public enum SymbolKind {
    PACKAGE,
    CLASSIFIER
}
