/*
 * The three variance kinds that TypeParameter.getVariance returns.
 */
package app.typeinfo;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    private Variance() {
    }
}
