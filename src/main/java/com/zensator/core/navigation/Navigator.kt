package com.zensator.core.navigation

/** Where to go: a screen code, its title and the url its content comes from. */
data class Navigator(val code: String, val title: String, val url: String = "")
