// Stand-in for FML's FMLInitializationEvent: the init lifecycle event given to @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
