// Stands in for Minecraft's level: its side and its game rules; it serves as its own level data.
package net.minecraft.world.level;

public class Level implements LevelAccessor {
   private final boolean clientSide;
   private final GameRules gameRules = new GameRules();

   public Level(boolean clientSide) {
      this.clientSide = clientSide;
   }

   public boolean m_5776_() {
      return this.clientSide;
   }

   public Level m_6106_() {
      return this;
   }

   public GameRules m_5470_() {
      return this.gameRules;
   }
}
