// Stand-in for the threetenbp DateTimeFormatter that the Channel chat SDK shades as io.channel.org.threeten.bp: java.time's.
package io.channel.org.threeten.bp.format

typealias DateTimeFormatter = java.time.format.DateTimeFormatter
