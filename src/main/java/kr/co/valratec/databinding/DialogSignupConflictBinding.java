/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package kr.co.valratec.databinding;

public final class DialogSignupConflictBinding {
}
