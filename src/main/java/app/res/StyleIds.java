/*
 * Holds only data and no methods: 311 int constants, attrIndex01 to attrIndex311, each a
 * zero-based slot number, and 135 int arrays of ids, attrIds plus attrIdSet01 to attrIdSet134.
 * Nothing in the class ties a given slot constant to a given array. The same id often sits at
 * different slots in different arrays, so a slot means something only together with the array it
 * was worked out for. The slot constants are compile-time constants that the Java compiler inlines
 * into every class that reads them, whereas the arrays are built once, when the class is
 * initialized, and are read at run time through their fields. Any edit to an array's contents or
 * order therefore has to be checked against every slot number used with that array.
 */
package app.res;

/**
 * Styleable attribute id arrays and the indices of attributes within them.
 */
public final class StyleIds{

	/**
	 * Each slot value must satisfy 0 <= value < length of the array it is applied to; a subscript
	 * equal to or past the length throws ArrayIndexOutOfBoundsException. Across all 311 constants
	 * the values run from 0 to 66. Because these are constant variables, a changed value reaches
	 * other classes only once those classes are recompiled; a class built against the old value
	 * keeps using it.
	 */
	public final static int attrIndex01 = 8;
	public final static int attrIndex02 = 2;
	/**
	 * attrIndex03 and attrIndex04 both hold 12, yet equal values need not select the same id: slot
	 * 12 of attrIds is 2130968957, while slot 12 of attrIdSet25 is 2130968751. The array a
	 * constant is paired with decides what it reads.
	 */
	public final static int attrIndex03 = 12;
	public final static int attrIndex04 = 12;
	public final static int attrIndex05 = 4;
	/**
	 * A value of 22 needs an array of at least 23 entries. attrIdSet16 and attrIdSet22 each hold
	 * exactly 22 ids, so their last slot is 21 and 22 falls one past their end, while attrIds,
	 * with 29 entries, accepts it.
	 */
	public final static int attrIndex06 = 22;
	public final static int attrIndex07 = 9;
	public final static int attrIndex08 = 3;
	public final static int attrIndex09 = 15;
	public final static int attrIndex10 = 13;
	public final static int attrIndex11 = 0;
	/**
	 * 5 is the last slot of six-entry arrays such as attrIdSet04, attrIdSet07 and attrIdSet68. It
	 * is already past the end of five-entry arrays such as attrIdSet76 and attrIdSet82.
	 */
	public final static int attrIndex12 = 5;
	public final static int attrIndex13 = 23;
	public final static int attrIndex14 = 10;
	public final static int attrIndex15 = 4;
	public final static int attrIndex16 = 16;
	public final static int attrIndex17 = 14;
	public final static int attrIndex18 = 1;
	public final static int attrIndex19 = 6;
	public final static int attrIndex20 = 24;
	public final static int attrIndex21 = 11;
	public final static int attrIndex22 = 5;
	public final static int attrIndex23 = 15;
	public final static int attrIndex24 = 2;
	public final static int attrIndex25 = 7;
	/**
	 * 25 is the last slot of the 26-entry attrIdSet121, where it reads 2130969592.
	 */
	public final static int attrIndex26 = 25;
	public final static int attrIndex27 = 12;
	public final static int attrIndex28 = 6;
	/**
	 * 0 is the first slot and the only one that one-entry arrays such as attrIdSet01, attrIdSet23
	 * and attrIdSet133 accept. It is still out of range for the empty attrIdSet03.
	 */
	public final static int attrIndex29 = 0;
	public final static int attrIndex30 = 16;
	public final static int attrIndex31 = 3;
	public final static int attrIndex32 = 26;
	public final static int attrIndex33 = 13;
	public final static int attrIndex34 = 7;
	public final static int attrIndex35 = 19;
	public final static int attrIndex36 = 4;
	public final static int attrIndex37 = 27;
	public final static int attrIndex38 = 0;
	public final static int attrIndex39 = 14;
	public final static int attrIndex40 = 8;
	public final static int attrIndex41 = 0;
	public final static int attrIndex42 = 20;
	/**
	 * 28 is the last slot of attrIds, whose 29 entries end with 2130969695. Every value from 29
	 * upward, the first being attrIndex48, lies past the end of attrIds.
	 */
	public final static int attrIndex43 = 28;
	public final static int attrIndex44 = 1;
	public final static int attrIndex45 = 15;
	public final static int attrIndex46 = 9;
	public final static int attrIndex47 = 1;
	/**
	 * 29 is the last slot of the 30-entry attrIdSet126, where it reads 2130969694.
	 */
	public final static int attrIndex48 = 29;
	public final static int attrIndex49 = 2;
	public final static int attrIndex50 = 16;
	public final static int attrIndex51 = 10;
	public final static int attrIndex52 = 0;
	/**
	 * From 30 upward, a value only fits the longer arrays, those with at least 31 entries, such as
	 * attrIdSet17, attrIdSet25, attrIdSet34, attrIdSet35, attrIdSet37, attrIdSet62, attrIdSet95
	 * and attrIdSet124.
	 */
	public final static int attrIndex53 = 30;
	public final static int attrIndex54 = 3;
	public final static int attrIndex55 = 17;
	public final static int attrIndex56 = 11;
	public final static int attrIndex57 = 1;
	public final static int attrIndex58 = 31;
	public final static int attrIndex59 = 4;
	public final static int attrIndex60 = 18;
	public final static int attrIndex61 = 12;
	public final static int attrIndex62 = 2;
	public final static int attrIndex63 = 32;
	public final static int attrIndex64 = 5;
	public final static int attrIndex65 = 19;
	public final static int attrIndex66 = 13;
	public final static int attrIndex67 = 0;
	/**
	 * 33 still fits attrIdSet95, which has 35 entries and a last slot of 34, but it does not fit
	 * attrIdSet126 (30 entries) or attrIds (29 entries).
	 */
	public final static int attrIndex68 = 33;
	public final static int attrIndex69 = 6;
	public final static int attrIndex70 = 20;
	public final static int attrIndex71 = 14;
	public final static int attrIndex72 = 1;
	public final static int attrIndex73 = 1;
	public final static int attrIndex74 = 34;
	public final static int attrIndex75 = 7;
	public final static int attrIndex76 = 21;
	public final static int attrIndex77 = 15;
	public final static int attrIndex78 = 2;
	public final static int attrIndex79 = 2;
	/**
	 * 35 is one past the end of the 35-entry attrIdSet95. Arrays that still accept it include the
	 * 42-entry attrIdSet25 and the much longer ones listed above.
	 */
	public final static int attrIndex80 = 35;
	public final static int attrIndex81 = 8;
	public final static int attrIndex82 = 22;
	public final static int attrIndex83 = 16;
	public final static int attrIndex84 = 3;
	public final static int attrIndex85 = 0;
	public final static int attrIndex86 = 36;
	public final static int attrIndex87 = 9;
	public final static int attrIndex88 = 23;
	public final static int attrIndex89 = 17;
	public final static int attrIndex90 = 4;
	public final static int attrIndex91 = 1;
	public final static int attrIndex92 = 37;
	public final static int attrIndex93 = 10;
	public final static int attrIndex94 = 24;
	public final static int attrIndex95 = 18;
	public final static int attrIndex96 = 6;
	public final static int attrIndex97 = 2;
	public final static int attrIndex98 = 38;
	public final static int attrIndex99 = 11;
	public final static int attrIndex100 = 25;
	public final static int attrIndex101 = 19;
	public final static int attrIndex102 = 7;
	public final static int attrIndex103 = 3;
	public final static int attrIndex104 = 39;
	public final static int attrIndex105 = 26;
	public final static int attrIndex106 = 20;
	public final static int attrIndex107 = 8;
	public final static int attrIndex108 = 4;
	public final static int attrIndex109 = 40;
	public final static int attrIndex110 = 27;
	public final static int attrIndex111 = 21;
	public final static int attrIndex112 = 9;
	public final static int attrIndex113 = 5;
	/**
	 * 41 is the last slot of the 42-entry attrIdSet25, where it reads 2130969657.
	 */
	public final static int attrIndex114 = 41;
	public final static int attrIndex115 = 0;
	public final static int attrIndex116 = 28;
	public final static int attrIndex117 = 22;
	public final static int attrIndex118 = 3;
	public final static int attrIndex119 = 6;
	/**
	 * 42 is past the end of attrIdSet25. Only arrays of 43 or more entries, such as attrIdSet17,
	 * attrIdSet34, attrIdSet62 and attrIdSet124, can take it.
	 */
	public final static int attrIndex120 = 42;
	public final static int attrIndex121 = 1;
	public final static int attrIndex122 = 29;
	public final static int attrIndex123 = 4;
	public final static int attrIndex124 = 0;
	public final static int attrIndex125 = 7;
	public final static int attrIndex126 = 43;
	public final static int attrIndex127 = 2;
	public final static int attrIndex128 = 30;
	public final static int attrIndex129 = 0;
	public final static int attrIndex130 = 5;
	public final static int attrIndex131 = 1;
	public final static int attrIndex132 = 8;
	public final static int attrIndex133 = 44;
	public final static int attrIndex134 = 3;
	public final static int attrIndex135 = 31;
	public final static int attrIndex136 = 1;
	public final static int attrIndex137 = 2;
	public final static int attrIndex138 = 9;
	public final static int attrIndex139 = 45;
	public final static int attrIndex140 = 4;
	public final static int attrIndex141 = 32;
	public final static int attrIndex142 = 3;
	public final static int attrIndex143 = 10;
	public final static int attrIndex144 = 46;
	public final static int attrIndex145 = 5;
	public final static int attrIndex146 = 33;
	public final static int attrIndex147 = 4;
	public final static int attrIndex148 = 0;
	public final static int attrIndex149 = 12;
	public final static int attrIndex150 = 47;
	public final static int attrIndex151 = 6;
	public final static int attrIndex152 = 34;
	public final static int attrIndex153 = 5;
	public final static int attrIndex154 = 14;
	public final static int attrIndex155 = 48;
	public final static int attrIndex156 = 7;
	public final static int attrIndex157 = 35;
	public final static int attrIndex158 = 6;
	public final static int attrIndex159 = 49;
	public final static int attrIndex160 = 8;
	public final static int attrIndex161 = 36;
	public final static int attrIndex162 = 7;
	public final static int attrIndex163 = 0;
	public final static int attrIndex164 = 50;
	public final static int attrIndex165 = 9;
	public final static int attrIndex166 = 37;
	public final static int attrIndex167 = 8;
	public final static int attrIndex168 = 51;
	public final static int attrIndex169 = 10;
	public final static int attrIndex170 = 39;
	public final static int attrIndex171 = 9;
	public final static int attrIndex172 = 0;
	public final static int attrIndex173 = 52;
	public final static int attrIndex174 = 11;
	public final static int attrIndex175 = 40;
	public final static int attrIndex176 = 0;
	public final static int attrIndex177 = 1;
	public final static int attrIndex178 = 53;
	public final static int attrIndex179 = 12;
	public final static int attrIndex180 = 41;
	public final static int attrIndex181 = 2;
	public final static int attrIndex182 = 54;
	public final static int attrIndex183 = 13;
	public final static int attrIndex184 = 0;
	public final static int attrIndex185 = 3;
	public final static int attrIndex186 = 55;
	public final static int attrIndex187 = 14;
	public final static int attrIndex188 = 0;
	public final static int attrIndex189 = 1;
	public final static int attrIndex190 = 0;
	public final static int attrIndex191 = 4;
	public final static int attrIndex192 = 56;
	public final static int attrIndex193 = 15;
	public final static int attrIndex194 = 1;
	public final static int attrIndex195 = 2;
	public final static int attrIndex196 = 1;
	public final static int attrIndex197 = 5;
	/**
	 * Values jump here from 56, held by attrIndex192, to 59. No constant in the class holds 57 or
	 * 58.
	 */
	public final static int attrIndex198 = 59;
	public final static int attrIndex199 = 16;
	public final static int attrIndex200 = 2;
	public final static int attrIndex201 = 0;
	public final static int attrIndex202 = 2;
	public final static int attrIndex203 = 6;
	public final static int attrIndex204 = 60;
	public final static int attrIndex205 = 0;
	public final static int attrIndex206 = 17;
	public final static int attrIndex207 = 3;
	public final static int attrIndex208 = 0;
	public final static int attrIndex209 = 1;
	public final static int attrIndex210 = 3;
	public final static int attrIndex211 = 7;
	public final static int attrIndex212 = 61;
	public final static int attrIndex213 = 1;
	public final static int attrIndex214 = 18;
	public final static int attrIndex215 = 4;
	public final static int attrIndex216 = 1;
	public final static int attrIndex217 = 2;
	public final static int attrIndex218 = 0;
	public final static int attrIndex219 = 4;
	public final static int attrIndex220 = 8;
	public final static int attrIndex221 = 62;
	public final static int attrIndex222 = 2;
	public final static int attrIndex223 = 19;
	public final static int attrIndex224 = 5;
	public final static int attrIndex225 = 1;
	public final static int attrIndex226 = 5;
	public final static int attrIndex227 = 9;
	public final static int attrIndex228 = 63;
	public final static int attrIndex229 = 3;
	public final static int attrIndex230 = 20;
	public final static int attrIndex231 = 6;
	public final static int attrIndex232 = 0;
	public final static int attrIndex233 = 0;
	public final static int attrIndex234 = 6;
	public final static int attrIndex235 = 10;
	public final static int attrIndex236 = 64;
	public final static int attrIndex237 = 4;
	public final static int attrIndex238 = 1;
	public final static int attrIndex239 = 1;
	public final static int attrIndex240 = 0;
	public final static int attrIndex241 = 7;
	public final static int attrIndex242 = 11;
	public final static int attrIndex243 = 65;
	public final static int attrIndex244 = 5;
	public final static int attrIndex245 = 2;
	public final static int attrIndex246 = 2;
	public final static int attrIndex247 = 1;
	public final static int attrIndex248 = 8;
	public final static int attrIndex249 = 12;
	/**
	 * 66 is the largest slot value in the class, so it needs an array of at least 67 entries.
	 * attrIdSet124 has exactly 67, and its slot 66 reads 2130969552. attrIdSet62 has 76 entries,
	 * and attrIdSet17, attrIdSet34, attrIdSet35 and attrIdSet37 are longer still.
	 */
	public final static int attrIndex250 = 66;
	public final static int attrIndex251 = 6;
	public final static int attrIndex252 = 0;
	public final static int attrIndex253 = 3;
	public final static int attrIndex254 = 3;
	public final static int attrIndex255 = 9;
	public final static int attrIndex256 = 13;
	public final static int attrIndex257 = 7;
	public final static int attrIndex258 = 0;
	public final static int attrIndex259 = 1;
	public final static int attrIndex260 = 4;
	public final static int attrIndex261 = 4;
	public final static int attrIndex262 = 0;
	public final static int attrIndex263 = 14;
	public final static int attrIndex264 = 0;
	public final static int attrIndex265 = 1;
	public final static int attrIndex266 = 5;
	public final static int attrIndex267 = 5;
	public final static int attrIndex268 = 1;
	public final static int attrIndex269 = 15;
	public final static int attrIndex270 = 1;
	public final static int attrIndex271 = 2;
	public final static int attrIndex272 = 0;
	public final static int attrIndex273 = 6;
	public final static int attrIndex274 = 6;
	public final static int attrIndex275 = 2;
	public final static int attrIndex276 = 16;
	public final static int attrIndex277 = 2;
	public final static int attrIndex278 = 0;
	public final static int attrIndex279 = 3;
	public final static int attrIndex280 = 1;
	public final static int attrIndex281 = 7;
	public final static int attrIndex282 = 7;
	public final static int attrIndex283 = 17;
	public final static int attrIndex284 = 1;
	public final static int attrIndex285 = 4;
	public final static int attrIndex286 = 2;
	public final static int attrIndex287 = 8;
	public final static int attrIndex288 = 8;
	public final static int attrIndex289 = 0;
	public final static int attrIndex290 = 0;
	public final static int attrIndex291 = 18;
	public final static int attrIndex292 = 2;
	public final static int attrIndex293 = 5;
	public final static int attrIndex294 = 9;
	public final static int attrIndex295 = 9;
	public final static int attrIndex296 = 1;
	public final static int attrIndex297 = 1;
	public final static int attrIndex298 = 19;
	public final static int attrIndex299 = 6;
	public final static int attrIndex300 = 0;
	public final static int attrIndex301 = 10;
	public final static int attrIndex302 = 10;
	public final static int attrIndex303 = 2;
	public final static int attrIndex304 = 2;
	public final static int attrIndex305 = 20;
	public final static int attrIndex306 = 7;
	public final static int attrIndex307 = 1;
	public final static int attrIndex308 = 11;
	public final static int attrIndex309 = 11;
	public final static int attrIndex310 = 3;
	/**
	 * 21 is the last slot of 22-entry arrays such as attrIdSet16, attrIdSet22 and attrIdSet110. A
	 * single id added to or removed from one of them would move or drop the id this slot reads.
	 */
	public final static int attrIndex311 = 21;

	/**
	 * The 29 ids appear in ascending numeric order, so slot 0 is 2130968647 and slot 28 is
	 * 2130969695. The initializer runs during class initialization, and final fixes only which
	 * array the field refers to, so every reader of attrIds sees the same element storage.
	 */
	public final static int[] attrIds = { 2130968647, 2130968654,2130968655,  2130968855,2130968856,2130968857,2130968858,2130968859,2130968860, 2130968898,
		2130968923, 2130968924, 2130968957,2130969070,2130969077,2130969083,2130969084,2130969088, 2130969108,2130969132, 2130969255,2130969359,
		2130969412,2130969431,2130969432,2130969545,2130969549,2130969682,2130969695 };

	/**
	 * One-entry arrays accept only slot 0. attrIdSet01, attrIdSet39, attrIdSet64 and attrIdSet95
	 * all begin with 16842931, so slot 0 reads the same id in each.
	 */
	public final static int[] attrIdSet01 = { 16842931 };
	public final static int[] attrIdSet02 = { 16843071 };
	/**
	 * attrIdSet03 has length 0, so every subscript, including 0, throws
	 * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
	 */
	public final static int[] attrIdSet03 = {};
	/**
	 * Five of these six ids also occur in attrIds, but 2130968792 does not. So 2130969070 sits at
	 * slot 3 here and at slot 13 in attrIds, which shows that the same id can have a different
	 * slot in each array.
	 */
	public final static int[] attrIdSet04 = { 2130968647, 2130968654, 2130968792, 2130969070, 2130969549, 2130969695 };
	public final static int[] attrIdSet05 = { 2130968983, 2130969114 };
	public final static int[] attrIdSet06 = { 16842994, 2130968708, 2130968709, 2130969244, 2130969245, 2130969355, 2130969493, 2130969497 };
	/**
	 * attrIdSet07 and attrIdSet115 hold the same six ids in the same order but are separate array
	 * objects. == is false between them, Arrays.equals is true, and a write to an element of one
	 * leaves the other unchanged.
	 */
	public final static int[] attrIdSet07 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public final static int[] attrIdSet08 = { 16842960, 16843161 };
	/**
	 * 16843161 appears in three arrays at different slots: slot 0 here, slot 1 in attrIdSet08, and
	 * slot 0 as the only entry of attrIdSet116.
	 */
	public final static int[] attrIdSet09 = { 16843161, 16843849, 16843850, 16843851 };
	public final static int[] attrIdSet10 = { 16842964, 16843919, 16844096, 2130968957, 2130968984, 2130969234, 2130969235, 2130969535 };
	public final static int[] attrIdSet11 = { 2130969529, 2130969530, 2130969532, 2130969533 };
	public final static int[] attrIdSet12 = { 2130969230, 2130969231, 2130969232 };
	public final static int[] attrIdSet13 = { 16843033, 2130969520, 2130969680, 2130969681 };
	public final static int[] attrIdSet14 = { 16843074, 2130969676, 2130969677, 2130969678 };
	public final static int[] attrIdSet15 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	public final static int[] attrIdSet16 = { 16842804, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968936, 2130968937,
		2130968938, 2130968939, 2130968941, 2130968942, 2130968943, 2130968944, 2130968961, 2130969015, 2130969046, 2130969055, 2130969159,
		2130969237, 2130969597, 2130969652 };
	/**
	 * At 127 entries, attrIdSet17 is the longest array in the class. Slots cannot be computed from
	 * the ids by subtraction. The run starts 2130968578 at slot 2, but 2130968591 is absent, so
	 * 2130968592 sits at slot 15 rather than 16, and every later entry is shifted in the same way.
	 */
	public final static int[] attrIdSet17 = { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
		2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595,
		2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
		2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621, 2130968640, 2130968683,
		2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968711, 2130968712, 2130968739, 2130968749, 2130968805, 2130968806,
		2130968807, 2130968809, 2130968810, 2130968811, 2130968812, 2130968829, 2130968831, 2130968842, 2130968870, 2130968914, 2130968919,
		2130968920, 2130968926, 2130968931, 2130968948, 2130968949, 2130968953, 2130968954, 2130968956, 2130969083, 2130969102, 2130969240,
		2130969241, 2130969242, 2130969243, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 
		2130969254, 2130969387, 2130969388, 2130969389, 2130969411, 2130969413, 2130969439, 2130969441, 2130969442, 2130969443, 2130969466,
		2130969471, 2130969473, 2130969474, 2130969508, 2130969509, 2130969561, 2130969620, 2130969622, 2130969623, 2130969624, 2130969626,
		2130969627, 2130969628, 2130969629, 2130969640, 2130969641, 2130969697, 2130969698, 2130969700, 2130969701, 2130969735, 2130969750,
		2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759 };
	public final static int[] attrIdSet18 = { 2130968648, 2130968658, 2130968659, 2130968661, 2130968662, 2130968663, 2130969085, 2130969086,
		2130969304, 2130969366, 2130969733, 2130969734 };
	public final static int[] attrIdSet19 = { 16843065, 2130969075, 2130969109, 2130969316, 2130969485, 2130969487, 2130969709, 2130969712,
		2130969714 };
	public final static int[] attrIdSet20 = { 2130968656, 2130968957, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005,
		2130969078, 2130969358, 2130969380, 2130969382, 2130969383 };
	public final static int[] attrIdSet21 = { 16843072, 2130969126 };
	/**
	 * The seven ids of attrIdSet56, from 2130969261 through 2130969386, sit here at slots 13 to
	 * 19. So slot 0 of attrIdSet56 corresponds to slot 13 of attrIdSet22, and slot 6 corresponds
	 * to slot 19.
	 */
	public final static int[] attrIdSet22 = { 16843039, 16843040, 16843840, 2130968656, 2130968670, 2130968671, 2130968672, 2130968673,
		2130968674, 2130968676, 2130968677, 2130968678, 2130969063, 2130969261, 2130969262, 2130969263, 2130969380, 2130969382, 2130969383,
		2130969386, 2130969478, 2130969481 };
	public final static int[] attrIdSet23 = { 2130968625 };
	public final static int[] attrIdSet24 = { 16843071, 16843072, 2130968715, 2130968716, 2130968717, 2130968719, 2130968720, 2130968721,
		2130968861, 2130968862, 2130968864, 2130968865, 2130968867 };
	public final static int[] attrIdSet25 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968742, 2130968743,
		2130968747, 2130968748, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759,
		2130968760, 2130968765, 2130968766, 2130968767, 2130968769, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790,
		2130968791, 2130968973, 2130969076, 2130969089, 2130969094, 2130969454, 2130969478, 2130969481, 2130969489, 2130969642, 2130969657 };
	public final static int[] attrIdSet26 = { 2130968741, 2130968761, 2130968762, 2130968763, 2130969475, 2130969498, 2130969500 };
	public final static int[] attrIdSet27 = { 2130969110, 2130969112, 2130969113 };
	public final static int[] attrIdSet28 = { 2130968781, 2130968784 };
	public final static int[] attrIdSet29 = { 2130968782, 2130969292, 2130969476 };
	public final static int[] attrIdSet30 = { 2130968796, 2130968797, 2130968798, 2130968868, 2130968986, 2130968987, 2130968988, 2130968989,
		2130968990, 2130968991, 2130968992, 2130968993, 2130969000, 2130969057, 2130969307, 2130969461, 2130969463, 2130969536, 2130969682,
		2130969684, 2130969685, 2130969692, 2130969696 };
	public final static int[] attrIdSet31 = { 2130969168, 2130969169 };
	public final static int[] attrIdSet32 = { 16843173, 16843551, 16844359, 2130968626, 2130969155 };
	public final static int[] attrIdSet33 = { 16843015, 2130968706, 2130968713, 2130968714 };
	/**
	 * attrIdSet34 has 124 entries and ends with 2130969721 and 2130969740 at slots 122 and 123. It
	 * shares long runs of ids with attrIdSet35 and attrIdSet37, but their slots drift apart
	 * wherever one array has entries the other lacks.
	 */
	public final static int[] attrIdSet34 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631, 2130968665, 2130968666, 2130968667, 2130968734, 2130968850,
		2130968851, 2130968935, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034,
		2130969035, 2130969036, 2130969037, 2130969038, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969066, 2130969170,
		2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
		2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
		2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
		2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
		2130969215, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969228,
		2130969233, 2130969349, 2130969350, 2130969395, 2130969403, 2130969409, 2130969433, 2130969434, 2130969435, 2130969717, 2130969719,
		2130969721, 2130969740 };
	/**
	 * This array begins with ids that attrIdSet34 lacks, such as 16842965 through 16842969 and
	 * 16843699 and 16843700. As a result 2130969170 is at slot 57 here but at slot 55 in
	 * attrIdSet34.
	 */
	public final static int[] attrIdSet35 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998,
		16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840,
		16844091, 16844092, 2130968665, 2130968666, 2130968667, 2130968734, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777,
		2130968847, 2130968850, 2130968851, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033,
		2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969066,
		2130969162, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
		2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
		2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
		2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
		2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
		2130969225, 2130969228, 2130969229, 2130969233 };
	public final static int[] attrIdSet36 = { 2130968853, 2130969408 };
	/**
	 * attrIdSet37 matches attrIdSet34 up to 16843072 and then adds 16843189 and 16843190. From
	 * that point the shared ids sit two slots later: 16843551 is at slot 13 in attrIdSet34 and at
	 * slot 15 here.
	 */
	public final static int[] attrIdSet37 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
		16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631, 2130968665, 2130968666, 2130968667,
		2130968734, 2130968846, 2130968850, 2130968851, 2130968913, 2130968935, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030,
		2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969040, 2130969041, 2130969042,
		2130969043, 2130969044, 2130969066, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
		2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969189,
		2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
		2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969212,
		2130969213, 2130969214,
		2130969215, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969228,
		2130969233, 2130969349, 2130969350, 2130969395, 2130969403, 2130969409, 2130969435, 2130969719, 2130969721 };
	public final static int[] attrIdSet38 = { 2130969154, 2130969534 };
	public final static int[] attrIdSet39 = { 16842931, 2130969165, 2130969166, 2130969167, 2130969216, 2130969226, 2130969227 };
	public final static int[] attrIdSet40 = { 2130968638, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968899,
		2130968900, 2130968901, 2130969313 };
	public final static int[] attrIdSet41 = { 2130968636, 2130968637, 2130968664, 2130968804, 2130968940, 2130969062, 2130969507, 2130969664 };
	public final static int[] attrIdSet42 = { 2130968957 };
	public final static int[] attrIdSet43 = { 2130968795, 2130968957, 2130968994, 2130969076, 2130969489, 2130969494 };
	public final static int[] attrIdSet44 = { 2130968668, 2130968669 };
	public final static int[] attrIdSet45 = { 16842766, 2130968656, 2130968657, 2130968682, 2130968957, 2130968973, 2130969006, 2130969007,
		2130969076, 2130969087, 2130969306, 2130969429, 2130969454, 2130969478, 2130969481, 2130969489, 2130969729 };
	public final static int[] attrIdSet46 = { 2130968668 };
	public final static int[] attrIdSet47 = { 2130969143, 2130969238 };
	public final static int[] attrIdSet48 = { 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053 };
	public final static int[] attrIdSet49 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969045, 2130969054, 2130969055, 2130969056,
		2130969726 };
	public final static int[] attrIdSet50 = { 16843017, 16843264, 2130969058 };
	public final static int[] attrIdSet51 = { 16842755, 16842960, 16842961 };
	/**
	 * attrIdSet52 is attrIdSet51 without its middle entry, 16842960. So 16842961 is slot 2 in
	 * attrIdSet51 and slot 1 in attrIdSet52.
	 */
	public final static int[] attrIdSet52 = { 16842755, 16842961 };
	public final static int[] attrIdSet53 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
		16844050, 16844051 };
	public final static int[] attrIdSet54 = { 16843173, 16844052 };
	public final static int[] attrIdSet55 = { 2130968628, 2130968679, 2130968700, 2130968869, 2130968889, 2130969103, 2130969104, 2130969105,
		2130969106, 2130969378, 2130969456, 2130969457, 2130969458, 2130969742 };
	public final static int[] attrIdSet56 = { 2130969261, 2130969262, 2130969263, 2130969380, 2130969382, 2130969383, 2130969386 };
	public final static int[] attrIdSet57 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130968891, 2130969060, 2130969349, 2130969351, 2130969717, 2130969719, 2130969721 };
	/**
	 * attrIdSet58 and attrIdSet60 both have 21 entries and share their first 16. They differ from
	 * slot 16 on: slot 16 reads 2130969744 here and 2130969743 in attrIdSet60, so one slot value
	 * gives different ids in the two arrays.
	 */
	public final static int[] attrIdSet58 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
		2130968891, 2130969060, 2130969349, 2130969351, 2130969719, 2130969721, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748 };
	public final static int[] attrIdSet59 = { 2130968891, 2130968935, 2130969060, 2130969152, 2130969351, 2130969395, 2130969397, 2130969398,
		2130969399, 2130969400, 2130969501, 2130969719 };
	public final static int[] attrIdSet60 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
		2130968891, 2130969060, 2130969349, 2130969351, 2130969719, 2130969721, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747 };
	public final static int[] attrIdSet61 = { 2130969060, 2130969351, 2130969352, 2130969353, 2130969368, 2130969370, 2130969371, 2130969723,
		2130969724, 2130969725, 2130969737, 2130969738, 2130969739 };
	/**
	 * attrIdSet62 has 76 entries, slots 0 to 75. It is the second-longest array that any slot
	 * value above 66 would still be out of range for only if the value exceeded 75.
	 */
	public final static int[] attrIdSet62 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968665,
		2130968666, 2130968667, 2130968734, 2130968850, 2130968851, 2130969066, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
		2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
		2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
		2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969205, 2130969206, 2130969207, 2130969208,
		2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969219, 2130969220,
		2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969228, 2130969233, 2130969305, 2130969309, 2130969315, 2130969319 };
	public final static int[] attrIdSet63 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968924, 2130968929, 2130969310, 2130969488 };
	public final static int[] attrIdSet64 = { 16842931, 16842996, 16842997, 16843137 };
	public final static int[] attrIdSet65 = { 2130969107, 2130969111 };
	public final static int[] attrIdSet66 = { 16843436, 16843437 };
	public final static int[] attrIdSet67 = { 2130968649, 2130968650, 2130968651, 2130968652 };
	public final static int[] attrIdSet68 = { 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269 };
	public final static int[] attrIdSet69 = { 16843296, 2130969495, 2130969496 };
	public final static int[] attrIdSet70 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657, 2130968877,
		2130968957, 2130969088, 2130969090, 2130969091, 2130969092, 2130969095, 2130969096, 2130969454, 2130969478, 2130969481, 2130969537,
		2130969538 };
	public final static int[] attrIdSet71 = { 2130968740, 2130969475, 2130969500 };
	public final static int[] attrIdSet72 = { 16843277, 2130968902, 2130968903, 2130968904, 2130968905, 2130969365, 2130969440, 2130969760,
		2130969761, 2130969762 };
	public final static int[] attrIdSet73 = { 16843191, 16843192, 16843193, 16843194, 2130969124, 2130969136, 2130969137, 2130969144, 2130969145,
		2130969149 };
	public final static int[] attrIdSet74 = { 16843237, 2130968718, 2130968742, 2130968744, 2130968745, 2130968746, 2130968747, 2130969454,
		2130969478, 2130969481, 2130969531, 2130969537, 2130969538 };
	public final static int[] attrIdSet75 = { 2130968713, 2130968733, 2130969730 };
	public final static int[] attrIdSet76 = { 2130968925, 2130968927, 2130968928, 2130968930, 2130969160 };
	/**
	 * attrIdSet77 is attrIdSet75 without its middle entry. So 2130969730 is slot 2 in attrIdSet75,
	 * slot 1 here, and slot 0 in the one-entry attrIdSet119.
	 */
	public final static int[] attrIdSet77 = { 2130968713, 2130969730 };
	public final static int[] attrIdSet78 = { 2130969478, 2130969481 };
	public final static int[] attrIdSet79 = { 16843958, 16844159, 2130969237 };
	public final static int[] attrIdSet80 = { 16842804, 16844159, 2130969237 };
	public final static int[] attrIdSet81 = { 2130968783, 2130969153 };
	public final static int[] attrIdSet82 = { 2130969256, 2130969258, 2130969358, 2130969546, 2130969683 };
	public final static int[] attrIdSet83 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	public final static int[] attrIdSet84 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235,
		16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968627, 2130968854, 2130969095, 2130969096, 2130969367, 2130969486,
		2130969703 };
	public final static int[] attrIdSet85 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969428, 2130969539 };
	public final static int[] attrIdSet86 = { 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325 };
	public final static int[] attrIdSet87 = { 2130968630, 2130968631, 2130968935, 2130969348, 2130969350, 2130969395, 2130969433, 2130969434,
		2130969435, 2130969719 };
	public final static int[] attrIdSet88 = { 2130969369, 2130969372 };
	public final static int[] attrIdSet89 = { 2130968634, 2130968890, 2130969162, 2130969326, 2130969349, 2130969490 };
	public final static int[] attrIdSet90 = { 2130968906, 2130969163 };
	public final static int[] attrIdSet91 = { 2130969594, 2130969595, 2130969596 };
	public final static int[] attrIdSet92 = { 16843093, 16843097, 16843173, 2130969260, 2130969478 };
	public final static int[] attrIdSet93 = { 2130968656, 2130968957, 2130969122, 2130969123, 2130969128, 2130969129, 2130969133, 2130969134,
		2130969135, 2130969147, 2130969148, 2130969149, 2130969158, 2130969311 };
	public final static int[] attrIdSet94 = { 2130969069, 2130969131, 2130969312, 2130969380, 2130969386 };
	public final static int[] attrIdSet95 = { 16842931, 16842964, 16842973, 16843039, 2130968685, 2130968927, 2130968928, 2130968946, 2130968957,
		2130969069, 2130969123, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969135, 2130969136, 2130969137, 2130969138, 
		2130969139, 2130969140, 2130969141, 2130969142, 2130969146, 2130969149, 2130969150, 2130969311, 2130969478, 2130969481, 2130969540,
		2130969541, 2130969542, 2130969543, 2130969704 };
	public final static int[] attrIdSet96 = { 2130968780, 2130969593 };
	public final static int[] attrIdSet97 = { 2130968639, 2130968932, 2130968933, 2130968934, 2130969236, 2130969301, 2130969308, 2130969354,
		2130969363, 2130969374, 2130969455, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969705, 2130969706, 2130969707 };
	public final static int[] attrIdSet98 = { 16843126, 16843465, 2130969377 };
	public final static int[] attrIdSet99 = { 2130969528 };
	public final static int[] attrIdSet100 = { 16842972, 16843551, 2130969204, 2130969349, 2130969740 };
	public final static int[] attrIdSet101 = { 2130969292 };
	public final static int[] attrIdSet102 = { 2130969317, 2130969732 };
	public final static int[] attrIdSet103 = { 2130969379, 2130969385 };
	public final static int[] attrIdSet104 = { 16842948, 16842987, 16842993, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012,
		2130969164, 2130969453, 2130969506, 2130969521 };
	public final static int[] attrIdSet105 = { 2130969116 };
	public final static int[] attrIdSet106 = { 2130968675 };
	public final static int[] attrIdSet107 = { 16842970, 16843039, 16843296, 16843364, 2130968785, 2130968845, 2130968907, 2130969065, 2130969097,
		2130969161, 2130969436, 2130969437, 2130969464, 2130969465, 2130969544, 2130969553, 2130969741 };
	public final static int[] attrIdSet108 = { 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968878, 2130968879, 2130968880,
		2130968881, 2130968882 };
	public final static int[] attrIdSet109 = { 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130969478,
		2130969481, 2130969537, 2130969538 };
	public final static int[] attrIdSet110 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969067, 2130969068, 2130969156, 2130969157,
		2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969673, 2130969674, 2130969675, 2130969679, 2130969709, 2130969710,
		2130969711, 2130969713 };
	public final static int[] attrIdSet111 = { 2130969503, 2130969504, 2130969505 };
	public final static int[] attrIdSet112 = { 16843039, 2130968612, 2130968632, 2130968653, 2130968656, 2130968657, 2130968957, 2130969302 };
	public final static int[] attrIdSet113 = { 16842930, 16843126, 16843131, 16843362, 2130969412 };
	public final static int[] attrIdSet114 = { 16842960, 2130968852 };
	public final static int[] attrIdSet115 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public final static int[] attrIdSet116 = { 16843161 };
	public final static int[] attrIdSet117 = { 2130968908 };
	public final static int[] attrIdSet118 = { 16843044, 16843045, 16843074, 2130969492, 2130969514, 2130969557, 2130969558, 2130969562,
		2130969670, 2130969671, 2130969672, 2130969708, 2130969715, 2130969716 };
	public final static int[] attrIdSet119 = { 2130969730 };
	public final static int[] attrIdSet120 = { 16842754, 16842994, 16843087 };
	/**
	 * The 26 ids climb by one except where 2130969587 and 2130969589 are absent. So 2130969588
	 * lands at slot 22, whereas a gap-free run starting at 2130969565 would put it at slot 23.
	 */
	public final static int[] attrIdSet121 = { 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572,
		2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
		2130969584, 2130969585, 2130969586, 2130969588, 2130969590, 2130969591, 2130969592 };
	public final static int[] attrIdSet122 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
		16843692, 16844165, 2130969046, 2130969055, 2130969597, 2130969652 };
	public final static int[] attrIdSet123 = { 2130969647 };
	/**
	 * attrIdSet124 has exactly 67 entries. It therefore accepts every slot value in the class, up
	 * to and including the maximum of 66, which reads its last id, 2130969552.
	 */
	public final static int[] attrIdSet124 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968689, 2130968690,
		2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968883, 2130968884,
		2130968885, 2130968886, 2130968887, 2130968888, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968976,
		2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968985, 2130969071, 2130969072, 2130969073, 2130969074,
		2130969079, 2130969080, 2130969081, 2130969082, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969405, 2130969406,
		2130969407, 2130969425, 2130969426, 2130969427, 2130969478, 2130969481, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527,
		2130969550, 2130969551, 2130969552 };
	public final static int[] attrIdSet125 = { 16842804, 2130968971, 2130968972 };
	/**
	 * attrIdSet126 has 30 entries. The run 2130968855 through 2130968860 also occurs in attrIds,
	 * but here it sits at slots 5 to 10 and in attrIds at slots 3 to 8.
	 */
	public final static int[] attrIdSet126 = { 16842927, 16843072, 2130968707, 2130968793, 2130968794, 2130968855, 2130968856, 2130968857, 
		2130968858, 2130968859, 2130968860,
		2130969255, 2130969257, 2130969303, 2130969311, 2130969356, 2130969357, 2130969412, 2130969545, 2130969547, 2130969548, 2130969682, 2130969686,
		2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969693, 2130969694 };
	public final static int[] attrIdSet127 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656 };
	public final static int[] attrIdSet128 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130969717 };
	public final static int[] attrIdSet129 = { 16842960, 2130968646, 2130968848, 2130968849, 2130968951, 2130969163, 2130969346, 2130969395,
		2130969522, 2130969718, 2130969720 };
	public final static int[] attrIdSet130 = { 2130968852, 2130969449, 2130969450, 2130969451, 2130969452 };
	public final static int[] attrIdSet131 = { 16842752, 16842970, 2130969381, 2130969384, 2130969662 };
	public final static int[] attrIdSet132 = { 16842964, 2130968656, 2130968657 };
	public final static int[] attrIdSet133 = { 16842948 };
	/**
	 * attrIdSet134 is the last array, with three entries at slots 0 to 2. Its first id, 16842960,
	 * also begins attrIdSet114 and attrIdSet129.
	 */
	public final static int[] attrIdSet134 = { 16842960, 16842994, 16842995 };
}
