/*
 * Builds a fixed set of named settings, each with a label and two mutable flags (enabled and
 * visible), once during class initialization. The static block first fills an integer table, then
 * uses it to size and index a string table whose entries come from one of three decoders (a DES
 * decoder, a decoder keyed by a full digest, and a repeating-key XOR decoder). It then constructs
 * each public constant from a string-table label and places the constants into SETTING_LIST in an
 * order of its own. The table-filling steps must run in that order, since every later index, array
 * length and cipher argument is read from the integer table. Instances are shared globals whose
 * flags any holder can change through the setters.
 */
package fennenia.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FlagSetting {
	public static final FlagSetting SETTING_32;
	public static final FlagSetting SETTING_25;
	public static final FlagSetting SETTING_38;
	public static final FlagSetting SETTING_34;
	public static final FlagSetting SETTING_41;
	public static final FlagSetting SETTING_50;
	public static final FlagSetting SETTING_60;
	public static final FlagSetting SETTING_59;
	public static final FlagSetting SETTING_67;
	public static final FlagSetting SETTING_54;
	public static final FlagSetting SETTING_53;
	public static final FlagSetting SETTING_03;
	public static final FlagSetting SETTING_11;
	public static final FlagSetting SETTING_68;
	public static final FlagSetting SETTING_23;
	public static final FlagSetting SETTING_52;
	public static final FlagSetting SETTING_08;
	public static final FlagSetting SETTING_19;
	public static final FlagSetting SETTING_16;
	public static final FlagSetting SETTING_09;
	public static final FlagSetting SETTING_61;
	public static final FlagSetting SETTING_45;
	public static final FlagSetting SETTING_06;
	public static final FlagSetting SETTING_62;
	public static final FlagSetting SETTING_21;
	public static final FlagSetting SETTING_42;
	public static final FlagSetting SETTING_47;
	public static final FlagSetting SETTING_64;
	public static final FlagSetting SETTING_13;
	public static final FlagSetting SETTING_55;
	public static final FlagSetting SETTING_01;
	public static final FlagSetting SETTING_31;
	public static final FlagSetting SETTING_14;
	public static final FlagSetting SETTING_65;
	public static final FlagSetting SETTING_18;
	public static final FlagSetting SETTING_20;
	public static final FlagSetting SETTING_22;
	public static final FlagSetting SETTING_12;
	public static final FlagSetting SETTING_71;
	public static final FlagSetting SETTING_24;
	public static final FlagSetting SETTING_44;
	public static final FlagSetting SETTING_46;
	public static final FlagSetting SETTING_33;
	public static final FlagSetting SETTING_07;
	public static final FlagSetting SETTING_49;
	public static final FlagSetting SETTING_39;
	public static final FlagSetting SETTING_66;
	public static final FlagSetting SETTING_36;
	public static final FlagSetting SETTING_30;
	public static final FlagSetting SETTING_05;
	public static final FlagSetting SETTING_48;
	public static final FlagSetting SETTING_37;
	public static final FlagSetting SETTING_28;
	public static final FlagSetting SETTING_56;
	public static final FlagSetting SETTING_51;
	public static final FlagSetting SETTING_10;
	public static final FlagSetting SETTING_40;
	public static final FlagSetting SETTING_02;
	public static final FlagSetting SETTING_15;
	public static final FlagSetting SETTING_57;
	public static final FlagSetting SETTING_35;
	public static final FlagSetting SETTING_27;
	public static final FlagSetting SETTING_04;
	public static final FlagSetting SETTING_63;
	public static final FlagSetting SETTING_69;
	public static final FlagSetting SETTING_26;
	public static final FlagSetting SETTING_58;
	public static final FlagSetting SETTING_29;
	public static final FlagSetting SETTING_70;
	public static final FlagSetting SETTING_17;
	public static final FlagSetting SETTING_43;
	/**
	 * Fixed-size list view over the array built at the end of the static block; its order is set
	 * by the slot assignments there, not by field declaration order or by the digits in the field
	 * names.
	 */
	public static final List<FlagSetting> SETTING_LIST;
	/**
	 * Filled by initIndexTable before anything else: entries 0 to 70 serve as array indices, entry
	 * 71 as the length of both the string table and the settings array, and a few entries double
	 * as cipher and key-length arguments.
	 */
	private static int[] indexTable;
	/**
	 * One decoded label per slot, indexed through indexTable; a slot may hold null when the DES or
	 * digest-key decoder failed for it.
	 */
	private static String[] stringTable;
	/**
	 * Fixed at construction; may be null if its decoder failed, and the constructor stores it
	 * without checking.
	 */
	private final String label;
	/**
	 * Starts equal to visible for every constant built in the static block, since both constructor
	 * arguments use the same expression; changed later only through setEnabled.
	 */
	private boolean enabled;
	private boolean visible;

	static {
		// Must come first: initStringTable sizes its array from indexTable[71] and every index
		// below is read from this table, so reordering these two calls would fail with a
		// NullPointerException on the still-null table.
		initIndexTable();
		initStringTable();
		// The first seven constants take both flags from indexTable[1] != 0; that entry is the
		// length of a one-character string, so these start enabled and visible.
		SETTING_32 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[0]],
				FlagSetting.indexTable[1] != 0, FlagSetting.indexTable[1] != 0);
		SETTING_25 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[1]],
				FlagSetting.indexTable[1] != 0, FlagSetting.indexTable[1] != 0);
		SETTING_38 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[2]], FlagSetting.indexTable[1] != 0,
				FlagSetting.indexTable[1] != 0);
		SETTING_34 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[3]], FlagSetting.indexTable[1] != 0,
				FlagSetting.indexTable[1] != 0);
		SETTING_41 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[4]], FlagSetting.indexTable[1] != 0,
				FlagSetting.indexTable[1] != 0);
		SETTING_50 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[5]], FlagSetting.indexTable[1] != 0,
				FlagSetting.indexTable[1] != 0);
		SETTING_60 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[6]], FlagSetting.indexTable[1] != 0,
				FlagSetting.indexTable[1] != 0);
		// From here on both flags come from indexTable[0] != 0, so all the remaining constants
		// share one starting state. Labels keep following the statement order: the k-th
		// construction uses stringTable[indexTable[k]], which is why SETTING_32 takes the label
		// read through entry 0.
		SETTING_59 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[7]], FlagSetting.indexTable[0] != 0,
				FlagSetting.indexTable[0] != 0);
		SETTING_67 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[8]], FlagSetting.indexTable[0] != 0,
				FlagSetting.indexTable[0] != 0);
		SETTING_54 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[9]], FlagSetting.indexTable[0] != 0,
				FlagSetting.indexTable[0] != 0);
		SETTING_53 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[10]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_03 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[11]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_11 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[12]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_68 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[13]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_23 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[14]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_52 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[15]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_08 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[16]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_19 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[17]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_16 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[18]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_09 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[19]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_61 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[20]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_45 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[21]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_06 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[22]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_62 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[23]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_21 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[24]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_42 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[25]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_47 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[26]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_64 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[27]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_13 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[28]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_55 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[29]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_01 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[30]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_31 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[31]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_14 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[32]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_65 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[33]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_18 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[34]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_20 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[35]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_22 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[36]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_12 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[37]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_71 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[38]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_24 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[39]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_44 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[40]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_46 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[41]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_33 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[42]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_07 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[43]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_49 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[44]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_39 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[45]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_66 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[46]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_36 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[47]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_30 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[48]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_05 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[49]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_48 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[50]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_37 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[51]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_28 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[52]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_56 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[53]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_51 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[54]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_10 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[55]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_40 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[56]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_02 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[57]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_15 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[58]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_57 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[59]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_35 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[60]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_27 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[61]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_04 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[62]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_63 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[63]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_69 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[64]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_26 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[65]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_58 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[66]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_29 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[67]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_70 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[68]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_17 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[69]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		SETTING_43 = new FlagSetting(FlagSetting.stringTable[FlagSetting.indexTable[70]],
				FlagSetting.indexTable[0] != 0, FlagSetting.indexTable[0] != 0);
		// Sized by the same entry that sizes stringTable, so the two arrays always have equal
		// length; any index read from the table that falls outside it throws during class
		// initialization, which surfaces as ExceptionInInitializerError and leaves the class
		// unusable.
		final FlagSetting[] settings = new FlagSetting[FlagSetting.indexTable[71]];
		// Slots are filled in a different order from construction. Slots read through entries 0 to
		// 6 keep construction order, while the remaining settings are rotated: code that looks
		// settings up by list position must follow these assignments. If two entries named the
		// same slot, the later write would win and another slot would stay null.
		settings[FlagSetting.indexTable[0]] = FlagSetting.SETTING_32;
		settings[FlagSetting.indexTable[1]] = FlagSetting.SETTING_25;
		settings[FlagSetting.indexTable[2]] = FlagSetting.SETTING_38;
		settings[FlagSetting.indexTable[3]] = FlagSetting.SETTING_34;
		settings[FlagSetting.indexTable[4]] = FlagSetting.SETTING_41;
		settings[FlagSetting.indexTable[5]] = FlagSetting.SETTING_50;
		settings[FlagSetting.indexTable[6]] = FlagSetting.SETTING_60;
		// Slots read through entries 7 to 31 receive the settings whose labels came through
		// entries 46 to 70, starting with SETTING_66.
		settings[FlagSetting.indexTable[7]] = FlagSetting.SETTING_66;
		settings[FlagSetting.indexTable[8]] = FlagSetting.SETTING_36;
		settings[FlagSetting.indexTable[9]] = FlagSetting.SETTING_30;
		settings[FlagSetting.indexTable[10]] = FlagSetting.SETTING_05;
		settings[FlagSetting.indexTable[11]] = FlagSetting.SETTING_48;
		settings[FlagSetting.indexTable[12]] = FlagSetting.SETTING_37;
		settings[FlagSetting.indexTable[13]] = FlagSetting.SETTING_28;
		settings[FlagSetting.indexTable[14]] = FlagSetting.SETTING_56;
		settings[FlagSetting.indexTable[15]] = FlagSetting.SETTING_51;
		settings[FlagSetting.indexTable[16]] = FlagSetting.SETTING_10;
		settings[FlagSetting.indexTable[17]] = FlagSetting.SETTING_40;
		settings[FlagSetting.indexTable[18]] = FlagSetting.SETTING_02;
		settings[FlagSetting.indexTable[19]] = FlagSetting.SETTING_15;
		settings[FlagSetting.indexTable[20]] = FlagSetting.SETTING_57;
		settings[FlagSetting.indexTable[21]] = FlagSetting.SETTING_35;
		settings[FlagSetting.indexTable[22]] = FlagSetting.SETTING_27;
		settings[FlagSetting.indexTable[23]] = FlagSetting.SETTING_04;
		settings[FlagSetting.indexTable[24]] = FlagSetting.SETTING_63;
		settings[FlagSetting.indexTable[25]] = FlagSetting.SETTING_69;
		settings[FlagSetting.indexTable[26]] = FlagSetting.SETTING_26;
		settings[FlagSetting.indexTable[27]] = FlagSetting.SETTING_58;
		settings[FlagSetting.indexTable[28]] = FlagSetting.SETTING_29;
		settings[FlagSetting.indexTable[29]] = FlagSetting.SETTING_70;
		settings[FlagSetting.indexTable[30]] = FlagSetting.SETTING_17;
		settings[FlagSetting.indexTable[31]] = FlagSetting.SETTING_43;
		// Slots read through entries 32 to 56 receive the settings whose labels came through
		// entries 7 to 31, starting with SETTING_59.
		settings[FlagSetting.indexTable[32]] = FlagSetting.SETTING_59;
		settings[FlagSetting.indexTable[33]] = FlagSetting.SETTING_67;
		settings[FlagSetting.indexTable[34]] = FlagSetting.SETTING_54;
		settings[FlagSetting.indexTable[35]] = FlagSetting.SETTING_53;
		settings[FlagSetting.indexTable[36]] = FlagSetting.SETTING_03;
		settings[FlagSetting.indexTable[37]] = FlagSetting.SETTING_11;
		settings[FlagSetting.indexTable[38]] = FlagSetting.SETTING_68;
		settings[FlagSetting.indexTable[39]] = FlagSetting.SETTING_23;
		settings[FlagSetting.indexTable[40]] = FlagSetting.SETTING_52;
		settings[FlagSetting.indexTable[41]] = FlagSetting.SETTING_08;
		settings[FlagSetting.indexTable[42]] = FlagSetting.SETTING_19;
		settings[FlagSetting.indexTable[43]] = FlagSetting.SETTING_16;
		settings[FlagSetting.indexTable[44]] = FlagSetting.SETTING_09;
		settings[FlagSetting.indexTable[45]] = FlagSetting.SETTING_61;
		settings[FlagSetting.indexTable[46]] = FlagSetting.SETTING_45;
		settings[FlagSetting.indexTable[47]] = FlagSetting.SETTING_06;
		settings[FlagSetting.indexTable[48]] = FlagSetting.SETTING_62;
		settings[FlagSetting.indexTable[49]] = FlagSetting.SETTING_21;
		settings[FlagSetting.indexTable[50]] = FlagSetting.SETTING_42;
		settings[FlagSetting.indexTable[51]] = FlagSetting.SETTING_47;
		settings[FlagSetting.indexTable[52]] = FlagSetting.SETTING_64;
		settings[FlagSetting.indexTable[53]] = FlagSetting.SETTING_13;
		settings[FlagSetting.indexTable[54]] = FlagSetting.SETTING_55;
		settings[FlagSetting.indexTable[55]] = FlagSetting.SETTING_01;
		settings[FlagSetting.indexTable[56]] = FlagSetting.SETTING_31;
		// Slots read through entries 57 to 70 receive the settings whose labels came through
		// entries 32 to 45, from SETTING_14 to SETTING_39.
		settings[FlagSetting.indexTable[57]] = FlagSetting.SETTING_14;
		settings[FlagSetting.indexTable[58]] = FlagSetting.SETTING_65;
		settings[FlagSetting.indexTable[59]] = FlagSetting.SETTING_18;
		settings[FlagSetting.indexTable[60]] = FlagSetting.SETTING_20;
		settings[FlagSetting.indexTable[61]] = FlagSetting.SETTING_22;
		settings[FlagSetting.indexTable[62]] = FlagSetting.SETTING_12;
		settings[FlagSetting.indexTable[63]] = FlagSetting.SETTING_71;
		settings[FlagSetting.indexTable[64]] = FlagSetting.SETTING_24;
		settings[FlagSetting.indexTable[65]] = FlagSetting.SETTING_44;
		settings[FlagSetting.indexTable[66]] = FlagSetting.SETTING_46;
		settings[FlagSetting.indexTable[67]] = FlagSetting.SETTING_33;
		settings[FlagSetting.indexTable[68]] = FlagSetting.SETTING_07;
		settings[FlagSetting.indexTable[69]] = FlagSetting.SETTING_49;
		settings[FlagSetting.indexTable[70]] = FlagSetting.SETTING_39;
		// Arrays.asList wraps the array without copying, so set on the list writes into it and
		// replaces a constant's place, while add and remove throw UnsupportedOperationException.
		SETTING_LIST = Arrays.asList(settings);
	}

	public boolean getEnabled() {
		return this.enabled;
	}

	/**
	 * Stores the arguments as given, with no validation; the static block is the only caller
	 * shown, and it always passes equal enabled and visible values.
	 */
	public FlagSetting(final String label, final boolean enabled, final boolean visible) {
		this.label = label;
		this.enabled = enabled;
		this.visible = visible;
	}

	// Each entry evaluates to its own position in the table.
	private static void initIndexTable() {
		// One slot more than the highest index used for settings; the extra last slot holds the
		// length shared by stringTable and the settings array.
		FlagSetting.indexTable = new int[72];
		FlagSetting.indexTable[0] = (0x7E ^ 0xAE ^ (0x8B ^ 0xBB)) & (49 + 58 - 63 + 106 ^ 20 + 13 - 2 + 131
				^ (121 + 76 - 150 + 131 ^ 54 + 4 - 51 + 103) ^ -" ".length());
		// Entries 1 to 3 are lengths of strings of one, two and three spaces. Entry 2 is also
		// passed as the Cipher mode in both cipher decoders, where 2 is Cipher.DECRYPT_MODE.
		FlagSetting.indexTable[1] = " ".length();
		FlagSetting.indexTable[2] = "  ".length();
		FlagSetting.indexTable[3] = "   ".length();
		FlagSetting.indexTable[4] = 0 ^ 4;
		FlagSetting.indexTable[5] = 0x66 ^ 0x27 ^ (2 ^ 0x46);
		FlagSetting.indexTable[6] = 59 + 105 - 129 + 105 ^ 124 + 108 - 142 + 48;
		FlagSetting.indexTable[7] = 0xc7 ^ 0xa8 ^ (0x1a ^ 0x72);
		// Besides its index role, this entry sets how many digest bytes decryptDes keeps for its
		// key.
		FlagSetting.indexTable[8] = 0x4b ^ 4 ^ (0x5a ^ 0x1d);
		FlagSetting.indexTable[9] = 0x95 ^ 0x9c;
		FlagSetting.indexTable[10] = 0x6a ^ 0x60;
		FlagSetting.indexTable[11] = 0xba ^ 0xb1;
		FlagSetting.indexTable[12] = 0x49 ^ 0x2f ^ (0xe ^ 0x64);
		FlagSetting.indexTable[13] = 24 + 52 - 40 + 129 ^ 20 + 17 - -14 + 117;
		FlagSetting.indexTable[14] = 0x91 ^ 0x9f;
		FlagSetting.indexTable[15] = 31 + 30 - -105 + 9 ^ 120 + 1 - 5 + 44;
		FlagSetting.indexTable[16] = 0x94 ^ 0xba ^ (0xb ^ 0x35);
		FlagSetting.indexTable[17] = 9 ^ 0xe ^ (0x86 ^ 0x90);
		FlagSetting.indexTable[18] = 0x89 ^ 0x9b;
		FlagSetting.indexTable[19] = 0x75 ^ 0x66;
		FlagSetting.indexTable[20] = 0xd0 ^ 0xc4;
		FlagSetting.indexTable[21] = 0x61 ^ 0x74;
		FlagSetting.indexTable[22] = 0x52 ^ 0x44;
		FlagSetting.indexTable[23] = 0x5a ^ 0xb ^ (0x61 ^ 0x27);
		FlagSetting.indexTable[24] = 0xe ^ 0x16;
		FlagSetting.indexTable[25] = 0xfb ^ 0xb3 ^ (0xb ^ 0x5a);
		FlagSetting.indexTable[26] = 0x5b ^ 0x41;
		FlagSetting.indexTable[27] = 0x87 ^ 0x9c;
		FlagSetting.indexTable[28] = 0x46 ^ 0x5a;
		FlagSetting.indexTable[29] = 0x67 ^ 0x7a;
		FlagSetting.indexTable[30] = 128 + 138 - 230 + 104 ^ 23 + 81 - 42 + 84;
		FlagSetting.indexTable[31] = 0xda ^ 0xab ^ (0x41 ^ 0x2f);
		FlagSetting.indexTable[32] = 0x28 ^ 8;
		FlagSetting.indexTable[33] = 0x89 ^ 0xa8;
		FlagSetting.indexTable[34] = 0x50 ^ 0x47 ^ (0xa0 ^ 0x95);
		FlagSetting.indexTable[35] = 0x8a ^ 0xa9;
		FlagSetting.indexTable[36] = 0x68 ^ 0x12 ^ (0x68 ^ 0x36);
		FlagSetting.indexTable[37] = (55 + 85 - 124 + 169 ^ 118 + 66 - 134 + 106);
		FlagSetting.indexTable[38] = 0xb1 ^ 0x97;
		FlagSetting.indexTable[39] = (127 + 46 - 15 + 13 ^ 115 + 42 - 44 + 27);
		FlagSetting.indexTable[40] = 0x31 ^ 0x46 ^ (0x49 ^ 0x16);
		FlagSetting.indexTable[41] = (29 + 14 - -1 + 95 ^ 95 + 143 - 180 + 104);
		FlagSetting.indexTable[42] = 0x81 ^ 0xab;
		FlagSetting.indexTable[43] = (10 + 56 - -75 + 11 ^ 126 + 6 - 127 + 174);
		FlagSetting.indexTable[44] = 0x1b ^ 0x59 ^ (0x2a ^ 0x44);
		FlagSetting.indexTable[45] = 0x86 ^ 0xab;
		FlagSetting.indexTable[46] = (146 + 109 - 225 + 142 ^ 98 + 98 - 128 + 62);
		FlagSetting.indexTable[47] = 0x4d ^ 0x62;
		FlagSetting.indexTable[48] = (82 + 32 - -18 + 41 ^ 54 + 1 - -53 + 49);
		FlagSetting.indexTable[49] = 0xb2 ^ 0x83;
		FlagSetting.indexTable[50] = 0x21 ^ 0x13;
		FlagSetting.indexTable[51] = 0x10 ^ 0x34 ^ (0xb ^ 0x1c);
		FlagSetting.indexTable[52] = 0x12 ^ 0x1e ^ (0x7d ^ 0x45);
		FlagSetting.indexTable[53] = 0x29 ^ 0x2e ^ (9 ^ 0x3b);
		FlagSetting.indexTable[54] = 0x2e ^ 0x7f ^ (0xcb ^ 0xac);
		FlagSetting.indexTable[55] = 0x84 ^ 0x95 ^ (7 ^ 0x21);
		FlagSetting.indexTable[56] = (67 + 15 - 67 + 158 ^ 86 + 121 - 167 + 109);
		FlagSetting.indexTable[57] = 0x69 ^ 0x50;
		FlagSetting.indexTable[58] = 0x72 ^ 0x5a ^ (0xb7 ^ 0xa5);
		FlagSetting.indexTable[59] = (125 + 48 - 158 + 128 ^ 36 + 34 - 31 + 141);
		FlagSetting.indexTable[60] = (132 + 10 - 72 + 181 ^ 34 + 49 - 79 + 195);
		FlagSetting.indexTable[61] = 0xbd ^ 0xb4 ^ (0x7a ^ 0x4e);
		FlagSetting.indexTable[62] = 0x6a ^ 0x5c ^ (0x6f ^ 0x67);
		FlagSetting.indexTable[63] = 0x12 ^ 0x69 ^ (0x13 ^ 0x57);
		FlagSetting.indexTable[64] = 0xf2 ^ 0xb2;
		FlagSetting.indexTable[65] = 0x3a ^ 0x17 ^ (0xc6 ^ 0xaa);
		FlagSetting.indexTable[66] = 0x11 ^ 0x53;
		FlagSetting.indexTable[67] = 0x66 ^ 0x25;
		FlagSetting.indexTable[68] = 0x52 ^ 0x45 ^ (3 ^ 0x50);
		FlagSetting.indexTable[69] = 0x80 ^ 0x9b ^ (0x1b ^ 0x45);
		FlagSetting.indexTable[70] = 0x58 ^ 0x1e;
		// Read as a length, not an index: it sizes stringTable in initStringTable and the settings
		// array in the static block.
		FlagSetting.indexTable[71] = 0x39 ^ 0x7e;
	}

	private static void initStringTable() {
		(FlagSetting.stringTable = new String[FlagSetting.indexTable[71]])[FlagSetting.indexTable[0]] = decryptWithDigestKey(
				"", "");
		FlagSetting.stringTable[FlagSetting.indexTable[1]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[2]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[3]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[4]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[5]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[6]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[7]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[8]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[9]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[10]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[11]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[12]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[13]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[14]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[15]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[16]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[17]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[18]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[19]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[20]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[21]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[22]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[23]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[24]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[25]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[26]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[27]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[28]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[29]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[30]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[31]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[32]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[33]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[34]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[35]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[36]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[37]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[38]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[39]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[40]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[41]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[42]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[43]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[44]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[45]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[46]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[47]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[48]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[49]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[50]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[51]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[52]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[53]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[54]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[55]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[56]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[57]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[58]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[59]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[60]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[61]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[62]] = decryptWithDigestKey("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[63]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[64]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[65]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[66]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[67]] = decryptDes("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[68]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[69]] = decryptXor("", "");
		FlagSetting.stringTable[FlagSetting.indexTable[70]] = decryptDes("", "");
	}

	@Override
	public String toString() {
		// StringBuilder appends a null label as the text "null", so a setting whose decoding
		// failed still prints rather than throwing.
		return new StringBuilder().append("")
				.append(this.label)
				.append("")
				.append(this.enabled)
				.append("")
				.append(this.visible)
				.append("")
				.toString();
	}

	public boolean getVisible() {
		return this.visible;
	}

	public String getLabel() {
		return this.label;
	}

	/**
	 * Mutates a shared constant: every holder of this instance, including anyone iterating
	 * SETTING_LIST, sees the change at once.
	 */
	public void setEnabled(final boolean b) {
		this.enabled = b;
	}

	public void setVisible(final boolean b) {
		this.visible = b;
	}

	// Key is the digest of the second argument, cut to eight bytes.
	private static String decryptDes(final String s, final String s2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("")
							.digest(s2.getBytes(StandardCharsets.UTF_8)), FlagSetting.indexTable[8]), "DES");
			final Cipher instance;
			(instance = Cipher.getInstance("DES")).init(FlagSetting.indexTable[2], secretKeySpec);
			// Base64-decodes the first argument, decrypts the bytes in one doFinal call and reads
			// the result as UTF-8; bad Base64, a wrong key or bad padding all land in the catch
			// below.
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			// Failures do not propagate: the caller gets null, which then becomes a setting label.
			ex.printStackTrace();
			return null;
		}
	}

	// Key is the full digest of the second argument.
	private static String decryptWithDigestKey(final String s, final String s2) {
		try {
			// Unlike decryptDes, the key is the entire digest, so its length is whatever the
			// digest algorithm produces; the cipher must accept that length or init throws and the
			// method returns null.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance;
			(instance = Cipher.getInstance("")).init(FlagSetting.indexTable[2], secretKeySpec);
			// Same decode path as decryptDes: Base64 to bytes, one doFinal, bytes read as UTF-8.
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	// Base64-decodes the first argument and XORs it with the repeated key.
	private static String decryptXor(final String s, final String s2) {
		// The decoded bytes are turned into a UTF-8 string before the XOR, so the XOR runs over
		// chars, not raw bytes; byte sequences that are not valid UTF-8 become replacement
		// characters first. Invalid Base64 throws IllegalArgumentException straight out of this
		// method.
		final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		// The key repeats with period equal to its length; a key with no characters makes the
		// modulo below throw ArithmeticException as soon as the loop body runs.
		final char[] charArray = s2.toCharArray();
		// Starts from the same table entry as the loop index i and advances with it, so n always
		// equals i.
		int n = FlagSetting.indexTable[0];
		final char[] charArray2 = s3.toCharArray();
		for (int length = charArray2.length, i = FlagSetting.indexTable[0]; isLessThan(i, length); ++i) {
			// The key character is chosen by n modulo the key length: with a three-character key,
			// counter values 3, 4 and 5 pick key characters 0, 1 and 2. The XOR of two chars fits
			// in a char, so the cast loses nothing.
			sb.append((char) (charArray2[i] ^ charArray[n % charArray.length]));
			"".length();
			++n;
			"".length();
			if ("  ".length() > (105 + 122 - 80 + 12 ^ 7 + 95 - 15 + 82)) {
				return null;
			}
		}
		// Returns the accumulated characters; an input that decodes to nothing gives an empty
		// result because the loop body never runs.
		return String.valueOf(sb);
	}

	/**
	 * Plain strict comparison used as the loop bound check in decryptXor.
	 */
	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}
}
