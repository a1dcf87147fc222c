package kr.co.valratec.databinding;

/**
 * Declares no views and binds nothing. It only provides the type.
 */
public final class ItemTechshopUsageHistoryOrderProductBinding {
}
