/*
 * Holds fixed integer identifiers, grouped by kind into static nested classes, plus int arrays
 * that reuse some of those identifiers and plain int position constants. Nothing is computed at
 * run time: every field has a literal initializer. Each int field is therefore a compile-time
 * constant that Java copies into calling code, so changing one needs those callers rebuilt.
 * Several arrays in CompatStyleableIds repeat CompatStyleIds values, so a change to one of those
 * values must be made in both places.
 */
package app.compat.resources;

/**
 * Serves only as a namespace: every member is static, so callers reach values as
 * CompatResourceIndex.CompatColorIds.colorA without creating an instance.
 */
public final class CompatResourceIndex {

    public static final class CompatAttributeIds {
        /**
         * This value appears nowhere else in either index. ResourceIndex.AttributeIds.attributeA
         * holds CompatStyleIds.styleA's value instead, so the two same-named fields are not
         * interchangeable.
         */
        public static final int attributeA = 2130771997;
    }

    /**
     * These values equal ResourceIndex.AttributeIds member for member, styleA to attributeA
     * through styleL to attributeL. They also reappear inside the styleable arrays below, so an
     * edit here must be copied to every place that repeats it.
     */
    public static final class CompatStyleIds {
        public static final int styleA = 2130903087;
        public static final int styleB = 2130903487;
        public static final int styleC = 2130903489;
        public static final int styleD = 2130903490;
        public static final int styleE = 2130903491;
        public static final int styleF = 2130903492;
        public static final int styleG = 2130903493;
        public static final int styleH = 2130903494;
        /**
         * The values jump from 2130903494 to 2130903496. The skipped 2130903495 has no field here,
         * yet it is the last entry of CompatStyleableIds.styleableArrayG.
         */
        public static final int styleI = 2130903496;
        public static final int styleJ = 2130903497;
        public static final int styleK = 2130903498;
        public static final int styleL = 2130904122;
    }

    public static final class CompatColorIds {
        public static final int colorA = 2131034710;
        public static final int colorB = 2131034711;
        public static final int colorC = 2131034725;
        public static final int colorD = 2131034727;
    }

    public static final class CompatStringIds {
        public static final int stringA = 2131099737;
        public static final int stringB = 2131099738;
        public static final int stringC = 2131099739;
        public static final int stringD = 2131099740;
        public static final int stringE = 2131099741;
        public static final int stringF = 2131099742;
        public static final int stringG = 2131099743;
        public static final int stringH = 2131100202;
        public static final int stringI = 2131100203;
        public static final int stringJ = 2131100204;
        public static final int stringK = 2131100205;
        public static final int stringL = 2131100206;
        public static final int stringM = 2131100207;
        public static final int stringN = 2131100208;
        public static final int stringO = 2131100209;
        public static final int stringP = 2131100210;
        public static final int stringQ = 2131100211;
        public static final int stringR = 2131100212;
        public static final int stringS = 2131100213;
        public static final int stringT = 2131100214;
        public static final int stringU = 2131100215;
        public static final int stringV = 2131100216;
    }

    public static final class CompatDimenIds {
        public static final int dimenA = 2131165360;
        public static final int dimenB = 2131165361;
        public static final int dimenC = 2131165362;
        public static final int dimenD = 2131165363;
        public static final int dimenE = 2131165364;
        public static final int dimenF = 2131165365;
        public static final int dimenG = 2131165366;
        public static final int dimenH = 2131165367;
        public static final int dimenI = 2131165368;
        public static final int dimenJ = 2131165369;
        public static final int dimenK = 2131165370;
        public static final int dimenL = 2131165371;
    }

    /**
     * Fields are not in numeric order. The suffix-2 names idA2 through idZ2 hold the 26
     * consecutive values 2131230735 to 2131230760, directly below idA at 2131230761, while the
     * suffix-0 names hold values above idZ. Many of these values reappear in
     * ResourceIndex.DrawableIds.
     */
    public static final class CompatIdIds {
        public static final int idA = 2131230761;
        public static final int idB = 2131230762;
        public static final int idC = 2131230763;
        public static final int idD = 2131230764;
        public static final int idE = 2131230765;
        public static final int idF = 2131230766;
        public static final int idG = 2131230767;
        public static final int idH = 2131230778;
        public static final int idI = 2131230780;
        public static final int idJ = 2131230781;
        public static final int idK = 2131230787;
        public static final int idL = 2131230788;
        public static final int idM = 2131230806;
        public static final int idN = 2131230816;
        public static final int idO = 2131230855;
        public static final int idP = 2131230891;
        public static final int idQ = 2131230938;
        public static final int idR = 2131230939;
        public static final int idS = 2131230957;
        public static final int idT = 2131230958;
        public static final int idU = 2131230966;
        public static final int idV = 2131230969;
        public static final int idW = 2131230997;
        public static final int idX = 2131230998;
        public static final int idY = 2131231077;
        public static final int idZ = 2131231079;
        public static final int idA2 = 2131230735;
        public static final int idA0 = 2131231080;
        public static final int idB2 = 2131230736;
        public static final int idB0 = 2131231081;
        public static final int idC2 = 2131230737;
        public static final int idC0 = 2131231119;
        public static final int idD2 = 2131230738;
        public static final int idD0 = 2131231120;
        public static final int idE2 = 2131230739;
        public static final int idE0 = 2131231188;
        public static final int idF2 = 2131230740;
        public static final int idF0 = 2131231189;
        public static final int idG2 = 2131230741;
        public static final int idG0 = 2131231190;
        public static final int idH2 = 2131230742;
        public static final int idH0 = 2131231191;
        public static final int idI2 = 2131230743;
        public static final int idI0 = 2131231195;
        public static final int idJ2 = 2131230744;
        public static final int idJ0 = 2131231197;
        public static final int idK2 = 2131230745;
        public static final int idK0 = 2131231198;
        public static final int idL2 = 2131230746;
        public static final int idL0 = 2131231199;
        public static final int idM2 = 2131230747;
        public static final int idM0 = 2131231205;
        public static final int idN2 = 2131230748;
        public static final int idN0 = 2131231206;
        public static final int idO2 = 2131230749;
        public static final int idO0 = 2131231221;
        public static final int idP2 = 2131230750;
        public static final int idP0 = 2131231222;
        public static final int idQ2 = 2131230751;
        public static final int idQ0 = 2131231266;
        public static final int idR2 = 2131230752;
        public static final int idS2 = 2131230753;
        public static final int idT2 = 2131230754;
        public static final int idU2 = 2131230755;
        public static final int idV2 = 2131230756;
        public static final int idW2 = 2131230757;
        public static final int idX2 = 2131230758;
        public static final int idY2 = 2131230759;
        public static final int idZ2 = 2131230760;
    }

    public static final class CompatIntegerIds {
        /**
         * Same value as ResourceIndex.IdIds.idA.
         */
        public static final int integerA = 2131296309;
    }

    public static final class CompatLayoutIds {
        public static final int layoutA = 2131427359;
        /**
         * layoutB to layoutG equal ResourceIndex.IntegerIds integerA to integerF.
         */
        public static final int layoutB = 2131427426;
        public static final int layoutC = 2131427427;
        public static final int layoutD = 2131427428;
        public static final int layoutE = 2131427429;
        public static final int layoutF = 2131427430;
        public static final int layoutG = 2131427431;
    }

    public static final class CompatMenuIds {
        /**
         * Same value as ResourceIndex.LayoutIds.layoutA.
         */
        public static final int menuA = 2131689642;
    }

    public static final class CompatDrawableIds {
        /**
         * drawableA to drawableG equal ResourceIndex.MenuIds menuA to menuG, in the same order.
         */
        public static final int drawableA = 2131755443;
        public static final int drawableB = 2131755444;
        public static final int drawableC = 2131755445;
        public static final int drawableD = 2131755446;
        public static final int drawableE = 2131755447;
        public static final int drawableF = 2131755791;
        public static final int drawableG = 2131755792;
    }

    /**
     * Pairs int arrays with plain int constants holding positions 0, 1, 2 and so on. Nothing in
     * the code ties a constant to an array: a reader picks the array, then the position.
     * Reordering an array therefore silently changes what every position constant used with it
     * reads.
     */
    public static final class CompatStyleableIds {

        /**
         * Five entries. Position 3 holds 2130903087, the same value as CompatStyleIds.styleA, and
         * the last value has no named field in this class.
         */
        public static final int[] styleableArrayA = {16843173, 16843551, 16844359, 2130903087, 2130903589};

        /**
         * Positions 0 to 2 all lie within the five entries above; for example,
         * styleableArrayA[styleableC] reads 16844359.
         */
        public static final int styleableA = 0;
        public static final int styleableB = 1;
        public static final int styleableC = 2;

        /**
         * Seven consecutive values. Positions 0 to 5 equal CompatStyleIds.styleC to styleH, and
         * position 6 is the value that CompatStyleIds skips.
         */
        public static final int[] styleableArrayG = {2130903489, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495};

        public static final int styleableE = 0;
        public static final int styleableF = 1;

        /**
         * Ten entries. Positions 5 to 9 hold CompatStyleIds.styleB, styleI, styleJ, styleK and
         * styleL, in that order.
         */
        public static final int[] styleableArrayO = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903487, 2130903496, 2130903497, 2130903498, 2130904122};

        public static final int styleableH = 0;
        public static final int styleableI = 1;
        public static final int styleableJ = 2;
        public static final int styleableK = 3;
        public static final int styleableL = 4;
        /**
         * Worked example: styleableM is 5, so styleableArrayO[styleableM] reads 2130903487, which
         * is CompatStyleIds.styleB.
         */
        public static final int styleableM = 5;
        public static final int styleableN = 6;
        public static final int styleableO = 7;
        public static final int styleableP = 8;
        public static final int styleableQ = 9;
        public static final int styleableR = 10;
        public static final int styleableS = 11;

        public static final int[] styleableArrayZ = {16842755, 16842960, 16842961};

        /**
         * Keeps the first and third entries of styleableArrayZ and drops its middle one. Equal
         * positions in the two arrays can therefore read different values: position 1 is 16842960
         * in styleableArrayZ but 16842961 here.
         */
        public static final int[] styleableArrayD = {16842755, 16842961};

        /**
         * Twelve entries. ResourceIndex.StyleableIds.styleableArrayZ holds these same values in
         * the same order, so one array name does not mean the same array in both classes.
         */
        public static final int[] styleableArrayG2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int styleableU = 0;
        public static final int styleableV = 1;

        public static final int styleableB2 = 0;
        public static final int styleableC2 = 1;
        public static final int styleableD2 = 2;
        public static final int styleableE2 = 3;
        public static final int styleableF2 = 4;

        /**
         * Its first entry equals the first entry of styleableArrayA. ResourceIndex names this same
         * two-value array styleableArrayM.
         */
        public static final int[] styleableArrayT = {16843173, 16844052};

        public static final int styleableH2 = 0;
        public static final int styleableI2 = 1;
        public static final int styleableJ2 = 2;
        public static final int styleableK2 = 3;
        public static final int styleableL2 = 4;
        public static final int styleableM2 = 5;
        public static final int styleableN2 = 6;

        public static final int styleableP2 = 0;
        public static final int styleableQ2 = 1;
        public static final int styleableR2 = 2;
        public static final int styleableS2 = 3;
        public static final int styleableT2 = 4;
        public static final int styleableU2 = 5;
        public static final int styleableV2 = 6;
        public static final int styleableW2 = 7;
        public static final int styleableX2 = 8;
        public static final int styleableY2 = 9;
    }
}
