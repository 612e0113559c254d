/*
 * Fixed int identifiers. They are compile-time constants, so each reading class holds a copy of
 * the value.
 */
package app.res.ids;

public final class DrawableIds {
    public static final int drawableEntry5 = 0x7f020005;
    public static final int drawableEntry6 = 0x7f020006;
    public static final int drawableEntry17 = 0x7f020011;
    public static final int drawableEntry18 = 0x7f020012;
}
