// Stands in for Minecraft's player: its name and the messages it was shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
   private final String name;
   public final List<String> chat = new ArrayList<>();

   public Player(Level level, String name) {
      super(level);
      this.name = name;
   }

   public Component m_7755_() {
      return Component.m_237113_(this.name);
   }

   /**
    * actionBar is ignored, so every message ends up in chat.
    */
   public void m_5661_(Component message, boolean actionBar) {
      this.chat.add(message.getString());
   }
}
