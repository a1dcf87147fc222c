package kr.co.valratec.databinding;

/**
 * Has no members, so there is nothing here to bind or inflate.
 */
public final class ItemMycarModelHeaderBinding {
}
