/*
 * Orders values of several unrelated types through one comparator, with the branch picked by
 * sortKind. Each branch casts both arguments to its own type, so a value of the wrong type throws
 * ClassCastException. A branch either compares one key, combines two keys, or hands the pair to a
 * comparison routine of a library type. Two of those routines are private static methods reached
 * through reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sort

import androidx.compose.foundation.lazy.LazyListMeasuredItem
import androidx.compose.ui.node.LayoutNode
import bo.app.e6
import bo.app.x2_2
import com.braze.models.cards.Card
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.contentcards.handlers.DefaultContentCardsUpdateHandler
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File

/**
 * Any sortKind outside 0 to 9 uses the LazyListMeasuredItem index order in the else branch.
 */
class MultiSortComparator(val sortKind: Int) : Comparator<Any?> {
    override fun compare(obj1: Any?, obj2: Any?): Int {
        return when (sortKind) {
            0 -> {
                val `this`: LayoutNode = obj1 as LayoutNode
                val `that`: LayoutNode = obj2 as LayoutNode
                // A lower zIndex sorts first.
                val thisValue: Float = `this`.layoutDelegate.measurePassDelegate.zIndex
                val thatValue: Float = `that`.layoutDelegate.measurePassDelegate.zIndex
                // equal float keys fall back to the integer ordering
                if (thisValue == thatValue) {
                    `this`.placeOrder.compareTo(`that`.placeOrder)
                } else {
                    thisValue.compareTo(thatValue)
                }
            }
            1 -> {
                e6.b(obj1 as x2_2, obj2 as x2_2)
            }
            2 -> {
                // Pairs are ordered by second minus first, smallest first. For (1,4) against
                // (2,3), the result is 3 minus 1, which is 2, so (2,3) sorts first.
                val a: Int = ((obj1 as Pair<*, *>).second as Number).toInt()
                val b: Int = ((obj1 as Pair<*, *>).first as Number).toInt()
                a - b - (((obj2 as Pair<*, *>).second as Number).toInt() - ((obj2 as Pair<*, *>).first as Number).toInt())
            }
            // The arguments are swapped, so the most recently modified file sorts first.
            3 -> {
                (obj2 as File).lastModified().compareTo((obj1 as File).lastModified())
            }
            4 -> {
                (obj1 as CrashlyticsReport.CustomAttribute).key.compareTo((obj2 as CrashlyticsReport.CustomAttribute).key)
            }
            // Strings are ordered by the integer before the first colon. For "10:a" against "9:b",
            // 10 minus 9 gives 1, so "9:b" sorts first. A non-numeric prefix throws
            // NumberFormatException.
            5 -> {
                ((obj1 as String).split(":").toTypedArray()[0] as String).toInt() - ((obj2 as String).split(":")
                    .toTypedArray()[0] as String).toInt()
            }
            // Arguments are swapped, so names sort in descending order.
            6 -> {
                (obj2 as File).name.compareTo((obj1 as File).name)
            }
            // Only the first EVENT_NAME_LENGTH characters are compared. A name shorter than that
            // makes substring throw.
            7 -> {
                (obj1 as File).name.substring(0, CrashlyticsReportPersistence.EVENT_NAME_LENGTH)
                    .compareTo((obj2 as File).name.substring(0, CrashlyticsReportPersistence.EVENT_NAME_LENGTH))
            }
            8 -> {
                // The feed's own (private) card order.
                BrazeFeedFragment::class.java.getDeclaredMethod("lambda\$sortFeedCards\$4", Card::class.java, Card::class.java)
                    .apply { isAccessible = true }.invoke(null, obj1 as Card, obj2 as Card) as Int
            }
            // As in kind 8, invoke is given a null receiver, which treats the method as static,
            // and its result is cast to Int.
            9 -> {
                // The content-card handler's own (private) card order.
                DefaultContentCardsUpdateHandler::class.java.getDeclaredMethod("handleCardUpdate\$lambda\$0", Card::class.java, Card::class.java)
                    .apply { isAccessible = true }.invoke(null, obj1 as Card, obj2 as Card) as Int
            }
            else -> {
                (obj1 as LazyListMeasuredItem).index.compareTo((obj2 as LazyListMeasuredItem).index)
            }
        }
    }
}
