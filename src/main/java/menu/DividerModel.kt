package menu

/** Size, margins (px) and colour ("#rrggbb"; empty for none) of a left-menu divider row. */
data class DividerModel(val height: Int, val marginStart: Int, val marginEnd: Int, val color: String)
