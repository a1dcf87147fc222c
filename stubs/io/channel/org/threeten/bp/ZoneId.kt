// Stand-in for the threetenbp ZoneId that the Channel chat SDK shades as io.channel.org.threeten.bp: java.time's.
package io.channel.org.threeten.bp

typealias ZoneId = java.time.ZoneId
