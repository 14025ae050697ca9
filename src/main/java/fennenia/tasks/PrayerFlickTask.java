package fennenia.tasks;

import com.openosrs.client.util.WeaponMap;
import com.openosrs.client.util.WeaponStyle;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Pray", priority = Integer.MAX_VALUE)
public class PrayerFlickTask extends FenneniaTask {
    @Inject
    protected PrayerFlickTask(Client client, TaskContext ctx, SquireFenneniaConfig config) {
        super(client, ctx, config);
    }

    @Override
    public boolean shouldAct() {
        // Without a target, switch every prayer off
        if (isNull(context.findTarget(true))) {
            if (isNonZero(Prayers.anyActive() ? 1 : 0)) {
                Prayers.disableAll();
                return true;
            }

            return false;
        }

        List<Prayer> prayers = new ArrayList<>();
        prayers.add(Prayer.PROTECT_FROM_MAGIC);
        prayers.addAll(getWeaponPrayers());
        Prayers.flick(prayers);
        return true;
    }

    private List<Prayer> getWeaponPrayers() {

        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        if (isNull(weapon)) {
            return getMeleePrayers();
        }

        return referenceEquals(WeaponMap.StyleMap.getOrDefault(weapon.getId(), WeaponStyle.MELEE), WeaponStyle.MELEE)
               ? getMeleePrayers() : getRangedPrayers();
    }

    private List<Prayer> getMeleePrayers() {
        // While varbit 3909 is unset, use the lower-level melee prayers
        if (isZero(Vars.getBit(3909))) {
            return List.of(
                Prayer.ULTIMATE_STRENGTH,
                Prayer.INCREDIBLE_REFLEXES
            );
        }

        return isAtLeast(Skills.getLevel(Skill.PRAYER), 70)
               ? Collections.singletonList(Prayer.PIETY) : Collections.singletonList(Prayer.CHIVALRY);
    }

    private List<Prayer> getRangedPrayers() {
        return isZero(Vars.getBit(5451)) ? List.of(
            Prayer.EAGLE_EYE,
            Prayer.STEEL_SKIN
        ) : Collections.singletonList(Prayer.RIGOUR);
    }

    private static boolean referenceEquals(Object o, Object o1) {
        return o == o1;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

}
