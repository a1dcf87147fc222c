package kr.co.valratec.databinding;

/**
 * Has no fields or methods, so it carries no views or bound values.
 */
public final class ItemTireSizeBinding {}
