/*
 * Holds fixed integer arrays of attribute ids, each group a separate array, plus two arrays taken
 * from R.styleable; nothing here computes or changes a value at run time.
 */
package com.torlelin;

/**
 * Styleable attribute arrays reference.
 */
public final class StyleableIds {
    /**
     * Groups A and G end with the same three values, and 2130968857 also appears in group C, so
     * one id can belong to several groups.
     */
    public static final int[] attrIdsGroupA = { 2130968857, 2130968929, 2130969414 };

    public static final int[] attrIdsGroupB = { 2130968751 };

    public static final int[] attrIdsGroupC = { 2130968823, 2130968824, 2130968857, 2130968967 };

    public static final int[] attrIdsGroupD = { 2130968625, 2130968626, 2130968746, 2130968932, 2130969232, 2130969247 };

    public static final int[] attrIdsGroupE = { 2130969158 };

    public static final int[] attrIdsGroupF = { 2130968684, 2130969158 };

    public static final int[] attrIdsGroupG = { 2130968608, 2130968857, 2130968929, 2130969414 };

    public static final int[] attrIdsGroupH = { 2130969317, 2130969319 };

    public static final int[] attrIdsGroupI = { 2130968653, 2130968802, 2130968803, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969224, 2130969225, 2130969226, 2130969269, 2130969270, 2130969363, 2130969389, 2130969404, 2130969405, 2130969406, 2130969407, 2130969411 };

    public static final int[] attrIdsGroupJ = { 2130969320, 2130969321 };

    public static final int[] attrIdsGroupK = { 2130968636, 2130968637, 2130968654, 2130968981, 2130969210, 2130969281, 2130969414 };

    public static final int[] attrIdsGroupL = { 2130968845 };

    /**
     * Assigns the array reference from R.styleable.ActionButton, so this field and that one name a
     * single array object.
     */
    public static final int[] actionButton = R.styleable.ActionButton;

    public static final int[] homeBannerView = R.styleable.HomeBannerView;
}
