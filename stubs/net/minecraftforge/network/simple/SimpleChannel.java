// Stands in for Forge's network channel: delivers a message to the local client's player.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
   private final Map<Class<?>, Consumer<Object>> messages = new HashMap<>();

   /**
    * The index is ignored.
    */
   public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
      this.messages.put(type, message -> {
         FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
         encoder.accept(type.cast(message), buffer);
         NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT);
         handler.accept(decoder.apply(buffer), () -> context);
      });
   }

   public void send(PacketDistributor.PacketTarget target, Object message) {
      Player client = Minecraft.m_91087_().f_91074_;
      // Unlike Forge, nothing crosses the network: delivery happens in-process, and only when the
      // local player's name matches the target's.
      if (client != null && client.m_7755_().getString().equals(target.player().m_7755_().getString())) {
         this.messages.get(message.getClass()).accept(message);
      }
   }
}
