// Stand-in for the threetenbp LocalDate that the Channel chat SDK shades as io.channel.org.threeten.bp: java.time's.
package io.channel.org.threeten.bp

typealias LocalDate = java.time.LocalDate
