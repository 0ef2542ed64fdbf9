/*
 * Holds a public static, non-final tag with the same text as LookupTagsA's tag.
 */
package app.dialogs;

public abstract class LookupTagsB
{
	public static String tag = "em.m1";
}
