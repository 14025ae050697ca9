package gg.normetro.fennenia;

import com.openosrs.client.game.WorldLocation;

import net.runelite.client.plugins.squire.bankloadouts.LoadoutSelection;

public interface SquireFenneniaConfig {
    /**
     * Fewest items, carried or lying lootable, with which Fennenia is poked again.
     */
    default int multiple() {
        return 0;
    }

    default boolean debug() {
        return false;
    }

    /**
     * The bank area, where the loadout is withdrawn.
     */
    default WorldLocation bankLocation() {
        return WorldLocation.FEROX_ENCLAVE;
    }

    default LoadoutSelection bankLoadout() {
        return new LoadoutSelection();
    }

    default int eatAtHP() {
        return 50;
    }

    default boolean alch() {
        return false;
    }
}
