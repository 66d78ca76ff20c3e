package com.si.simembers.model.home

/** How a Vtv video row shows: a still image, the playing video, or the "more" tile. */
enum class VtvViewType { IMAGE, PLAY, MORE }
