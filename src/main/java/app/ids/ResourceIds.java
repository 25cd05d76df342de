/*
 * Supplies fixed integer id sets as public static final int arrays, plus named int positions into
 * some of those sets. A caller reads one id by indexing a set with its matching position, so
 * STYLEABLE_30[STYLEABLE_30_INDEX_4] yields 16843039. The class is abstract and holds only static
 * fields, with no logic, so every reader in the program shares one copy of each array. The
 * position constants are compile-time constants that javac copies into the classes that use them,
 * while the arrays are built once when the class is first initialized. A position is valid only
 * for the set whose number it carries.
 */
package app.ids;

/**
 * Attribute id sets and the positions of single attributes within them.
 * STYLEABLE_n_INDEX_k is the position k inside the set STYLEABLE_n.
 */
public abstract class ResourceIds {
	/**
	 * Position 4 of STYLEABLE_30 holds 16843039, counting from 0 past 16842804, 16842901, 16842904
	 * and 16842923. The value 4 is inlined into callers at compile time. If STYLEABLE_30 gains or
	 * loses an entry before position 4, this constant and every class that reads it must be
	 * rebuilt together, or those callers will read a neighbouring id.
	 */
	public static final int STYLEABLE_30_INDEX_4 = 4;
	/**
	 * Carries the same number as STYLEABLE_30_INDEX_4 but points into a different set:
	 * STYLEABLE_74[4] is 2130904061, not 16843039. Swapping one set's constant for another's with
	 * an equal value compiles, but it reads correctly only while the two numbers happen to stay
	 * equal.
	 */
	public static final int STYLEABLE_74_INDEX_4 = 4;
	public static final int STYLEABLE_80_INDEX_0 = 0;
	public static final int STYLEABLE_131_INDEX_0 = 0;
	/**
	 * STYLEABLE_133 has 74 entries, so its valid positions run from 0 to 73. Position 36 holds
	 * 2130903489, the third value of the run that starts with 2130903487 at position 34.
	 */
	public static final int STYLEABLE_133_INDEX_36 = 36;
	public static final int STYLEABLE_30_INDEX_5 = 5;
	public static final int STYLEABLE_74_INDEX_5 = 5;
	public static final int STYLEABLE_80_INDEX_1 = 1;
	/**
	 * STYLEABLE_108 holds one value, 2130903832, so 0 is its only valid position, and any other
	 * index into it throws ArrayIndexOutOfBoundsException. The same id sits at position 1 of
	 * STYLEABLE_34, so one id can take different positions in different sets.
	 */
	public static final int STYLEABLE_108_INDEX_0 = 0;
	public static final int STYLEABLE_131_INDEX_1 = 1;
	public static final int STYLEABLE_133_INDEX_37 = 37;
	public static final int STYLEABLE_30_INDEX_6 = 6;
	public static final int STYLEABLE_74_INDEX_6 = 6;
	public static final int STYLEABLE_80_INDEX_2 = 2;
	public static final int STYLEABLE_131_INDEX_2 = 2;
	public static final int STYLEABLE_133_INDEX_38 = 38;
	public static final int STYLEABLE_30_INDEX_7 = 7;
	public static final int STYLEABLE_80_INDEX_3 = 3;
	public static final int STYLEABLE_131_INDEX_3 = 3;
	public static final int STYLEABLE_133_INDEX_39 = 39;
	public static final int STYLEABLE_30_INDEX_8 = 8;
	public static final int STYLEABLE_75_INDEX_0 = 0;
	public static final int STYLEABLE_80_INDEX_4 = 4;
	public static final int STYLEABLE_131_INDEX_4 = 4;
	public static final int STYLEABLE_133_INDEX_40 = 40;
	public static final int STYLEABLE_30_INDEX_9 = 9;
	public static final int STYLEABLE_75_INDEX_1 = 1;
	/**
	 * Position 6 of STYLEABLE_80 is 2130903202. Position 5, between this one and
	 * STYLEABLE_80_INDEX_4, holds 2130903191, which is also position 0 of STYLEABLE_83. The same
	 * id is therefore reached through a different position depending on the set.
	 */
	public static final int STYLEABLE_80_INDEX_6 = 6;
	/**
	 * STYLEABLE_111 has twelve entries, and position 0 reads 16842948. That id is the whole of
	 * STYLEABLE_142 and also opens STYLEABLE_39, STYLEABLE_40, STYLEABLE_42 and STYLEABLE_67.
	 */
	public static final int STYLEABLE_111_INDEX_0 = 0;
	public static final int STYLEABLE_131_INDEX_5 = 5;
	public static final int STYLEABLE_133_INDEX_41 = 41;
	public static final int STYLEABLE_30_INDEX_10 = 10;
	public static final int STYLEABLE_75_INDEX_2 = 2;
	public static final int STYLEABLE_80_INDEX_7 = 7;
	public static final int STYLEABLE_131_INDEX_6 = 6;
	public static final int STYLEABLE_133_INDEX_42 = 42;
	/**
	 * STYLEABLE_21_INDEX_1 reads 2130903594. Position 0 of that set is 16843065, and the set's
	 * last position is 9.
	 */
	public static final int STYLEABLE_21_INDEX_1 = 1;
	public static final int STYLEABLE_30_INDEX_11 = 11;
	public static final int STYLEABLE_75_INDEX_3 = 3;
	public static final int STYLEABLE_80_INDEX_8 = 8;
	public static final int STYLEABLE_131_INDEX_7 = 7;
	public static final int STYLEABLE_133_INDEX_43 = 43;
	public static final int STYLEABLE_21_INDEX_2 = 2;
	public static final int STYLEABLE_30_INDEX_12 = 12;
	public static final int STYLEABLE_75_INDEX_4 = 4;
	public static final int STYLEABLE_80_INDEX_9 = 9;
	/**
	 * STYLEABLE_113 holds the single value 2130903151, so this 0 is the set's only valid position.
	 */
	public static final int STYLEABLE_113_INDEX_0 = 0;
	public static final int STYLEABLE_131_INDEX_8 = 8;
	public static final int STYLEABLE_133_INDEX_44 = 44;
	public static final int STYLEABLE_21_INDEX_3 = 3;
	public static final int STYLEABLE_30_INDEX_13 = 13;
	/**
	 * STYLEABLE_49 and STYLEABLE_51 both start with 2130903144, so STYLEABLE_49_INDEX_0 and
	 * STYLEABLE_51_INDEX_0 read the same id. STYLEABLE_49 adds 2130903145 at position 1, which
	 * STYLEABLE_51 lacks, so index 1 is valid only for STYLEABLE_49.
	 */
	public static final int STYLEABLE_49_INDEX_0 = 0;
	public static final int STYLEABLE_75_INDEX_5 = 5;
	public static final int STYLEABLE_80_INDEX_10 = 10;
	public static final int STYLEABLE_131_INDEX_9 = 9;
	public static final int STYLEABLE_133_INDEX_45 = 45;
	public static final int STYLEABLE_21_INDEX_4 = 4;
	public static final int STYLEABLE_30_INDEX_14 = 14;
	public static final int STYLEABLE_49_INDEX_1 = 1;
	public static final int STYLEABLE_75_INDEX_6 = 6;
	public static final int STYLEABLE_131_INDEX_10 = 10;
	public static final int STYLEABLE_133_INDEX_46 = 46;
	public static final int STYLEABLE_21_INDEX_5 = 5;
	public static final int STYLEABLE_30_INDEX_15 = 15;
	public static final int STYLEABLE_75_INDEX_7 = 7;
	/**
	 * Position 12 of STYLEABLE_131 is 2130903568, the first value after the twelve smaller ones at
	 * positions 0 to 11. STYLEABLE_18 also lists 2130903568, but at position 16, so this constant
	 * cannot be reused there.
	 */
	public static final int STYLEABLE_131_INDEX_12 = 12;
	public static final int STYLEABLE_133_INDEX_47 = 47;
	public static final int STYLEABLE_21_INDEX_6 = 6;
	public static final int STYLEABLE_30_INDEX_16 = 16;
	public static final int STYLEABLE_75_INDEX_8 = 8;
	public static final int STYLEABLE_116_INDEX_0 = 0;
	/**
	 * STYLEABLE_131_INDEX_14 reads 2130904222. The set's last position is 15, which holds
	 * 2130904273.
	 */
	public static final int STYLEABLE_131_INDEX_14 = 14;
	public static final int STYLEABLE_133_INDEX_48 = 48;
	public static final int STYLEABLE_21_INDEX_7 = 7;
	public static final int STYLEABLE_30_INDEX_17 = 17;
	public static final int STYLEABLE_51_INDEX_0 = 0;
	public static final int STYLEABLE_75_INDEX_9 = 9;
	/**
	 * STYLEABLE_83 is {2130903191, 2130904434}, so INDEX_0 and INDEX_1 cover the whole set. Using
	 * STYLEABLE_83_INDEX_1 on STYLEABLE_80 would read 2130903181 instead, since STYLEABLE_80
	 * stores 2130904434 at position 10.
	 */
	public static final int STYLEABLE_83_INDEX_0 = 0;
	public static final int STYLEABLE_116_INDEX_1 = 1;
	public static final int STYLEABLE_133_INDEX_49 = 49;
	public static final int STYLEABLE_21_INDEX_8 = 8;
	public static final int STYLEABLE_30_INDEX_18 = 18;
	public static final int STYLEABLE_75_INDEX_10 = 10;
	public static final int STYLEABLE_83_INDEX_1 = 1;
	public static final int STYLEABLE_116_INDEX_2 = 2;
	/**
	 * STYLEABLE_132 holds only 2130904267, so position 0 is its single entry.
	 */
	public static final int STYLEABLE_132_INDEX_0 = 0;
	public static final int STYLEABLE_133_INDEX_50 = 50;
	public static final int STYLEABLE_21_INDEX_9 = 9;
	public static final int STYLEABLE_30_INDEX_19 = 19;
	public static final int STYLEABLE_75_INDEX_11 = 11;
	public static final int STYLEABLE_116_INDEX_3 = 3;
	public static final int STYLEABLE_133_INDEX_51 = 51;
	public static final int STYLEABLE_30_INDEX_20 = 20;
	public static final int STYLEABLE_75_INDEX_12 = 12;
	/**
	 * STYLEABLE_84 is {2130904035, 2130904043}. The same pair appears side by side in STYLEABLE_30
	 * at positions 37 and 38, in STYLEABLE_24 at 21 and 22, and in STYLEABLE_133 at 62 and 63. A
	 * position taken from STYLEABLE_84 therefore does not carry over to those sets.
	 */
	public static final int STYLEABLE_84_INDEX_0 = 0;
	public static final int STYLEABLE_116_INDEX_4 = 4;
	/**
	 * Position 0 of STYLEABLE_133 is 16842766. Positions 0 to 6 hold the seven smaller values, and
	 * position 7 onward holds the values from 2130903164 up.
	 */
	public static final int STYLEABLE_133_INDEX_0 = 0;
	public static final int STYLEABLE_133_INDEX_52 = 52;
	public static final int STYLEABLE_30_INDEX_21 = 21;
	public static final int STYLEABLE_75_INDEX_13 = 13;
	public static final int STYLEABLE_84_INDEX_1 = 1;
	public static final int STYLEABLE_116_INDEX_5 = 5;
	public static final int STYLEABLE_133_INDEX_1 = 1;
	public static final int STYLEABLE_133_INDEX_53 = 53;
	public static final int STYLEABLE_30_INDEX_22 = 22;
	/**
	 * STYLEABLE_55 has three entries, 16843017, 16843264 and 2130903581, so INDEX_0 to INDEX_2
	 * span it exactly.
	 */
	public static final int STYLEABLE_55_INDEX_0 = 0;
	public static final int STYLEABLE_75_INDEX_14 = 14;
	public static final int STYLEABLE_116_INDEX_6 = 6;
	public static final int STYLEABLE_133_INDEX_2 = 2;
	public static final int STYLEABLE_133_INDEX_54 = 54;
	/**
	 * Position 0 of STYLEABLE_24 holds 16843039. STYLEABLE_30 keeps that value at position 4,
	 * while STYLEABLE_118 and STYLEABLE_121 keep it at position 0, so each set needs its own
	 * constant even where the id is shared.
	 */
	public static final int STYLEABLE_24_INDEX_0 = 0;
	public static final int STYLEABLE_30_INDEX_23 = 23;
	public static final int STYLEABLE_55_INDEX_1 = 1;
	public static final int STYLEABLE_75_INDEX_15 = 15;
	public static final int STYLEABLE_116_INDEX_7 = 7;
	public static final int STYLEABLE_133_INDEX_3 = 3;
	public static final int STYLEABLE_133_INDEX_55 = 55;
	public static final int STYLEABLE_24_INDEX_1 = 1;
	public static final int STYLEABLE_30_INDEX_24 = 24;
	public static final int STYLEABLE_55_INDEX_2 = 2;
	public static final int STYLEABLE_75_INDEX_16 = 16;
	/**
	 * STYLEABLE_86 and STYLEABLE_87 share 16844159 and 2130903752 at positions 1 and 2. They
	 * differ only at position 0, where one has 16843958 and the other 16842804. Their INDEX_1 and
	 * INDEX_2 therefore read equal ids, while INDEX_0 does not.
	 */
	public static final int STYLEABLE_86_INDEX_0 = 0;
	public static final int STYLEABLE_116_INDEX_8 = 8;
	public static final int STYLEABLE_133_INDEX_4 = 4;
	public static final int STYLEABLE_133_INDEX_56 = 56;
	public static final int STYLEABLE_24_INDEX_2 = 2;
	public static final int STYLEABLE_30_INDEX_25 = 25;
	/**
	 * Position 19 of STYLEABLE_75 is 2130904099. Positions 0 to 5 are the six values below
	 * 2130903121, and 6 to 15 run from 2130903121 to 2130903619. Positions 16, 17 and 18 are
	 * 2130904001, 2130904035 and 2130904043. The set has 22 entries, so 21 is its last position.
	 */
	public static final int STYLEABLE_75_INDEX_19 = 19;
	public static final int STYLEABLE_86_INDEX_1 = 1;
	public static final int STYLEABLE_116_INDEX_9 = 9;
	public static final int STYLEABLE_133_INDEX_5 = 5;
	public static final int STYLEABLE_133_INDEX_57 = 57;
	public static final int STYLEABLE_24_INDEX_3 = 3;
	public static final int STYLEABLE_30_INDEX_26 = 26;
	public static final int STYLEABLE_75_INDEX_20 = 20;
	public static final int STYLEABLE_86_INDEX_2 = 2;
	public static final int STYLEABLE_133_INDEX_6 = 6;
	public static final int STYLEABLE_133_INDEX_58 = 58;
	public static final int STYLEABLE_24_INDEX_4 = 4;
	public static final int STYLEABLE_30_INDEX_27 = 27;
	public static final int STYLEABLE_75_INDEX_21 = 21;
	public static final int STYLEABLE_133_INDEX_7 = 7;
	public static final int STYLEABLE_133_INDEX_59 = 59;
	public static final int STYLEABLE_24_INDEX_5 = 5;
	public static final int STYLEABLE_30_INDEX_28 = 28;
	public static final int STYLEABLE_87_INDEX_0 = 0;
	/**
	 * STYLEABLE_118_INDEX_2 reads 16843840, the last of the three smaller values that open the
	 * set. The set has eight entries, so its positions run from 0 to 7.
	 */
	public static final int STYLEABLE_118_INDEX_2 = 2;
	public static final int STYLEABLE_133_INDEX_8 = 8;
	public static final int STYLEABLE_133_INDEX_60 = 60;
	public static final int STYLEABLE_24_INDEX_6 = 6;
	public static final int STYLEABLE_30_INDEX_29 = 29;
	/**
	 * STYLEABLE_76 opens with 16842766, as STYLEABLE_50, STYLEABLE_90, STYLEABLE_119 and
	 * STYLEABLE_133 do. Position 1 here is 2130903208.
	 */
	public static final int STYLEABLE_76_INDEX_0 = 0;
	public static final int STYLEABLE_87_INDEX_1 = 1;
	public static final int STYLEABLE_118_INDEX_3 = 3;
	public static final int STYLEABLE_133_INDEX_9 = 9;
	public static final int STYLEABLE_133_INDEX_61 = 61;
	public static final int STYLEABLE_24_INDEX_7 = 7;
	public static final int STYLEABLE_30_INDEX_30 = 30;
	public static final int STYLEABLE_76_INDEX_1 = 1;
	public static final int STYLEABLE_87_INDEX_2 = 2;
	public static final int STYLEABLE_118_INDEX_4 = 4;
	public static final int STYLEABLE_133_INDEX_10 = 10;
	/**
	 * STYLEABLE_133_INDEX_64 reads 2130904080, the first of the seven consecutive values
	 * 2130904080 to 2130904086 at positions 64 to 70.
	 */
	public static final int STYLEABLE_133_INDEX_64 = 64;
	public static final int STYLEABLE_24_INDEX_8 = 8;
	public static final int STYLEABLE_30_INDEX_31 = 31;
	public static final int STYLEABLE_76_INDEX_2 = 2;
	public static final int STYLEABLE_118_INDEX_5 = 5;
	public static final int STYLEABLE_133_INDEX_11 = 11;
	public static final int STYLEABLE_133_INDEX_65 = 65;
	public static final int STYLEABLE_24_INDEX_9 = 9;
	public static final int STYLEABLE_30_INDEX_32 = 32;
	public static final int STYLEABLE_76_INDEX_3 = 3;
	public static final int STYLEABLE_118_INDEX_6 = 6;
	public static final int STYLEABLE_133_INDEX_12 = 12;
	public static final int STYLEABLE_133_INDEX_66 = 66;
	public static final int STYLEABLE_24_INDEX_10 = 10;
	public static final int STYLEABLE_30_INDEX_33 = 33;
	/**
	 * STYLEABLE_89 has five entries, and INDEX_0 through INDEX_4 cover positions 0 to 4. Reading
	 * at 5 or above throws ArrayIndexOutOfBoundsException.
	 */
	public static final int STYLEABLE_89_INDEX_0 = 0;
	public static final int STYLEABLE_133_INDEX_13 = 13;
	public static final int STYLEABLE_133_INDEX_67 = 67;
	public static final int STYLEABLE_24_INDEX_11 = 11;
	public static final int STYLEABLE_30_INDEX_34 = 34;
	/**
	 * STYLEABLE_77_INDEX_1 reads 2130903121. Many other sets list that id as well, including
	 * STYLEABLE_72, where it is the last entry at position 4.
	 */
	public static final int STYLEABLE_77_INDEX_1 = 1;
	public static final int STYLEABLE_89_INDEX_1 = 1;
	public static final int STYLEABLE_133_INDEX_14 = 14;
	public static final int STYLEABLE_133_INDEX_68 = 68;
	public static final int STYLEABLE_24_INDEX_12 = 12;
	public static final int STYLEABLE_30_INDEX_35 = 35;
	public static final int STYLEABLE_77_INDEX_2 = 2;
	public static final int STYLEABLE_89_INDEX_2 = 2;
	public static final int STYLEABLE_133_INDEX_15 = 15;
	public static final int STYLEABLE_133_INDEX_69 = 69;
	public static final int STYLEABLE_24_INDEX_13 = 13;
	public static final int STYLEABLE_30_INDEX_36 = 36;
	public static final int STYLEABLE_77_INDEX_3 = 3;
	public static final int STYLEABLE_89_INDEX_3 = 3;
	/**
	 * STYLEABLE_121 holds ten values, and INDEX_0 to INDEX_9 map onto all of them, with 16843039
	 * first and 2130904043 last.
	 */
	public static final int STYLEABLE_121_INDEX_0 = 0;
	public static final int STYLEABLE_133_INDEX_16 = 16;
	public static final int STYLEABLE_133_INDEX_70 = 70;
	public static final int STYLEABLE_24_INDEX_14 = 14;
	public static final int STYLEABLE_30_INDEX_37 = 37;
	public static final int STYLEABLE_77_INDEX_4 = 4;
	public static final int STYLEABLE_89_INDEX_4 = 4;
	public static final int STYLEABLE_121_INDEX_1 = 1;
	public static final int STYLEABLE_133_INDEX_17 = 17;
	public static final int STYLEABLE_133_INDEX_71 = 71;
	public static final int STYLEABLE_24_INDEX_15 = 15;
	public static final int STYLEABLE_30_INDEX_39 = 39;
	public static final int STYLEABLE_77_INDEX_5 = 5;
	public static final int STYLEABLE_121_INDEX_2 = 2;
	public static final int STYLEABLE_133_INDEX_18 = 18;
	public static final int STYLEABLE_133_INDEX_72 = 72;
	public static final int STYLEABLE_24_INDEX_16 = 16;
	public static final int STYLEABLE_30_INDEX_40 = 40;
	public static final int STYLEABLE_77_INDEX_7 = 7;
	public static final int STYLEABLE_121_INDEX_3 = 3;
	public static final int STYLEABLE_133_INDEX_19 = 19;
	public static final int STYLEABLE_133_INDEX_73 = 73;
	public static final int STYLEABLE_24_INDEX_17 = 17;
	public static final int STYLEABLE_30_INDEX_41 = 41;
	/**
	 * STYLEABLE_70 is {2130903624, 2130903628, 2130904417}. Its last value also closes
	 * STYLEABLE_119, where it sits at a much higher position.
	 */
	public static final int STYLEABLE_70_INDEX_0 = 0;
	public static final int STYLEABLE_77_INDEX_8 = 8;
	public static final int STYLEABLE_121_INDEX_4 = 4;
	public static final int STYLEABLE_133_INDEX_20 = 20;
	/**
	 * STYLEABLE_11 has nine entries. Positions 0 to 2 are the three values below 2130903469 and
	 * positions 3 to 8 hold the rest, so INDEX_0 here reads 16842964.
	 */
	public static final int STYLEABLE_11_INDEX_0 = 0;
	public static final int STYLEABLE_24_INDEX_18 = 18;
	public static final int STYLEABLE_70_INDEX_1 = 1;
	public static final int STYLEABLE_77_INDEX_9 = 9;
	public static final int STYLEABLE_121_INDEX_5 = 5;
	public static final int STYLEABLE_133_INDEX_21 = 21;
	/**
	 * STYLEABLE_134 is {16842804, 2130903483, 2130903484}, and INDEX_0 to INDEX_2 span it exactly.
	 */
	public static final int STYLEABLE_134_INDEX_0 = 0;
	public static final int STYLEABLE_11_INDEX_1 = 1;
	public static final int STYLEABLE_24_INDEX_19 = 19;
	public static final int STYLEABLE_70_INDEX_2 = 2;
	public static final int STYLEABLE_77_INDEX_10 = 10;
	public static final int STYLEABLE_121_INDEX_6 = 6;
	public static final int STYLEABLE_133_INDEX_22 = 22;
	public static final int STYLEABLE_134_INDEX_1 = 1;
	public static final int STYLEABLE_11_INDEX_2 = 2;
	public static final int STYLEABLE_24_INDEX_20 = 20;
	public static final int STYLEABLE_121_INDEX_7 = 7;
	public static final int STYLEABLE_133_INDEX_23 = 23;
	public static final int STYLEABLE_134_INDEX_2 = 2;
	public static final int STYLEABLE_11_INDEX_3 = 3;
	public static final int STYLEABLE_24_INDEX_21 = 21;
	/**
	 * STYLEABLE_33 holds 2130903243 and 2130903246 at positions 0 and 1.
	 */
	public static final int STYLEABLE_33_INDEX_0 = 0;
	public static final int STYLEABLE_78_INDEX_0 = 0;
	public static final int STYLEABLE_121_INDEX_8 = 8;
	public static final int STYLEABLE_133_INDEX_24 = 24;
	public static final int STYLEABLE_11_INDEX_4 = 4;
	public static final int STYLEABLE_24_INDEX_23 = 23;
	public static final int STYLEABLE_33_INDEX_1 = 1;
	/**
	 * STYLEABLE_72_INDEX_0 reads 2130903114. Positions 0 to 3 hold four consecutive values,
	 * 2130903114 to 2130903117, and position 4 holds 2130903121.
	 */
	public static final int STYLEABLE_72_INDEX_0 = 0;
	public static final int STYLEABLE_78_INDEX_1 = 1;
	public static final int STYLEABLE_121_INDEX_9 = 9;
	public static final int STYLEABLE_133_INDEX_25 = 25;
	public static final int STYLEABLE_11_INDEX_5 = 5;
	public static final int STYLEABLE_72_INDEX_1 = 1;
	public static final int STYLEABLE_78_INDEX_2 = 2;
	public static final int STYLEABLE_133_INDEX_26 = 26;
	public static final int STYLEABLE_11_INDEX_6 = 6;
	/**
	 * STYLEABLE_34 is {2130903244, 2130903832, 2130904034}. Its position 1 holds the id that makes
	 * up the whole of STYLEABLE_108.
	 */
	public static final int STYLEABLE_34_INDEX_0 = 0;
	public static final int STYLEABLE_72_INDEX_2 = 2;
	public static final int STYLEABLE_78_INDEX_3 = 3;
	public static final int STYLEABLE_133_INDEX_27 = 27;
	public static final int STYLEABLE_11_INDEX_7 = 7;
	public static final int STYLEABLE_34_INDEX_1 = 1;
	public static final int STYLEABLE_72_INDEX_3 = 3;
	public static final int STYLEABLE_78_INDEX_4 = 4;
	public static final int STYLEABLE_133_INDEX_28 = 28;
	public static final int STYLEABLE_11_INDEX_8 = 8;
	public static final int STYLEABLE_34_INDEX_2 = 2;
	public static final int STYLEABLE_72_INDEX_4 = 4;
	public static final int STYLEABLE_78_INDEX_5 = 5;
	public static final int STYLEABLE_133_INDEX_29 = 29;
	/**
	 * STYLEABLE_28 holds the single value 2130903201, so 0 is its only valid position.
	 */
	public static final int STYLEABLE_28_INDEX_0 = 0;
	public static final int STYLEABLE_78_INDEX_6 = 6;
	public static final int STYLEABLE_133_INDEX_30 = 30;
	public static final int STYLEABLE_78_INDEX_7 = 7;
	public static final int STYLEABLE_133_INDEX_31 = 31;
	/**
	 * STYLEABLE_13 holds three consecutive values, 2130903743 to 2130903745, at positions 0 to 2.
	 */
	public static final int STYLEABLE_13_INDEX_0 = 0;
	/**
	 * STYLEABLE_74_INDEX_0 reads 16843296, the first of the two values below 2130903461 that open
	 * the set.
	 */
	public static final int STYLEABLE_74_INDEX_0 = 0;
	public static final int STYLEABLE_78_INDEX_8 = 8;
	public static final int STYLEABLE_133_INDEX_32 = 32;
	public static final int STYLEABLE_13_INDEX_1 = 1;
	/**
	 * Position 0 of STYLEABLE_30 is 16842804. The same id opens STYLEABLE_17, STYLEABLE_18,
	 * STYLEABLE_87, STYLEABLE_114, STYLEABLE_115, STYLEABLE_134 and STYLEABLE_136.
	 */
	public static final int STYLEABLE_30_INDEX_0 = 0;
	public static final int STYLEABLE_74_INDEX_1 = 1;
	public static final int STYLEABLE_78_INDEX_9 = 9;
	public static final int STYLEABLE_133_INDEX_33 = 33;
	public static final int STYLEABLE_13_INDEX_2 = 2;
	public static final int STYLEABLE_30_INDEX_1 = 1;
	public static final int STYLEABLE_74_INDEX_2 = 2;
	public static final int STYLEABLE_133_INDEX_34 = 34;
	public static final int STYLEABLE_30_INDEX_3 = 3;
	public static final int STYLEABLE_74_INDEX_3 = 3;
	public static final int STYLEABLE_133_INDEX_35 = 35;
	/**
	 * The arrays from here on are ordinary static fields, not compile-time constants, and they are
	 * built once in the class initializer. The final modifier fixes only the reference, so a write
	 * to an element is seen by every reader of that field. All these initializers compile into a
	 * single class-initialization method, which the JVM limits to 64 KB of bytecode. STYLEABLE_1
	 * has 29 entries.
	 */
	public static final int[] STYLEABLE_1 = { 2130903111, 2130903119, 2130903120, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903415, 2130903435, 2130903436, 2130903469, 2130903589, 2130903597, 2130903603, 2130903604, 2130903608, 2130903625, 2130903648, 2130903770,
			2130903919, 2130903971, 2130903982, 2130903983, 2130904176, 2130904180, 2130904378, 2130904392 };
	/**
	 * STYLEABLE_2 holds one id, 16842931, which also opens STYLEABLE_44, STYLEABLE_69 and
	 * STYLEABLE_102.
	 */
	public static final int[] STYLEABLE_2 = { 16842931 };
	public static final int[] STYLEABLE_3 = { 16843071 };
	/**
	 * STYLEABLE_4 has length 0. A loop over it runs no times, and reading any position throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] STYLEABLE_4 = {};
	public static final int[] STYLEABLE_5 = { 2130903111, 2130903119, 2130903254, 2130903589, 2130904180, 2130904392 };
	public static final int[] STYLEABLE_6 = { 2130903496, 2130903632 };
	public static final int[] STYLEABLE_7 = { 16842994, 2130903184, 2130903187, 2130903759, 2130903760, 2130903914, 2130904056, 2130904064 };
	/**
	 * STYLEABLE_8 and STYLEABLE_124 list the same six values in the same order but are two
	 * separate arrays. Comparing them with == gives false while Arrays.equals gives true, and a
	 * write to one leaves the other unchanged.
	 */
	public static final int[] STYLEABLE_8 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[] STYLEABLE_9 = { 16842960, 16843161 };
	public static final int[] STYLEABLE_10 = { 16843161, 16843849, 16843850, 16843851 };
	public static final int[] STYLEABLE_11 = { 16842964, 16843919, 16844096, 2130903469, 2130903497, 2130903748, 2130903749, 2130903750, 2130904097 };
	public static final int[] STYLEABLE_12 = { 2130904088, 2130904089, 2130904093, 2130904094 };
	public static final int[] STYLEABLE_13 = { 2130903743, 2130903744, 2130903745 };
	/**
	 * STYLEABLE_14 is empty, like STYLEABLE_4. The two are distinct zero-length arrays, so they
	 * compare unequal by identity.
	 */
	public static final int[] STYLEABLE_14 = {};
	public static final int[] STYLEABLE_15 = { 16843033, 2130904077, 2130904375, 2130904376 };
	public static final int[] STYLEABLE_16 = { 16843074, 2130904369, 2130904370, 2130904371 };
	public static final int[] STYLEABLE_17 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	/**
	 * STYLEABLE_18 has 22 entries and includes 2130903568, 2130903577, 2130904222 and 2130904273.
	 * STYLEABLE_131 holds these at positions 12 to 15, but here they sit at positions 16, 17, 20
	 * and 21.
	 */
	public static final int[] STYLEABLE_18 = { 16842804, 2130903103, 2130903104, 2130903105, 2130903106, 2130903107, 2130903449, 2130903450, 2130903451, 2130903452, 2130903454, 2130903455, 2130903456, 2130903457, 2130903473, 2130903532, 2130903568, 2130903577, 2130903678, 2130903752,
			2130904222, 2130904273 };
	/**
	 * A line break inside an initializer such as this one does not affect positions. Positions
	 * follow only the order of the values, counted across all the source lines of the set.
	 */
	public static final int[] STYLEABLE_19 = { 16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059,
			2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903077, 2130903082, 2130903083, 2130903084, 2130903085, 2130903101, 2130903157, 2130903176, 2130903177, 2130903178, 2130903179,
			2130903180, 2130903189, 2130903190, 2130903207, 2130903218, 2130903267, 2130903269, 2130903271, 2130903273, 2130903275, 2130903276, 2130903280, 2130903318, 2130903320, 2130903345, 2130903384, 2130903431, 2130903432, 2130903433, 2130903438, 2130903444, 2130903462, 2130903463, 2130903466, 2130903467, 2130903468, 2130903603,
			2130903623, 2130903755, 2130903756, 2130903757, 2130903758, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903947, 2130903948, 2130903949, 2130903970, 2130903972, 2130903987, 2130903989, 2130903990, 2130903991, 2130904027,
			2130904028, 2130904029, 2130904030, 2130904074, 2130904075, 2130904187, 2130904245, 2130904247, 2130904248, 2130904249, 2130904251, 2130904252, 2130904253, 2130904254, 2130904260, 2130904261, 2130904395, 2130904397, 2130904399, 2130904400, 2130904439, 2130904448, 2130904449, 2130904450,
			2130904452, 2130904453, 2130904454, 2130904455, 2130904456, 2130904457, 2130904458 };
	public static final int[] STYLEABLE_20 = { 2130903100, 2130903112, 2130903123, 2130903124, 2130903125, 2130903126, 2130903127, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903605, 2130903606, 2130903677,
			2130903854, 2130903858, 2130903926, 2130903928, 2130904436, 2130904437 };
	public static final int[] STYLEABLE_21 = { 16843065, 2130903594, 2130903626, 2130903631, 2130903866, 2130904048, 2130904050, 2130904408, 2130904411, 2130904418 };
	public static final int[] STYLEABLE_22 = { 2130903081, 2130903121, 2130903469, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903598, 2130903863, 2130903918, 2130903939, 2130903941, 2130903942, 2130903997 };
	public static final int[] STYLEABLE_23 = { 16843072, 2130903361, 2130903642, 2130904035, 2130904043 };
	public static final int[] STYLEABLE_24 = { 16843039, 16843040, 16843840, 2130903121, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903152, 2130903153, 2130903154, 2130903155, 2130903584, 2130903799, 2130903800, 2130903801, 2130903939, 2130903941, 2130903942, 2130903946,
			2130904035, 2130904043, 2130904047 };
	public static final int[] STYLEABLE_25 = { 2130903086 };
	public static final int[] STYLEABLE_26 = { 2130903986, 2130904046 };
	public static final int[] STYLEABLE_27 = { 16843071, 16843072, 2130903193, 2130903194, 2130903195, 2130903197, 2130903198, 2130903199, 2130903375, 2130903376, 2130903378, 2130903379, 2130903381 };
	public static final int[] STYLEABLE_28 = { 2130903201 };
	public static final int[] STYLEABLE_29 = { 16843016, 2130903204, 2130903205, 2130903206 };
	/**
	 * STYLEABLE_30 has 42 entries, positions 0 to 41, and the STYLEABLE_30_INDEX_ constants above
	 * point into it. Inserting a value shifts every later position by one. For example, a value
	 * added after position 3 would move 16843039 to position 5, and STYLEABLE_30_INDEX_4 would
	 * then read the new value.
	 */
	public static final int[] STYLEABLE_30 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903210, 2130903211, 2130903215, 2130903216, 2130903219, 2130903220, 2130903221, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903234,
			2130903235, 2130903236, 2130903238, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903485, 2130903595, 2130903613, 2130903617, 2130904001, 2130904035, 2130904043, 2130904053, 2130904262, 2130904274 };
	public static final int[] STYLEABLE_31 = { 2130903209, 2130903230, 2130903231, 2130903232, 2130904033, 2130904065, 2130904066 };
	public static final int[] STYLEABLE_32 = { 2130903627, 2130903629, 2130903630 };
	public static final int[] STYLEABLE_33 = { 2130903243, 2130903246 };
	public static final int[] STYLEABLE_34 = { 2130903244, 2130903832, 2130904034 };
	public static final int[] STYLEABLE_35 = { 2130903258, 2130903259, 2130903260, 2130903382, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903514, 2130903579, 2130903857, 2130904020, 2130904023, 2130904098, 2130904378, 2130904380,
			2130904381, 2130904388, 2130904391, 2130904394 };
	public static final int[] STYLEABLE_36 = { 2130903687, 2130903688 };
	public static final int[] STYLEABLE_37 = { 16843173, 16843551, 16844359, 2130903087, 2130903671 };
	public static final int[] STYLEABLE_38 = { 16843015, 2130903181, 2130903191, 2130903192 };
	/**
	 * STYLEABLE_39 and STYLEABLE_42 share most of their values. STYLEABLE_42 adds 16843189 and
	 * 16843190 right after 16843072, so 16843551 is at position 13 in STYLEABLE_39 but at position
	 * 15 in STYLEABLE_42.
	 */
	public static final int[] STYLEABLE_39 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
			16843702, 16843770, 16843840, 2130903092, 2130903141, 2130903142, 2130903143, 2130903203, 2130903365, 2130903448, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903562,
			2130903563, 2130903564, 2130903565, 2130903566, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707,
			2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903732,
			2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903908, 2130903909, 2130903955, 2130903962, 2130904423, 2130904425, 2130904440 };
	public static final int[] STYLEABLE_40 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903141, 2130903142, 2130903143, 2130903203, 2130903362, 2130903365, 2130903548, 2130903549, 2130903550,
			2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903681, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695,
			2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718,
			2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903742 };
	public static final int[] STYLEABLE_41 = { 2130903367, 2130903968 };
	public static final int[] STYLEABLE_42 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843701, 16843702, 16843770, 16843840, 2130903092, 2130903141, 2130903142, 2130903143, 2130903203, 2130903365, 2130903429, 2130903448, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559,
			2130903560, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705,
			2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728,
			2130903729, 2130903730, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903908, 2130903909, 2130903955, 2130903962, 2130904423, 2130904425 };
	public static final int[] STYLEABLE_43 = { 2130903670, 2130904096 };
	public static final int[] STYLEABLE_44 = { 16842931, 2130903684, 2130903685, 2130903686, 2130903731, 2130903740, 2130903741 };
	public static final int[] STYLEABLE_45 = { 2130903099, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903416, 2130903417 };
	public static final int[] STYLEABLE_46 = { 2130903097, 2130903098, 2130903140, 2130903266, 2130903453, 2130903583, 2130904073, 2130904350 };
	public static final int[] STYLEABLE_47 = { 2130903469 };
	public static final int[] STYLEABLE_48 = { 2130903257, 2130903469, 2130903507, 2130903508, 2130903595, 2130904053, 2130904057 };
	public static final int[] STYLEABLE_49 = { 2130903144, 2130903145 };
	public static final int[] STYLEABLE_50 = { 16842766, 2130903121, 2130903122, 2130903156, 2130903469, 2130903485, 2130903522, 2130903523, 2130903595, 2130903607, 2130903856, 2130903978, 2130904001, 2130904035, 2130904043, 2130904053, 2130904432 };
	public static final int[] STYLEABLE_51 = { 2130903144 };
	public static final int[] STYLEABLE_52 = { 2130903659, 2130903753 };
	public static final int[] STYLEABLE_53 = { 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575 };
	public static final int[] STYLEABLE_54 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903567, 2130903576, 2130903577, 2130903578, 2130904430 };
	public static final int[] STYLEABLE_55 = { 16843017, 16843264, 2130903581 };
	/**
	 * STYLEABLE_57 is STYLEABLE_56 without 16842960, so 16842961 sits at position 2 in
	 * STYLEABLE_56 and at position 1 in STYLEABLE_57.
	 */
	public static final int[] STYLEABLE_56 = { 16842755, 16842960, 16842961 };
	public static final int[] STYLEABLE_57 = { 16842755, 16842961 };
	public static final int[] STYLEABLE_58 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	public static final int[] STYLEABLE_59 = { 16843173, 16844052 };
	public static final int[] STYLEABLE_60 = { 2130903089, 2130903175, 2130903383, 2130903404, 2130903936, 2130904002, 2130904008, 2130904018, 2130904442 };
	public static final int[] STYLEABLE_61 = { 2130903799, 2130903800, 2130903801, 2130903939, 2130903941, 2130903942, 2130903944, 2130903946 };
	public static final int[] STYLEABLE_62 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903408, 2130903582, 2130903908, 2130903910, 2130904423, 2130904425 };
	/**
	 * STYLEABLE_63 and STYLEABLE_65 agree on their first 16 values and then diverge. Position 16
	 * is 2130904444 here but 2130904443 in STYLEABLE_65, where 2130904444 moves to position 17.
	 */
	public static final int[] STYLEABLE_63 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903408, 2130903582, 2130903908, 2130903910, 2130904423, 2130904425, 2130904444, 2130904445, 2130904446, 2130904447 };
	public static final int[] STYLEABLE_64 = { 2130903408, 2130903448, 2130903582, 2130903668, 2130903910, 2130903955, 2130903957, 2130903958, 2130903959, 2130903960, 2130904067, 2130904423 };
	public static final int[] STYLEABLE_65 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903408, 2130903582, 2130903908, 2130903910, 2130904423, 2130904425, 2130904443, 2130904444, 2130904445, 2130904446 };
	public static final int[] STYLEABLE_66 = { 2130903582, 2130903910, 2130903911, 2130903912, 2130903929, 2130903931, 2130903932, 2130904427, 2130904428, 2130904429 };
	public static final int[] STYLEABLE_67 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903141, 2130903142, 2130903143, 2130903203, 2130903365, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696,
			2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719,
			2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903855, 2130903860, 2130903865, 2130903869 };
	public static final int[] STYLEABLE_68 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903436, 2130903441, 2130903861, 2130904051 };
	public static final int[] STYLEABLE_69 = { 16842931, 16842996, 16842997, 16843137 };
	public static final int[] STYLEABLE_70 = { 2130903624, 2130903628, 2130904417 };
	public static final int[] STYLEABLE_71 = { 16843436, 16843437 };
	public static final int[] STYLEABLE_72 = { 2130903114, 2130903115, 2130903116, 2130903117, 2130903121 };
	public static final int[] STYLEABLE_73 = { 2130903804, 2130903805, 2130903806, 2130903807, 2130903808, 2130903809 };
	public static final int[] STYLEABLE_74 = { 16843296, 16843916, 2130903461, 2130904060, 2130904061, 2130904062, 2130904063 };
	public static final int[] STYLEABLE_75 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903121, 2130903122, 2130903392, 2130903469, 2130903608, 2130903614, 2130903615, 2130903616, 2130903618, 2130903619, 2130904001, 2130904035, 2130904043, 2130904099, 2130904100,
			2130904393 };
	public static final int[] STYLEABLE_76 = { 16842766, 2130903208, 2130904033, 2130904066 };
	public static final int[] STYLEABLE_77 = { 16843277, 2130903121, 2130903418, 2130903419, 2130903420, 2130903421, 2130903924, 2130903988, 2130904459, 2130904460, 2130904461 };
	public static final int[] STYLEABLE_78 = { 16843191, 16843192, 16843193, 16843194, 2130903640, 2130903652, 2130903653, 2130903660, 2130903661, 2130903666 };
	public static final int[] STYLEABLE_79 = { 16843237, 2130903196, 2130903210, 2130903212, 2130903213, 2130903214, 2130903215, 2130904001, 2130904035, 2130904043, 2130904090, 2130904099, 2130904100 };
	/**
	 * STYLEABLE_80 has 11 entries, positions 0 to 10. It opens with 16843015 and 2130903181, the
	 * same two values that open STYLEABLE_38, but position 2 differs: 2130903183 here against
	 * 2130903191 there.
	 */
	public static final int[] STYLEABLE_80 = { 16843015, 2130903181, 2130903183, 2130903185, 2130903186, 2130903191, 2130903202, 2130903217, 2130903486, 2130903493, 2130904434 };
	public static final int[] STYLEABLE_81 = { 2130904091, 2130904092 };
	public static final int[] STYLEABLE_82 = { 2130903437, 2130903439, 2130903440, 2130903443, 2130903679 };
	public static final int[] STYLEABLE_83 = { 2130903191, 2130904434 };
	public static final int[] STYLEABLE_84 = { 2130904035, 2130904043 };
	public static final int[] STYLEABLE_85 = { 2130904354, 2130904355, 2130904356, 2130904357, 2130904412, 2130904413, 2130904414 };
	public static final int[] STYLEABLE_86 = { 16843958, 16844159, 2130903752 };
	public static final int[] STYLEABLE_87 = { 16842804, 16844159, 2130903752 };
	public static final int[] STYLEABLE_88 = { 2130903121, 2130903245, 2130903669 };
	public static final int[] STYLEABLE_89 = { 2130903771, 2130903773, 2130903918, 2130904177, 2130904379 };
	public static final int[] STYLEABLE_90 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	public static final int[] STYLEABLE_91 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903088, 2130903368, 2130903618, 2130903619, 2130903927, 2130904049,
			2130904402 };
	public static final int[] STYLEABLE_92 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903976, 2130904169 };
	public static final int[] STYLEABLE_93 = { 2130903870, 2130903871, 2130903872, 2130903873, 2130903874, 2130903875 };
	public static final int[] STYLEABLE_94 = { 2130903092, 2130903448, 2130903907, 2130903909, 2130903955, 2130904423 };
	public static final int[] STYLEABLE_95 = { 2130903930, 2130903933 };
	public static final int[] STYLEABLE_96 = { 2130903095, 2130903405, 2130903681, 2130903876, 2130903908, 2130904054 };
	public static final int[] STYLEABLE_97 = { 2130903422, 2130903682 };
	public static final int[] STYLEABLE_98 = { 2130904219, 2130904220, 2130904221 };
	public static final int[] STYLEABLE_99 = { 16843093, 16843097, 16843173, 2130903798, 2130904035 };
	public static final int[] STYLEABLE_100 = { 2130903076, 2130903121, 2130903469, 2130903638, 2130903639, 2130903644, 2130903645, 2130903649, 2130903650, 2130903651, 2130903663, 2130903664, 2130903665, 2130903666, 2130903676, 2130903862 };
	public static final int[] STYLEABLE_101 = { 2130903588, 2130903647, 2130903864, 2130903939, 2130903944, 2130903946, 2130904035, 2130904043 };
	public static final int[] STYLEABLE_102 = { 16842931, 16842964, 16842973, 16843039, 2130903159, 2130903439, 2130903440, 2130903459, 2130903469, 2130903588, 2130903639, 2130903641, 2130903643, 2130903644, 2130903645, 2130903646, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655,
			2130903656, 2130903657, 2130903658, 2130903662, 2130903664, 2130903666, 2130903667, 2130903862, 2130904035, 2130904043, 2130904171, 2130904172, 2130904173, 2130904174, 2130904403 };
	public static final int[] STYLEABLE_103 = { 2130903242, 2130904218 };
	public static final int[] STYLEABLE_104 = { 2130903445, 2130903446, 2130903447, 2130903751, 2130903851, 2130903859, 2130903913, 2130903922, 2130903934, 2130904404, 2130904405, 2130904406 };
	public static final int[] STYLEABLE_105 = { 16843126, 16843465, 2130903935 };
	public static final int[] STYLEABLE_106 = { 2130904087 };
	public static final int[] STYLEABLE_107 = { 16842972, 16843551, 2130903720, 2130903908, 2130904440 };
	public static final int[] STYLEABLE_108 = { 2130903832 };
	public static final int[] STYLEABLE_109 = { 2130903867, 2130904435 };
	public static final int[] STYLEABLE_110 = { 2130903938, 2130903945 };
	public static final int[] STYLEABLE_111 = { 16842948, 16842987, 16842993, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903683, 2130904000, 2130904072, 2130904078 };
	public static final int[] STYLEABLE_112 = { 2130903633 };
	public static final int[] STYLEABLE_113 = { 2130903151 };
	public static final int[] STYLEABLE_114 = { 16842804, 16843087, 16843088, 2130903121, 2130903423, 2130903425, 2130903469, 2130903580, 2130903596, 2130903918, 2130904099, 2130904100, 2130904377 };
	public static final int[] STYLEABLE_115 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903090, 2130903091, 2130903102, 2130903110, 2130903121, 2130903247, 2130903360, 2130903424, 2130903585, 2130903588, 2130903596, 2130903620, 2130903680, 2130903984,
			2130903985, 2130904024, 2130904025, 2130904026, 2130904175, 2130904184, 2130904433, 2130904441 };
	/**
	 * STYLEABLE_116 has ten entries, and STYLEABLE_116_INDEX_0 to INDEX_9 reach each of them. The
	 * values run from 2130903387 to 2130903397 without 2130903392, so position 5 is 2130903393.
	 */
	public static final int[] STYLEABLE_116 = { 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397 };
	public static final int[] STYLEABLE_117 = { 2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130904035, 2130904043, 2130904099, 2130904100 };
	public static final int[] STYLEABLE_118 = { 16843039, 16843040, 16843840, 2130903121, 2130903146, 2130903386, 2130904035, 2130904043 };
	public static final int[] STYLEABLE_119 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903586, 2130903587, 2130903672, 2130903675, 2130903868, 2130904351, 2130904352, 2130904353, 2130904358, 2130904359, 2130904360, 2130904364, 2130904365, 2130904366, 2130904367, 2130904368, 2130904372,
			2130904373, 2130904374, 2130904408, 2130904409, 2130904410, 2130904415, 2130904416, 2130904417 };
	public static final int[] STYLEABLE_120 = { 2130904069, 2130904070, 2130904071 };
	public static final int[] STYLEABLE_121 = { 16843039, 2130903074, 2130903093, 2130903118, 2130903121, 2130903122, 2130903469, 2130903852, 2130904035, 2130904043 };
	public static final int[] STYLEABLE_122 = { 16842930, 16843126, 16843131, 16843362, 2130903971 };
	public static final int[] STYLEABLE_123 = { 16842960, 2130903366 };
	/**
	 * Same contents as STYLEABLE_8, but a separate array object with its own elements.
	 */
	public static final int[] STYLEABLE_124 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static final int[] STYLEABLE_125 = { 16843161 };
	public static final int[] STYLEABLE_126 = { 2130903426 };
	public static final int[] STYLEABLE_127 = { 16843044, 16843045, 16843074, 2130904055, 2130904076, 2130904185, 2130904186, 2130904188, 2130904361, 2130904362, 2130904363, 2130904407, 2130904419, 2130904420 };
	public static final int[] STYLEABLE_128 = { 2130904434 };
	public static final int[] STYLEABLE_129 = { 16842754, 16842994, 16843087 };
	public static final int[] STYLEABLE_130 = { 2130904189, 2130904190, 2130904191, 2130904192, 2130904193, 2130904194, 2130904195, 2130904196, 2130904197, 2130904198, 2130904199, 2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205, 2130904206, 2130904207, 2130904208, 2130904209,
			2130904210, 2130904212, 2130904213, 2130904215, 2130904216, 2130904217 };
	/**
	 * STYLEABLE_131 holds 16 entries, positions 0 to 15. The twelve values below 2130903568 come
	 * first.
	 */
	public static final int[] STYLEABLE_131 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903568, 2130903577, 2130904222, 2130904273 };
	public static final int[] STYLEABLE_132 = { 2130904267 };
	/**
	 * STYLEABLE_133 is the largest set indexed by named positions here: 74 entries over four
	 * source lines, positions 0 to 73. STYLEABLE_133_INDEX_73 reads the final value, 2130904183.
	 */
	public static final int[] STYLEABLE_133 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903398, 2130903399, 2130903400, 2130903401,
			2130903402, 2130903403, 2130903406, 2130903407, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903492, 2130903494, 2130903495, 2130903498, 2130903590, 2130903591,
			2130903592, 2130903593, 2130903599, 2130903600, 2130903601, 2130903602, 2130903950, 2130903951, 2130903952, 2130903953, 2130903954, 2130903965, 2130903966, 2130903967, 2130903973, 2130903974, 2130903975, 2130904035, 2130904043, 2130904080, 2130904081, 2130904082, 2130904083,
			2130904084, 2130904085, 2130904086, 2130904181, 2130904182, 2130904183 };
	public static final int[] STYLEABLE_134 = { 16842804, 2130903483, 2130903484 };
	public static final int[] STYLEABLE_135 = { 16842927, 16843072, 2130903182, 2130903255, 2130903256, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903770, 2130903772, 2130903853, 2130903862, 2130903916, 2130903917, 2130903971, 2130904176, 2130904178, 2130904179,
			2130904378, 2130904382, 2130904383, 2130904384, 2130904385, 2130904386, 2130904387, 2130904389, 2130904390 };
	public static final int[] STYLEABLE_136 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903121, 2130904052 };
	/**
	 * STYLEABLE_137 equals the run at positions 1 to 11 of STYLEABLE_62, so each of its ids sits
	 * one position lower here than in STYLEABLE_62. For example, 16843840 is at position 10 here
	 * and at position 11 there.
	 */
	public static final int[] STYLEABLE_137 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
	public static final int[] STYLEABLE_138 = { 16842960, 2130903108, 2130903363, 2130903364, 2130903464, 2130903682, 2130903905, 2130903955, 2130904079, 2130904422, 2130904424 };
	public static final int[] STYLEABLE_139 = { 2130903366, 2130903993, 2130903994, 2130903995, 2130903996 };
	public static final int[] STYLEABLE_140 = { 16842752, 16842970, 2130903940, 2130903943, 2130904349 };
	public static final int[] STYLEABLE_141 = { 16842964, 2130903121, 2130903122 };
	/**
	 * STYLEABLE_142 holds only 16842948, the id that STYLEABLE_111_INDEX_0 also reads from
	 * STYLEABLE_111.
	 */
	public static final int[] STYLEABLE_142 = { 16842948 };
	/**
	 * No STYLEABLE_143_INDEX_ constant is declared here. The valid positions of this three-entry
	 * set are 0 to 2.
	 */
	public static final int[] STYLEABLE_143 = { 16842960, 16842994, 16842995 };
}
