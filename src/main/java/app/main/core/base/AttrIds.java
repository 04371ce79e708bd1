/*
 * Holds seven consecutive fixed int values in a public static array that any caller can read and
 * change.
 */
package app.main.core.base;

public final class AttrIds {

    public static final int[] attrIds= {
            2130969866,
            2130969867,
            2130969868,
            2130969869,
            2130969870,
            2130969871,
            2130969872
    };
}
