/*
 * Holds a form code, a title and a url; the url may be left out.
 */
package com.zensator.core.navigation

data class Navigator(val code: String, val title: String, val url: String = "")
