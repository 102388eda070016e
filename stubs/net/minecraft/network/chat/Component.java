// Stands in for Minecraft's chat component: literal text, or a key looked up in the loaded language files.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String getString) {
   public static final Map<String, String> LANGUAGE = new HashMap<>();

   public static Component m_237113_(String text) {
      return new Component(text);
   }

   public static Component m_237115_(String key) {
      return new Component(LANGUAGE.getOrDefault(key, key));
   }
}
