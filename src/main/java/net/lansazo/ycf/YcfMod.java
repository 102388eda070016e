/*
 * Sets up the mod's one network channel when the class loads. Constructing the mod registers the
 * player-variable sync message on it as id 0, with its writer, reading constructor and handler.
 */
package net.lansazo.ycf;

import net.lansazo.ycf.network.YcfModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("ycf")
public class YcfMod {
   public static final String MODID = "ycf";
   private static final String PROTOCOL_VERSION = "1";
   /**
    * A peer is accepted only when its protocol string equals "1", on either side.
    */
   public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(
      new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals
   );

   public YcfMod() {
      PACKET_HANDLER.registerMessage(
         0,
         YcfModVariables.PlayerVariablesSyncMessage.class,
         YcfModVariables.PlayerVariablesSyncMessage::buffer,
         YcfModVariables.PlayerVariablesSyncMessage::new,
         YcfModVariables.PlayerVariablesSyncMessage::handler
      );
   }
}
