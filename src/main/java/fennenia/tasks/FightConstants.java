package fennenia.tasks;

public class FightConstants {

	public static final int ACID_POOL_ID = 32000;
	public static final int FIREBALL_PROJECTILE_ID = 1481;
	public static final int ACID_PROJECTILE_ID = 1483;
	public static final int SLOT_D = 7957;
	public static final int SLOT_E = 2;
	public static final int SLOT_F = 8751;
	public static final int SLOT_G = 13130;


}
