// Stand-in for FML's GameRegistry: item lookup over a small registry of vanilla items.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

public final class GameRegistry {
    private static final Map<String, Item> items = new HashMap<>();

    static {
        register(Blocks.field_150346_d.getItem());
        register(new Item("minecraft:stone", "Stone"));
        register(new Item("minecraft:diamond", "Diamond"));
        register(new Item("minecraft:golden_apple", "Golden Apple"));
    }

    private GameRegistry() {}

    private static void register(Item item) {
        items.put(item.getRegistryName(), item);
    }

    /** The item registered as modId:name, or null. */
    public static Item findItem(String modId, String name) {
        return items.get(modId + ":" + name);
    }
}
