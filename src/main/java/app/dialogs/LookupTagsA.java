/*
 * Holds a public static tag string that is not final, so any code can reassign it.
 */
package app.dialogs;

public abstract class LookupTagsA
{
	public static String tag = "em.m1";
}
