// Stands in for Minecraft's game rules: boolean rules, on unless set off.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
   public static final String f_46144_ = "sendCommandFeedback";
   public final Map<String, Boolean> rules = new HashMap<>();

   /**
    * Unset rules read true here; Minecraft gives each rule its own default.
    */
   public boolean m_46207_(String rule) {
      return this.rules.getOrDefault(rule, true);
   }
}
