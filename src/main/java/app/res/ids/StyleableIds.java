/*
 * Pairs int arrays with named positions into them, so a reader can take one array and pick out an
 * entry with a constant instead of a bare number. Every member is static, final and set from
 * literals, so there is no state to set up and no call order to respect. The index constants are
 * compile-time constants, copied into each class that reads them when that class is compiled; the
 * arrays are not, and are read through this class at run time. An index is right only while its
 * array keeps the same length and order, so the two must be changed together.
 */
package app.res.ids;

// Each xxxAttrsIndexN is the position N of an attribute within the xxxAttrs array.
public final class StyleableIds {
    /**
     * buttonAttrs has eight entries, so its valid positions run 0 to 7; this one selects
     * 0x7f040157.
     */
    public static final int buttonAttrsIndex5 = 5;
    /**
     * toolbarAttrs holds 40 entries, positions 0 to 39, and position 24 holds 0x7f0400b1.
     */
    public static final int toolbarAttrsIndex24 = 24;
    /**
     * cardAttrs has 20 entries; position 2 holds 0x010101b9.
     */
    public static final int cardAttrsIndex2 = 2;
    /**
     * stateAttrs has a single entry, so 0 is its only valid position.
     */
    public static final int stateAttrsIndex0 = 0;
    public static final int inputAttrsIndex4 = 4;
    /**
     * layoutAttrs has 57 entries, positions 0 to 56; position 42 holds 0x7f040260.
     */
    public static final int layoutAttrsIndex42 = 42;
    public static final int buttonAttrsIndex6 = 6;
    public static final int toolbarAttrsIndex25 = 25;
    public static final int cardAttrsIndex3 = 3;
    public static final int inputAttrsIndex5 = 5;
    public static final int layoutAttrsIndex43 = 43;
    public static final int buttonAttrsIndex7 = 7;
    public static final int toolbarAttrsIndex26 = 26;
    public static final int cardAttrsIndex4 = 4;
    /**
     * barAttrs has ten entries, and every position from 0 to 9 has a constant equal to it.
     */
    public static final int barAttrsIndex0 = 0;
    public static final int inputAttrsIndex6 = 6;
    public static final int layoutAttrsIndex44 = 44;
    public static final int toolbarAttrsIndex27 = 27;
    public static final int cardAttrsIndex5 = 5;
    public static final int barAttrsIndex1 = 1;
    public static final int inputAttrsIndex7 = 7;
    public static final int layoutAttrsIndex45 = 45;
    /**
     * dialogAttrs has twelve entries, and each position from 0 to 11 is named.
     */
    public static final int dialogAttrsIndex0 = 0;
    public static final int toolbarAttrsIndex28 = 28;
    public static final int cardAttrsIndex6 = 6;
    public static final int barAttrsIndex2 = 2;
    public static final int inputAttrsIndex8 = 8;
    public static final int layoutAttrsIndex46 = 46;
    public static final int dialogAttrsIndex1 = 1;
    public static final int toolbarAttrsIndex29 = 29;
    public static final int cardAttrsIndex7 = 7;
    public static final int barAttrsIndex3 = 3;
    public static final int inputAttrsIndex9 = 9;
    /**
     * After 46 the next layout constant is 49. Entries 47 and 48, 0x7f0402b9 and 0x7f0402bc, are
     * named by no constant in this class.
     */
    public static final int layoutAttrsIndex49 = 49;
    public static final int dialogAttrsIndex2 = 2;
    public static final int toolbarAttrsIndex30 = 30;
    public static final int cardAttrsIndex8 = 8;
    public static final int barAttrsIndex4 = 4;
    public static final int inputAttrsIndex10 = 10;
    public static final int layoutAttrsIndex50 = 50;
    public static final int dialogAttrsIndex3 = 3;
    public static final int toolbarAttrsIndex31 = 31;
    public static final int cardAttrsIndex9 = 9;
    public static final int barAttrsIndex5 = 5;
    /**
     * inputAttrs has 16 entries. The named positions skip 11, 13 and 15, and position 12 holds
     * 0x7f040169.
     */
    public static final int inputAttrsIndex12 = 12;
    public static final int layoutAttrsIndex51 = 51;
    public static final int dialogAttrsIndex4 = 4;
    public static final int toolbarAttrsIndex32 = 32;
    public static final int cardAttrsIndex10 = 10;
    public static final int barAttrsIndex6 = 6;
    public static final int inputAttrsIndex14 = 14;
    public static final int layoutAttrsIndex52 = 52;
    public static final int dialogAttrsIndex5 = 5;
    public static final int toolbarAttrsIndex33 = 33;
    public static final int cardAttrsIndex11 = 11;
    public static final int barAttrsIndex7 = 7;
    public static final int layoutAttrsIndex53 = 53;
    public static final int dialogAttrsIndex6 = 6;
    public static final int toolbarAttrsIndex34 = 34;
    public static final int cardAttrsIndex12 = 12;
    public static final int barAttrsIndex8 = 8;
    /**
     * Position 0 of layoutAttrs holds 0x0101009a, the same value found at position 4 of
     * inputAttrs. A value's position depends on the array, so an index from one array must not be
     * used on another.
     */
    public static final int layoutAttrsIndex0 = 0;
    public static final int layoutAttrsIndex54 = 54;
    public static final int dialogAttrsIndex7 = 7;
    public static final int toolbarAttrsIndex35 = 35;
    public static final int cardAttrsIndex13 = 13;
    public static final int barAttrsIndex9 = 9;
    public static final int layoutAttrsIndex1 = 1;
    public static final int layoutAttrsIndex55 = 55;
    public static final int dialogAttrsIndex8 = 8;
    /**
     * The toolbar constants jump from 35 to 37. Position 36, 0x7f0402bc, has no name here, and 37
     * holds 0x7f0402c2.
     */
    public static final int toolbarAttrsIndex37 = 37;
    public static final int cardAttrsIndex14 = 14;
    public static final int layoutAttrsIndex2 = 2;
    public static final int layoutAttrsIndex56 = 56;
    public static final int dialogAttrsIndex9 = 9;
    public static final int toolbarAttrsIndex38 = 38;
    public static final int cardAttrsIndex15 = 15;
    /**
     * fabAttrs has eight entries, and every position from 0 to 7 is named.
     */
    public static final int fabAttrsIndex0 = 0;
    public static final int layoutAttrsIndex3 = 3;
    public static final int dialogAttrsIndex10 = 10;
    public static final int toolbarAttrsIndex39 = 39;
    /**
     * The card constants jump from 15 to 18, leaving positions 16 and 17 unnamed. Position 18
     * holds 0x7f0402e4.
     */
    public static final int cardAttrsIndex18 = 18;
    public static final int fabAttrsIndex1 = 1;
    public static final int layoutAttrsIndex4 = 4;
    /**
     * colorAttrs has three entries. Its first value, 0x01010034, is also at position 0 of
     * toolbarAttrs and pagerAttrs.
     */
    public static final int colorAttrsIndex0 = 0;
    public static final int dialogAttrsIndex11 = 11;
    public static final int cardAttrsIndex19 = 19;
    public static final int fabAttrsIndex2 = 2;
    public static final int layoutAttrsIndex5 = 5;
    public static final int colorAttrsIndex1 = 1;
    /**
     * spinnerAttrs has six entries, and each position from 0 to 5 is named.
     */
    public static final int spinnerAttrsIndex0 = 0;
    public static final int fabAttrsIndex3 = 3;
    public static final int layoutAttrsIndex6 = 6;
    public static final int colorAttrsIndex2 = 2;
    /**
     * listAttrs has eleven entries. Positions 0 to 9 are named and position 10 is not.
     */
    public static final int listAttrsIndex0 = 0;
    public static final int spinnerAttrsIndex1 = 1;
    /**
     * sliderAttrs has nine entries and its constants start at 1, so position 0, 0x0101020d, has no
     * name here.
     */
    public static final int sliderAttrsIndex1 = 1;
    public static final int fabAttrsIndex4 = 4;
    public static final int layoutAttrsIndex7 = 7;
    public static final int listAttrsIndex1 = 1;
    public static final int spinnerAttrsIndex2 = 2;
    public static final int sliderAttrsIndex2 = 2;
    public static final int fabAttrsIndex5 = 5;
    public static final int layoutAttrsIndex8 = 8;
    public static final int listAttrsIndex2 = 2;
    public static final int spinnerAttrsIndex3 = 3;
    public static final int sliderAttrsIndex3 = 3;
    public static final int fabAttrsIndex6 = 6;
    public static final int layoutAttrsIndex9 = 9;
    public static final int listAttrsIndex3 = 3;
    public static final int spinnerAttrsIndex4 = 4;
    public static final int sliderAttrsIndex4 = 4;
    public static final int fabAttrsIndex7 = 7;
    public static final int layoutAttrsIndex10 = 10;
    public static final int listAttrsIndex4 = 4;
    public static final int spinnerAttrsIndex5 = 5;
    public static final int sliderAttrsIndex5 = 5;
    public static final int layoutAttrsIndex11 = 11;
    public static final int listAttrsIndex5 = 5;
    public static final int sliderAttrsIndex6 = 6;
    /**
     * gridAttrs has 25 entries, and every position from 0 to 24 is named. Through position 21 each
     * entry equals 0x7f0402f9 plus its position, for example 0x7f0402f9 + 21 = 0x7f04030e.
     * Position 22 holds 0x7f040310, not 0x7f04030f, so that offset rule stops working from there
     * on.
     */
    public static final int gridAttrsIndex0 = 0;
    public static final int layoutAttrsIndex12 = 12;
    public static final int listAttrsIndex6 = 6;
    /**
     * switchAttrs has two entries. Its first value, 0x7f040051, is also the only entry of
     * badgeAttrs.
     */
    public static final int switchAttrsIndex0 = 0;
    public static final int sliderAttrsIndex7 = 7;
    public static final int gridAttrsIndex1 = 1;
    public static final int layoutAttrsIndex13 = 13;
    public static final int listAttrsIndex7 = 7;
    public static final int switchAttrsIndex1 = 1;
    public static final int sliderAttrsIndex8 = 8;
    public static final int gridAttrsIndex2 = 2;
    public static final int layoutAttrsIndex14 = 14;
    public static final int listAttrsIndex8 = 8;
    public static final int gridAttrsIndex3 = 3;
    public static final int layoutAttrsIndex15 = 15;
    public static final int listAttrsIndex9 = 9;
    /**
     * textAttrs has 16 entries. Positions 0 to 11, 14 and 15 are named, and 12 and 13 are not.
     */
    public static final int textAttrsIndex0 = 0;
    /**
     * menuAttrs has ten entries, all named. Its first four values match cardAttrs positions 0 to
     * 3, so for those two arrays the indices agree only up to 3.
     */
    public static final int menuAttrsIndex0 = 0;
    public static final int gridAttrsIndex4 = 4;
    public static final int layoutAttrsIndex16 = 16;
    /**
     * themeAttrs has eight entries, and each position from 0 to 7 is named.
     */
    public static final int themeAttrsIndex0 = 0;
    public static final int textAttrsIndex1 = 1;
    public static final int menuAttrsIndex1 = 1;
    public static final int gridAttrsIndex5 = 5;
    public static final int layoutAttrsIndex17 = 17;
    public static final int themeAttrsIndex1 = 1;
    /**
     * The toolbar constants start here at 0 and run upward through the later declarations.
     */
    public static final int toolbarAttrsIndex0 = 0;
    public static final int textAttrsIndex2 = 2;
    public static final int menuAttrsIndex2 = 2;
    public static final int gridAttrsIndex6 = 6;
    public static final int layoutAttrsIndex18 = 18;
    public static final int themeAttrsIndex2 = 2;
    public static final int toolbarAttrsIndex1 = 1;
    public static final int textAttrsIndex3 = 3;
    public static final int menuAttrsIndex3 = 3;
    public static final int gridAttrsIndex7 = 7;
    public static final int layoutAttrsIndex19 = 19;
    public static final int themeAttrsIndex3 = 3;
    public static final int toolbarAttrsIndex2 = 2;
    public static final int textAttrsIndex4 = 4;
    public static final int menuAttrsIndex4 = 4;
    public static final int gridAttrsIndex8 = 8;
    public static final int layoutAttrsIndex20 = 20;
    public static final int themeAttrsIndex4 = 4;
    public static final int toolbarAttrsIndex3 = 3;
    public static final int textAttrsIndex5 = 5;
    public static final int menuAttrsIndex5 = 5;
    public static final int gridAttrsIndex9 = 9;
    public static final int layoutAttrsIndex21 = 21;
    public static final int themeAttrsIndex5 = 5;
    public static final int toolbarAttrsIndex4 = 4;
    public static final int textAttrsIndex6 = 6;
    public static final int menuAttrsIndex6 = 6;
    public static final int gridAttrsIndex10 = 10;
    public static final int layoutAttrsIndex22 = 22;
    public static final int themeAttrsIndex6 = 6;
    public static final int toolbarAttrsIndex5 = 5;
    public static final int textAttrsIndex7 = 7;
    public static final int menuAttrsIndex7 = 7;
    public static final int gridAttrsIndex11 = 11;
    public static final int layoutAttrsIndex23 = 23;
    public static final int themeAttrsIndex7 = 7;
    public static final int toolbarAttrsIndex6 = 6;
    public static final int textAttrsIndex8 = 8;
    public static final int menuAttrsIndex8 = 8;
    public static final int gridAttrsIndex12 = 12;
    public static final int layoutAttrsIndex24 = 24;
    public static final int toolbarAttrsIndex7 = 7;
    public static final int textAttrsIndex9 = 9;
    public static final int menuAttrsIndex9 = 9;
    public static final int gridAttrsIndex13 = 13;
    public static final int layoutAttrsIndex25 = 25;
    /**
     * extraAttrs has two entries, positions 0 and 1.
     */
    public static final int extraAttrsIndex0 = 0;
    public static final int toolbarAttrsIndex8 = 8;
    public static final int textAttrsIndex10 = 10;
    public static final int gridAttrsIndex14 = 14;
    public static final int layoutAttrsIndex26 = 26;
    public static final int extraAttrsIndex1 = 1;
    public static final int toolbarAttrsIndex9 = 9;
    public static final int textAttrsIndex11 = 11;
    /**
     * drawerAttrs has two entries. Its second value, 0x7f040360, is also the only entry of
     * rippleAttrs, where it sits at position 0.
     */
    public static final int drawerAttrsIndex0 = 0;
    public static final int gridAttrsIndex15 = 15;
    public static final int layoutAttrsIndex27 = 27;
    public static final int toolbarAttrsIndex10 = 10;
    public static final int textAttrsIndex14 = 14;
    public static final int drawerAttrsIndex1 = 1;
    public static final int gridAttrsIndex16 = 16;
    public static final int layoutAttrsIndex28 = 28;
    /**
     * viewAttrs has seven entries, and every position from 0 to 6 is named.
     */
    public static final int viewAttrsIndex0 = 0;
    public static final int toolbarAttrsIndex11 = 11;
    public static final int textAttrsIndex15 = 15;
    public static final int gridAttrsIndex17 = 17;
    public static final int layoutAttrsIndex29 = 29;
    public static final int viewAttrsIndex1 = 1;
    public static final int toolbarAttrsIndex12 = 12;
    /**
     * rippleAttrs holds one entry, so 0 is its only valid position.
     */
    public static final int rippleAttrsIndex0 = 0;
    public static final int gridAttrsIndex18 = 18;
    public static final int layoutAttrsIndex30 = 30;
    public static final int viewAttrsIndex2 = 2;
    public static final int toolbarAttrsIndex13 = 13;
    /**
     * badgeAttrs holds one entry, so 0 is its only valid position.
     */
    public static final int badgeAttrsIndex0 = 0;
    public static final int gridAttrsIndex19 = 19;
    public static final int layoutAttrsIndex31 = 31;
    public static final int viewAttrsIndex3 = 3;
    public static final int toolbarAttrsIndex14 = 14;
    /**
     * progressAttrs is the pair 0x7f0402b9 and 0x7f0402bc. The same pair sits at positions 9 and
     * 10 of listAttrs, 12 and 13 of textAttrs, 16 and 17 of cardAttrs, 35 and 36 of toolbarAttrs,
     * and 47 and 48 of layoutAttrs.
     */
    public static final int progressAttrsIndex0 = 0;
    public static final int gridAttrsIndex20 = 20;
    public static final int layoutAttrsIndex32 = 32;
    public static final int viewAttrsIndex4 = 4;
    public static final int toolbarAttrsIndex15 = 15;
    /**
     * chipAttrs has two entries, positions 0 and 1.
     */
    public static final int chipAttrsIndex0 = 0;
    public static final int progressAttrsIndex1 = 1;
    public static final int gridAttrsIndex21 = 21;
    public static final int layoutAttrsIndex33 = 33;
    public static final int viewAttrsIndex5 = 5;
    public static final int toolbarAttrsIndex16 = 16;
    public static final int chipAttrsIndex1 = 1;
    public static final int gridAttrsIndex22 = 22;
    public static final int layoutAttrsIndex34 = 34;
    public static final int viewAttrsIndex6 = 6;
    public static final int toolbarAttrsIndex17 = 17;
    /**
     * searchAttrs holds the same two values as positions 1 and 2 of pagerAttrs. A value found here
     * at 0 is therefore at 1 in pagerAttrs.
     */
    public static final int searchAttrsIndex0 = 0;
    public static final int gridAttrsIndex23 = 23;
    public static final int layoutAttrsIndex35 = 35;
    public static final int toolbarAttrsIndex18 = 18;
    /**
     * tabAttrs has three entries, and positions 0 to 2 are named.
     */
    public static final int tabAttrsIndex0 = 0;
    public static final int searchAttrsIndex1 = 1;
    public static final int gridAttrsIndex24 = 24;
    public static final int layoutAttrsIndex36 = 36;
    /**
     * 0x7f040047 is first in buttonAttrs, dialogAttrs and textAttrs. It is at position 1 in
     * listAttrs, 5 in cardAttrs and 4 in fabAttrs.
     */
    public static final int buttonAttrsIndex0 = 0;
    public static final int toolbarAttrsIndex19 = 19;
    public static final int tabAttrsIndex1 = 1;
    public static final int layoutAttrsIndex37 = 37;
    public static final int buttonAttrsIndex1 = 1;
    public static final int toolbarAttrsIndex20 = 20;
    public static final int tabAttrsIndex2 = 2;
    /**
     * pagerAttrs has three entries, and positions 0 to 2 are named.
     */
    public static final int pagerAttrsIndex0 = 0;
    /**
     * The input constants start here at 0 and are named through position 10.
     */
    public static final int inputAttrsIndex0 = 0;
    public static final int layoutAttrsIndex38 = 38;
    public static final int buttonAttrsIndex2 = 2;
    public static final int toolbarAttrsIndex21 = 21;
    public static final int pagerAttrsIndex1 = 1;
    public static final int inputAttrsIndex1 = 1;
    public static final int layoutAttrsIndex39 = 39;
    public static final int buttonAttrsIndex3 = 3;
    public static final int toolbarAttrsIndex22 = 22;
    /**
     * The card constants start here at 0 and are named through position 15, then 18 and 19.
     */
    public static final int cardAttrsIndex0 = 0;
    public static final int pagerAttrsIndex2 = 2;
    public static final int inputAttrsIndex2 = 2;
    public static final int layoutAttrsIndex40 = 40;
    public static final int buttonAttrsIndex4 = 4;
    public static final int toolbarAttrsIndex23 = 23;
    public static final int cardAttrsIndex1 = 1;
    public static final int inputAttrsIndex3 = 3;
    public static final int layoutAttrsIndex41 = 41;
    /**
     * Each array below lists its values in ascending numeric order. Inserting a value anywhere but
     * the end shifts every later entry, so every index constant past that point would then select
     * a different value.
     */
    public static final int[] themeAttrs = new int[]{
        0x010100d4, 0x0101048f, 0x01010540, 0x7f040136, 0x7f04014a, 0x7f040206, 0x7f040207, 0x7f0402e2
    };
    /**
     * extraAttrs has two entries, so only positions 0 and 1 are valid.
     */
    public static final int[] extraAttrs = new int[]{
        0x7f040204, 0x7f040205
    };
    /**
     * viewAttrs has seven entries, so valid positions run 0 to 6.
     */
    public static final int[] viewAttrs = new int[]{
        0x7f04003f, 0x7f040049, 0x7f04004b, 0x7f04018a, 0x7f04023d, 0x7f040250, 0x7f040364
    };
    public static final int[] buttonAttrs = new int[]{
        0x7f040047, 0x7f040136, 0x7f040154, 0x7f040155, 0x7f040156, 0x7f040157, 0x7f040158, 0x7f040180
    };
    /**
     * dialogAttrs has twelve entries on one row, so the last one, 0x7f040245, is at position 11,
     * matching dialogAttrsIndex11.
     */
    public static final int[] dialogAttrs = new int[]{
        0x7f040047, 0x7f040136, 0x7f0401a4, 0x7f0401a7, 0x7f0401a9, 0x7f0401aa, 0x7f0401ad, 0x7f0401b9, 0x7f0401ba, 0x7f0401bb, 0x7f0401bf, 0x7f040245
    };
    /**
     * listAttrs has eleven entries; 0x01010440 is at position 0, so 0x7f040047 lands at position
     * 1.
     */
    public static final int[] listAttrs = new int[]{
        0x01010440, 0x7f040047, 0x7f040053, 0x7f040054, 0x7f040055, 0x7f040056, 0x7f040058, 0x7f040059, 0x7f04005a, 0x7f0402b9, 0x7f0402bc
    };
    /**
     * Rows hold nine values, so position is row times nine plus column, counting from zero. For
     * example, 0x7f0400b1 is in row 2, column 6, giving 2 * 9 + 6 = 24, the value of
     * toolbarAttrsIndex24. The fifth row holds four, for 40 entries in all.
     */
    public static final int[] toolbarAttrs = new int[]{
        0x01010034, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5, 0x7f040087, 0x7f040088, 0x7f04008a,
        0x7f04008c, 0x7f04008d, 0x7f04008e, 0x7f040090, 0x7f040091, 0x7f040092, 0x7f040093, 0x7f040094, 0x7f040095,
        0x7f040096, 0x7f04009b, 0x7f04009c, 0x7f04009d, 0x7f04009f, 0x7f0400b0, 0x7f0400b1, 0x7f0400b2, 0x7f0400b3,
        0x7f0400b4, 0x7f0400b5, 0x7f0400b6, 0x7f040142, 0x7f04017e, 0x7f04018d, 0x7f040191, 0x7f040292, 0x7f0402b9,
        0x7f0402bc, 0x7f0402c2, 0x7f04032f, 0x7f040332
    };
    public static final int[] spinnerAttrs = new int[]{
        0x7f040086, 0x7f040097, 0x7f040098, 0x7f040099, 0x7f0402c7, 0x7f0402c8
    };
    public static final int[] switchAttrs = new int[]{
        0x7f040051, 0x7f040052
    };
    /**
     * textAttrs has 16 entries: nine on the first row and seven on the second.
     */
    public static final int[] textAttrs = new int[]{
        0x7f040047, 0x7f040048, 0x7f04005b, 0x7f040136, 0x7f040142, 0x7f040159, 0x7f04015a, 0x7f04017e, 0x7f04018b,
        0x7f040240, 0x7f040282, 0x7f040292, 0x7f0402b9, 0x7f0402bc, 0x7f0402c2, 0x7f04035e
    };
    /**
     * badgeAttrs holds one entry, so 0 is its only valid position.
     */
    public static final int[] badgeAttrs = new int[]{
        0x7f040051
    };
    public static final int[] chipAttrs = new int[]{
        0x7f0401b5, 0x7f040209
    };
    public static final int[] tabAttrs = new int[]{
        0x01010109, 0x01010200, 0x7f040173
    };
    /**
     * cardAttrs has 20 entries in rows of nine, nine and two, so its last position is 19.
     */
    public static final int[] cardAttrs = new int[]{
        0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f040047, 0x7f040048, 0x7f0400fe, 0x7f040136,
        0x7f04018c, 0x7f04018e, 0x7f04018f, 0x7f040190, 0x7f040192, 0x7f040193, 0x7f040292, 0x7f0402b9, 0x7f0402bc,
        0x7f0402e4, 0x7f0402e6
    };
    /**
     * sliderAttrs has nine entries, positions 0 to 8.
     */
    public static final int[] sliderAttrs = new int[]{
        0x0101020d, 0x7f04010e, 0x7f04010f, 0x7f040110, 0x7f040111, 0x7f04028b, 0x7f040371, 0x7f040372, 0x7f040373
    };
    public static final int[] menuAttrs = new int[]{
        0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f0401a5, 0x7f0401ae, 0x7f0401af, 0x7f0401b6, 0x7f0401b7, 0x7f0401bb
    };
    public static final int[] drawerAttrs = new int[]{
        0x7f040079, 0x7f040360
    };
    public static final int[] rippleAttrs = new int[]{
        0x7f040360
    };
    public static final int[] progressAttrs = new int[]{
        0x7f0402b9, 0x7f0402bc
    };
    public static final int[] searchAttrs = new int[]{
        0x0101057f, 0x7f040208
    };
    public static final int[] pagerAttrs = new int[]{
        0x01010034, 0x0101057f, 0x7f040208
    };
    /**
     * stateAttrs holds one entry, so 0 is its only valid position.
     */
    public static final int[] stateAttrs = new int[]{
        0x7f040057
    };
    /**
     * 0x7f0400fe is not in barAttrs; it appears in cardAttrs at position 7. So barAttrsIndex5
     * selects 0x7f0400ff, not 0x7f0400f9 plus 5.
     */
    public static final int[] barAttrs = new int[]{
        0x7f0400f9, 0x7f0400fa, 0x7f0400fb, 0x7f0400fc, 0x7f0400fd, 0x7f0400ff, 0x7f040100, 0x7f040101, 0x7f040102, 0x7f040103
    };
    public static final int[] fabAttrs = new int[]{
        0x0101011f, 0x7f040021, 0x7f04002f, 0x7f040044, 0x7f040047, 0x7f040048, 0x7f040136, 0x7f04023b
    };
    /**
     * gridAttrs has 25 entries in rows of nine, nine and seven.
     */
    public static final int[] gridAttrs = new int[]{
        0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff, 0x7f040300, 0x7f040301,
        0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a,
        0x7f04030b, 0x7f04030c, 0x7f04030d, 0x7f04030e, 0x7f040310, 0x7f040311, 0x7f040312
    };
    /**
     * inputAttrs has ten values on its first row, so 0x010103ac is at position 10 and 0x01010585
     * is at 11.
     */
    public static final int[] inputAttrs = new int[]{
        0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164,
        0x010103ac, 0x01010585, 0x7f040169, 0x7f040171, 0x7f040314, 0x7f040331
    };
    /**
     * layoutAttrs has 57 entries in six rows of nine and one of three. For example, 0x7f040260 is
     * in row 4, column 6, giving 4 * 9 + 6 = 42, the value of layoutAttrsIndex42.
     */
    public static final int[] layoutAttrs = new int[]{
        0x0101009a, 0x01010150, 0x7f040061, 0x7f040062, 0x7f040063, 0x7f040064, 0x7f040065, 0x7f040066, 0x7f040067,
        0x7f040068, 0x7f040069, 0x7f04006a, 0x7f04006b, 0x7f040106, 0x7f040107, 0x7f040108, 0x7f040109, 0x7f04010a,
        0x7f04010b, 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f04013d, 0x7f04013e, 0x7f04013f, 0x7f040143, 0x7f040144,
        0x7f040145, 0x7f040146, 0x7f040147, 0x7f040148, 0x7f04017a, 0x7f04017b, 0x7f04017c, 0x7f04017d, 0x7f040182,
        0x7f040184, 0x7f040185, 0x7f040186, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f04027e,
        0x7f04027f, 0x7f040280, 0x7f0402b9, 0x7f0402bc, 0x7f0402d6, 0x7f0402d7, 0x7f0402d8, 0x7f0402d9, 0x7f0402da,
        0x7f0402f1, 0x7f0402f2, 0x7f0402f3
    };
    /**
     * colorAttrs has three entries, positions 0 to 2.
     */
    public static final int[] colorAttrs = new int[]{
        0x01010034, 0x7f040140, 0x7f040141
    };
}
