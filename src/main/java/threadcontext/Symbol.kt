package threadcontext

/**
 * A unique marker value, compared by identity; toString shows its name.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
