/*
 * Keeps 23 integers in one table and exposes them as static final fields, each assigned once in
 * the static initializer by reading a fixed slot. Three public aliases reread slots already used
 * by other fields: ID_110_ALIAS reads slot 4, ID_79_ALIAS slot 10 and ID_80_ALIAS slot 12, so each
 * always equals its partner.
 */
package fennenia.tasks;

public class IdConstants
{
	/**
	 * A field's value comes from the slot index it reads, not from field order, so inserting a
	 * slot shifts every later read.
	 */
	private static int[] constantTable;

	public static final int ID_2000;
	private static final int ID_84;
	private static final int ID_85;
	public static final int ID_75;
	public static final int ID_110;
	private static final int ID_88;
	private static final int ID_90;
	private static final int ID_83;
	private static final int ID_98;
	private static final int ID_89;
	private static final int ID_79;
	private static final int ID_92;
	public static final int ID_80;
	public static final int ID_110_ALIAS;
	private static final int ID_99;
	private static final int ID_82;
	private static final int ID_86;
	private static final int ID_96;
	private static final int ID_93;
	private static final int ID_81;
	private static final int ID_94;
	private static final int ID_91;
	public static final int ID_79_ALIAS;
	public static final int ID_125;
	private static final int ID_87;
	public static final int ID_80_ALIAS;

	static
	{
		{
			// The length must cover the highest index read below, 22, or class loading fails with
			// an index error.
			constantTable = new int[23];

			constantTable[0] = 2000;
			constantTable[1] = 84;
			constantTable[2] = 85;
			constantTable[3] = 75;
			constantTable[4] = 110;
			constantTable[5] = 88;
			constantTable[6] = 90;
			constantTable[7] = 83;
			constantTable[8] = 98;
			constantTable[9] = 89;
			constantTable[10] = 79;
			constantTable[11] = 92;
			constantTable[12] = 80;
			constantTable[13] = 99;
			constantTable[14] = 82;
			constantTable[15] = 86;
			constantTable[16] = 96;
			constantTable[17] = 93;
			constantTable[18] = 81;
			constantTable[19] = 94;
			constantTable[20] = 91;
			constantTable[21] = 125;
			constantTable[22] = 87;
		}

		// Java requires every static final field without an initializer to be assigned exactly
		// once in this block.
		ID_2000 = constantTable[0];
		ID_84 = constantTable[1];
		ID_85 = constantTable[2];
		ID_75 = constantTable[3];
		ID_110 = constantTable[4];
		ID_88 = constantTable[5];
		ID_90 = constantTable[6];
		ID_83 = constantTable[7];
		ID_98 = constantTable[8];
		ID_89 = constantTable[9];
		ID_79 = constantTable[10];
		ID_92 = constantTable[11];
		ID_80 = constantTable[12];
		// Reads slot 4 again, so changing that slot changes both ID_110 and this alias.
		ID_110_ALIAS = constantTable[4];
		ID_99 = constantTable[13];
		ID_82 = constantTable[14];
		ID_86 = constantTable[15];
		ID_96 = constantTable[16];
		ID_93 = constantTable[17];
		ID_81 = constantTable[18];
		ID_94 = constantTable[19];
		ID_91 = constantTable[20];
		ID_79_ALIAS = constantTable[10];
		ID_125 = constantTable[21];
		ID_87 = constantTable[22];
		ID_80_ALIAS = constantTable[12];
	}
}
