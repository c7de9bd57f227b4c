/*
 * Repeats the identifier values of CompatResourceIndex under different group names. Strings,
 * colors and dimensions sit in same-named groups, while several other groups hold values that
 * CompatResourceIndex files under another kind. Every member has a literal initializer: int fields
 * are copied into callers at compile time, and the arrays are built once when the class loads.
 * Code that mixes the two indexes must match entries by value, not by group or field name.
 */
package app.resources;

public final class ResourceIndex {

    /**
     * These equal CompatResourceIndex.CompatStyleIds styleA to styleL one for one. The class there
     * named CompatAttributeIds holds a single value that differs from all of these.
     */
    public static final class AttributeIds {
        public static final int attributeA = 2130903087;
        public static final int attributeB = 2130903487;
        public static final int attributeC = 2130903489;
        public static final int attributeD = 2130903490;
        public static final int attributeE = 2130903491;
        public static final int attributeF = 2130903492;
        public static final int attributeG = 2130903493;
        public static final int attributeH = 2130903494;
        public static final int attributeI = 2130903496;
        public static final int attributeJ = 2130903497;
        public static final int attributeK = 2130903498;
        public static final int attributeL = 2130904122;
    }

    public static final class ColorIds {
        /**
         * These are the same four values as CompatColorIds. StringIds and DimenIds below likewise
         * match CompatStringIds and CompatDimenIds entry for entry.
         */
        public static final int colorA = 2131034710;
        public static final int colorB = 2131034711;
        public static final int colorC = 2131034725;
        public static final int colorD = 2131034727;
    }

    public static final class StringIds {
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

    public static final class DimenIds {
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
     * Every value here also appears in CompatResourceIndex.CompatIdIds. drawableA and drawableB
     * equal idO0 and idP0, and drawableC to drawableS equal idH to idZ, skipping idP and idR. The
     * rest equal idA0 to idD0 and idJ0 to idN0.
     */
    public static final class DrawableIds {
        public static final int drawableA = 2131231221;
        public static final int drawableB = 2131231222;
        public static final int drawableC = 2131230778;
        public static final int drawableD = 2131230780;
        public static final int drawableE = 2131230781;
        public static final int drawableF = 2131230787;
        public static final int drawableG = 2131230788;
        public static final int drawableH = 2131230806;
        public static final int drawableI = 2131230816;
        public static final int drawableJ = 2131230855;
        public static final int drawableK = 2131230938;
        public static final int drawableL = 2131230957;
        public static final int drawableM = 2131230958;
        public static final int drawableN = 2131230966;
        public static final int drawableO = 2131230969;
        public static final int drawableP = 2131230997;
        public static final int drawableQ = 2131230998;
        public static final int drawableR = 2131231077;
        public static final int drawableS = 2131231079;
        public static final int drawableT = 2131231080;
        public static final int drawableU = 2131231081;
        public static final int drawableV = 2131231119;
        public static final int drawableW = 2131231120;
        public static final int drawableX = 2131231197;
        public static final int drawableY = 2131231198;
        public static final int drawableZ = 2131231199;
        public static final int drawableAa = 2131231205;
        public static final int drawableAb = 2131231206;
    }

    public static final class IdIds {
        /**
         * Same value as CompatIntegerIds.integerA.
         */
        public static final int idA = 2131296309;
    }

    public static final class IntegerIds {
        /**
         * Six consecutive values matching CompatLayoutIds layoutB to layoutG.
         */
        public static final int integerA = 2131427426;
        public static final int integerB = 2131427427;
        public static final int integerC = 2131427428;
        public static final int integerD = 2131427429;
        public static final int integerE = 2131427430;
        public static final int integerF = 2131427431;
    }

    public static final class LayoutIds {
        /**
         * Same value as CompatMenuIds.menuA.
         */
        public static final int layoutA = 2131689642;
    }

    public static final class MenuIds {
        /**
         * menuA to menuG equal CompatDrawableIds drawableA to drawableG, in order.
         */
        public static final int menuA = 2131755443;
        public static final int menuB = 2131755444;
        public static final int menuC = 2131755445;
        public static final int menuD = 2131755446;
        public static final int menuE = 2131755447;
        public static final int menuF = 2131755791;
        public static final int menuG = 2131755792;
    }

    /**
     * Holds the same arrays as CompatStyleableIds, some under other names, together with int
     * position constants counted from zero.
     */
    public static final class StyleableIds {

        /**
         * Same five values as CompatStyleableIds.styleableArrayA; position 3 holds
         * AttributeIds.attributeA.
         */
        public static final int[] styleableArrayA = {16843173, 16843551, 16844359, 2130903087, 2130903589};

        /**
         * styleableA to styleableE cover positions 0 to 4, one per entry above. For example,
         * styleableArrayA[styleableD] reads 2130903087, which is AttributeIds.attributeA.
         */
        public static final int styleableA = 0;
        public static final int styleableB = 1;
        public static final int styleableC = 2;
        public static final int styleableD = 3;
        public static final int styleableE = 4;

        /**
         * Holds AttributeIds.attributeC to attributeH, followed by 2130903495, which no field in
         * this class names.
         */
        public static final int[] styleableArrayG = {2130903489, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495};

        public static final int styleableF = 5;
        public static final int styleableG = 6;
        public static final int styleableH = 7;
        public static final int styleableI = 8;
        public static final int styleableJ = 9;
        public static final int styleableK = 10;
        public static final int styleableL = 11;

        /**
         * Positions 5 to 9 hold AttributeIds.attributeB and attributeI to attributeL; for example,
         * styleableArrayO[5] is 2130903487, which is attributeB.
         */
        public static final int[] styleableArrayO = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903487, 2130903496, 2130903497, 2130903498, 2130904122};

        public static final int styleableN = 0;
        public static final int styleableO = 1;

        /**
         * Same twelve values as CompatStyleableIds.styleableArrayG2. That class uses the name
         * styleableArrayZ for a different, three-entry array.
         */
        public static final int[] styleableArrayZ = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int styleableB2 = 0;
        public static final int styleableC2 = 1;
        public static final int styleableD2 = 2;
        public static final int styleableE2 = 3;
        public static final int styleableF2 = 4;

        /**
         * Same two values as CompatStyleableIds.styleableArrayT.
         */
        public static final int[] styleableArrayM = {16843173, 16844052};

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
