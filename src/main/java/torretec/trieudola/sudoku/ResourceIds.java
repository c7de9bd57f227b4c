/*
 * Groups fixed int constants into nested classes, and each constant's name is its own value
 * written in hexadecimal. All values share the top byte 0x7F, and each nested class has its own
 * second byte, so no value appears in two groups. Names are unique within a class, so values are
 * too. Nothing here computes or looks anything up; callers read the constants directly.
 */
package torretec.trieudola.sudoku;

/**
 * Every field is static final and set from a constant, so the compiler copies the values into the
 * code that uses them. A change here takes effect only after those callers are recompiled, and the
 * same property lets these constants serve as switch case labels.
 */
public final class ResourceIds {

    /**
     * Second byte 0x01: 0x7F01001C is 0x7F000000 (2130706432) plus 0x1001C (65564), which gives
     * 2130771996.
     */
    public static final class Attr {
        public static final int ID_7F01001C = 2130771996;
    }

    /**
     * Second byte 0x05, with the low two bytes differing per entry; for example, 0x7F05027A is
     * 2131034112 plus 0x27A (634), giving 2131034746.
     */
    public static final class Color {
        public static final int ID_7F05027A = 2131034746;
        public static final int ID_7F05027B = 2131034747;
        public static final int ID_7F05027E = 2131034750;
        /**
         * Entries 0x21 to 0x2B follow one after another, so these eleven values rise by one from
         * 2131034145 to 2131034155.
         */
        public static final int ID_7F050021 = 2131034145;
        public static final int ID_7F050022 = 2131034146;
        public static final int ID_7F050023 = 2131034147;
        public static final int ID_7F050024 = 2131034148;
        public static final int ID_7F050025 = 2131034149;
        public static final int ID_7F050026 = 2131034150;
        public static final int ID_7F050027 = 2131034151;
        public static final int ID_7F050028 = 2131034152;
        public static final int ID_7F050029 = 2131034153;
        public static final int ID_7F05002A = 2131034154;
        public static final int ID_7F05002B = 2131034155;
        public static final int ID_7F05003D = 2131034173;
        public static final int ID_7F05003E = 2131034174;
        public static final int ID_7F050078 = 2131034232;
        public static final int ID_7F050079 = 2131034233;
        public static final int ID_7F05007C = 2131034236;
        public static final int ID_7F050260 = 2131034720;
        public static final int ID_7F050261 = 2131034721;
        public static final int ID_7F050262 = 2131034722;
        public static final int ID_7F050270 = 2131034736;
        public static final int ID_7F050271 = 2131034737;
        public static final int ID_7F050275 = 2131034741;
        public static final int ID_7F050276 = 2131034742;
        public static final int ID_7F050277 = 2131034743;
        public static final int ID_7F050278 = 2131034744;
        public static final int ID_7F050279 = 2131034745;
    }

    /**
     * Second byte 0x07, with entries declared in ascending order; for example, 0x7F070059 is
     * 2131165184 plus 89, giving 2131165273.
     */
    public static final class Dimen {
        public static final int ID_7F070059 = 2131165273;
        public static final int ID_7F07005A = 2131165274;
        public static final int ID_7F07005B = 2131165275;
        public static final int ID_7F07005C = 2131165276;
        public static final int ID_7F07005D = 2131165277;
        public static final int ID_7F07005E = 2131165278;
        public static final int ID_7F07005F = 2131165279;
        public static final int ID_7F070060 = 2131165280;
        public static final int ID_7F070061 = 2131165281;
        public static final int ID_7F070085 = 2131165317;
        public static final int ID_7F07008E = 2131165326;
        public static final int ID_7F07008F = 2131165327;
        public static final int ID_7F070090 = 2131165328;
        public static final int ID_7F070091 = 2131165329;
        public static final int ID_7F070092 = 2131165330;
    }

    /**
     * Second byte 0x08. The declarations are not in value order (0x7F080049 follows 0x7F08020E,
     * for instance), but each constant stands alone, so order has no effect.
     */
    public static final class Drawable {
        public static final int ID_7F08011B = 2131231003;
        public static final int ID_7F08011C = 2131231004;
        public static final int ID_7F08011D = 2131231005;
        public static final int ID_7F08011E = 2131231006;
        public static final int ID_7F08016A = 2131231082;
        public static final int ID_7F08016B = 2131231083;
        public static final int ID_7F08016C = 2131231084;
        public static final int ID_7F08016D = 2131231085;
        public static final int ID_7F08016E = 2131231086;
        public static final int ID_7F08016F = 2131231087;
        public static final int ID_7F080170 = 2131231088;
        public static final int ID_7F080171 = 2131231089;
        public static final int ID_7F080172 = 2131231090;
        public static final int ID_7F080191 = 2131231121;
        public static final int ID_7F080192 = 2131231122;
        public static final int ID_7F080193 = 2131231123;
        /**
         * Entries 0x205 to 0x215 are declared interleaved with lower entries but, taken alone, run
         * without gaps from 2131231237 to 2131231253, seventeen values in all.
         */
        public static final int ID_7F080205 = 2131231237;
        public static final int ID_7F080206 = 2131231238;
        public static final int ID_7F080207 = 2131231239;
        public static final int ID_7F080208 = 2131231240;
        public static final int ID_7F080209 = 2131231241;
        public static final int ID_7F08020A = 2131231242;
        public static final int ID_7F08020B = 2131231243;
        public static final int ID_7F08020C = 2131231244;
        public static final int ID_7F08020D = 2131231245;
        public static final int ID_7F08020E = 2131231246;
        public static final int ID_7F080049 = 2131230793;
        public static final int ID_7F08020F = 2131231247;
        public static final int ID_7F08004A = 2131230794;
        public static final int ID_7F080210 = 2131231248;
        public static final int ID_7F08006B = 2131230827;
        public static final int ID_7F080211 = 2131231249;
        public static final int ID_7F08006C = 2131230828;
        public static final int ID_7F080212 = 2131231250;
        public static final int ID_7F08006D = 2131230829;
        public static final int ID_7F080213 = 2131231251;
        public static final int ID_7F08006E = 2131230830;
        public static final int ID_7F080214 = 2131231252;
        public static final int ID_7F08006F = 2131230831;
        public static final int ID_7F080215 = 2131231253;
        public static final int ID_7F080070 = 2131230832;
        public static final int ID_7F080071 = 2131230833;
        public static final int ID_7F080072 = 2131230834;
        public static final int ID_7F080093 = 2131230867;
        public static final int ID_7F0800FE = 2131230974;
        public static final int ID_7F0800FF = 2131230975;
        public static final int ID_7F080100 = 2131230976;
        public static final int ID_7F080101 = 2131230977;
        public static final int ID_7F080102 = 2131230978;
        public static final int ID_7F080103 = 2131230979;
        public static final int ID_7F08010C = 2131230988;
        public static final int ID_7F08010D = 2131230989;
        public static final int ID_7F08010E = 2131230990;
        public static final int ID_7F08010F = 2131230991;
        public static final int ID_7F080110 = 2131230992;
        public static final int ID_7F080111 = 2131230993;
        public static final int ID_7F080112 = 2131230994;
        public static final int ID_7F080113 = 2131230995;
        public static final int ID_7F08011A = 2131231002;
    }

    /**
     * Inside ResourceIds, an unqualified Integer means this nested class, so code added here must
     * write java.lang.Integer in full. Second byte 0x0B: 0x7F0B001C is 2131427328 plus 28, giving
     * 2131427356.
     */
    public static final class Integer {
        public static final int ID_7F0B001C = 2131427356;
        public static final int ID_7F0B002F = 2131427375;
        public static final int ID_7F0B0030 = 2131427376;
        public static final int ID_7F0B0031 = 2131427377;
        public static final int ID_7F0B0068 = 2131427432;
        public static final int ID_7F0B006C = 2131427436;
    }

    /**
     * Second byte 0x0D with entries 0, 1 and 2, so the values run from 2131558400 to 2131558402
     * with no gap.
     */
    public static final class Layout {
        public static final int ID_7F0D0000 = 2131558400;
        public static final int ID_7F0D0001 = 2131558401;
        public static final int ID_7F0D0002 = 2131558402;
    }

    /**
     * Like Integer, this name hides java.lang.String within ResourceIds, so any text-typed member
     * added here needs the qualified name. Second byte 0x0F: 0x7F0F00B4 is 2131689472 plus 180,
     * giving 2131689652.
     */
    public static final class String {
        public static final int ID_7F0F00B4 = 2131689652;
        public static final int ID_7F0F00B5 = 2131689653;
        public static final int ID_7F0F00B6 = 2131689654;
        public static final int ID_7F0F00B7 = 2131689655;
        public static final int ID_7F0F00B8 = 2131689656;
        public static final int ID_7F0F001B = 2131689499;
        public static final int ID_7F0F001C = 2131689500;
        public static final int ID_7F0F001D = 2131689501;
        public static final int ID_7F0F001E = 2131689502;
        public static final int ID_7F0F0020 = 2131689504;
        public static final int ID_7F0F003B = 2131689531;
        public static final int ID_7F0F003D = 2131689533;
        public static final int ID_7F0F003E = 2131689534;
        public static final int ID_7F0F0040 = 2131689536;
        public static final int ID_7F0F0043 = 2131689539;
        public static final int ID_7F0F0044 = 2131689540;
        public static final int ID_7F0F0046 = 2131689542;
        public static final int ID_7F0F006D = 2131689581;
        public static final int ID_7F0F0099 = 2131689625;
        public static final int ID_7F0F009F = 2131689631;
        public static final int ID_7F0F00A0 = 2131689632;
        public static final int ID_7F0F00A8 = 2131689640;
        public static final int ID_7F0F00AB = 2131689643;
        public static final int ID_7F0F00AC = 2131689644;
        public static final int ID_7F0F00AD = 2131689645;
        public static final int ID_7F0F00AE = 2131689646;
        public static final int ID_7F0F00AF = 2131689647;
        public static final int ID_7F0F00B0 = 2131689648;
        public static final int ID_7F0F00B1 = 2131689649;
        public static final int ID_7F0F00B2 = 2131689650;
        public static final int ID_7F0F00B3 = 2131689651;
    }

    /**
     * Second byte 0x10 is the highest group, and 0x7F100261 (2131755617) is the largest value,
     * still under the int maximum of 2147483647. A top byte of 0x80 or more would go past that
     * maximum and could not be written as a positive int.
     */
    public static final class Style {
        public static final int ID_7F100000 = 2131755008;
        public static final int ID_7F100125 = 2131755301;
        public static final int ID_7F100134 = 2131755316;
        public static final int ID_7F100261 = 2131755617;
    }
}
