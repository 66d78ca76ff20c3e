package eventfilter

/**
 * What the event filter sheet applies: the chosen benefit codes and brand numbers, each joined
 * with "," ("A1,C3"); "" when none is chosen.
 */
data class SelectedFilter(@JvmField val benefitCodes: String, @JvmField val brandNos: String)
