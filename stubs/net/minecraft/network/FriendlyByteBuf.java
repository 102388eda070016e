// Stands in for Minecraft's packet buffer, over Netty's ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
   private final ByteBuf source;

   public FriendlyByteBuf(ByteBuf source) {
      this.source = source;
   }

   public void writeBoolean(boolean value) {
      this.source.writeBoolean(value);
   }

   public boolean readBoolean() {
      return this.source.readBoolean();
   }

   public void writeDouble(double value) {
      this.source.writeDouble(value);
   }

   public double readDouble() {
      return this.source.readDouble();
   }

   public void m_130070_(String value) {
      byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
      // Strings carry a four-byte int length here, whereas Minecraft's buffer prefixes strings
      // with a VarInt.
      this.source.writeInt(bytes.length);
      this.source.writeBytes(bytes);
   }

   public String m_130277_() {
      return this.source.readCharSequence(this.source.readInt(), StandardCharsets.UTF_8).toString();
   }
}
