/*
 * Keeps per-player fog settings as a Forge capability and copies them from server to client. Each
 * real player gets a provider that owns one PlayerVariables object. Server code edits its fields
 * and calls syncPlayerVariables, which sends the whole object to that player. The client handler
 * copies every field into its local player's copy. The message writer and the reading constructor
 * must agree on field order and types.
 */
package net.lansazo.ycf.network;

import java.util.function.Supplier;
import net.lansazo.ycf.YcfMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class YcfModVariables {
   /**
    * getCapability matches this key by reference, and the anonymous token subclass carries the
    * PlayerVariables type.
    */
   public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
   });

   /**
    * A new instance holds the defaults: custom fog off, range 10 to 20, each colour channel 102,
    * saturation 0.5 and shape CYLINDER.
    */
   public static class PlayerVariables {
      public boolean CustomFog = false;
      public double CustomFogMin = 10.0;
      public double CustomFogMax = 20.0;
      public double CustomFogRed = 102.0;
      public double CustomFogGreen = 102.0;
      public double CustomFogBlue = 102.0;
      public double CustomFogSaturation = 0.5;
      public String CustomFogShape = "CYLINDER";

      /**
       * Sends to the entity passed in, so callers must pass the owner of these variables. An
       * entity that is not a ServerPlayer, such as a client player, sends nothing.
       */
      public void syncPlayerVariables(Entity entity) {
         if (entity instanceof ServerPlayer serverPlayer) {
            YcfMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
         }
      }
   }

   @Mod.EventBusSubscriber
   private static class PlayerVariablesProvider implements ICapabilityProvider {
      private final PlayerVariables playerVariables = new PlayerVariables();
      private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> this.playerVariables);

      @SubscribeEvent
      public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
         // Fake players get no provider, so lookups on them come back empty and callers fall back
         // to their orElse value.
         if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer)) {
            event.addCapability(new ResourceLocation("ycf", "player_variables"), new PlayerVariablesProvider());
         }
      }

      @Override
      public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
         // Answers only for this mod's key and ignores side. Other keys get empty, so other
         // providers on the entity can answer them.
         return cap == PLAYER_VARIABLES_CAPABILITY ? this.instance.cast() : LazyOptional.empty();
      }
   }

   public static class PlayerVariablesSyncMessage {
      private final PlayerVariables data;

      /**
       * Reads in the same order that buffer writes: a boolean, six doubles, then the shape string.
       * The values go into a new, detached PlayerVariables.
       */
      public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
         this.data = new PlayerVariables();
         this.data.CustomFog = buffer.readBoolean();
         this.data.CustomFogMin = buffer.readDouble();
         this.data.CustomFogMax = buffer.readDouble();
         this.data.CustomFogRed = buffer.readDouble();
         this.data.CustomFogGreen = buffer.readDouble();
         this.data.CustomFogBlue = buffer.readDouble();
         this.data.CustomFogSaturation = buffer.readDouble();
         this.data.CustomFogShape = buffer.m_130277_();
      }

      public PlayerVariablesSyncMessage(PlayerVariables data) {
         this.data = data;
      }

      /**
       * This order is the wire format. A new field must go in the same position here and in the
       * reading constructor.
       */
      public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
         buffer.writeBoolean(message.data.CustomFog);
         buffer.writeDouble(message.data.CustomFogMin);
         buffer.writeDouble(message.data.CustomFogMax);
         buffer.writeDouble(message.data.CustomFogRed);
         buffer.writeDouble(message.data.CustomFogGreen);
         buffer.writeDouble(message.data.CustomFogBlue);
         buffer.writeDouble(message.data.CustomFogSaturation);
         buffer.m_130070_(message.data.CustomFogShape);
      }

      /**
       * The copy runs later on the main thread. A message that reaches the server is marked
       * handled but changes nothing.
       */
      public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
         NetworkEvent.Context context = contextSupplier.get();
         context.enqueueWork(() -> {
            if (!context.getDirection().getReceptionSide().isServer()) {
               // If the client player lacks the capability, the values land in a throwaway default
               // object and the update is lost.
               PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
               variables.CustomFog = message.data.CustomFog;
               variables.CustomFogMin = message.data.CustomFogMin;
               variables.CustomFogMax = message.data.CustomFogMax;
               variables.CustomFogRed = message.data.CustomFogRed;
               variables.CustomFogGreen = message.data.CustomFogGreen;
               variables.CustomFogBlue = message.data.CustomFogBlue;
               variables.CustomFogSaturation = message.data.CustomFogSaturation;
               variables.CustomFogShape = message.data.CustomFogShape;
            }
         });
         context.setPacketHandled(true);
      }
   }
}
