// Stands in for Forge's network event: the context a message is handled in.
package net.minecraftforge.network;

public class NetworkEvent {
   public record Context(NetworkDirection getDirection) {
      /**
       * Runs the work at once, unlike Forge, which queues it for the main thread.
       */
      public void enqueueWork(Runnable work) {
         work.run();
      }

      public void setPacketHandled(boolean packetHandled) {
      }
   }
}
