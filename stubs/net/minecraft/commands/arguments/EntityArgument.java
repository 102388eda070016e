// Stands in for Minecraft's entity argument: a player's name or @a, resolved against the server's players.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
   public static EntityArgument m_91470_() {
      return new EntityArgument();
   }

   public String parse(String token) {
      return token;
   }

   public static Collection<ServerPlayer> m_91461_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
      String selector = context.getArgument(name, String.class);
      // Only @a and exact names resolve here, while Minecraft's selectors also accept @p, @s, @r,
      // @e and bracketed filters.
      List<ServerPlayer> players = context.getSource().getUnsidedLevel().m_6907_().stream()
         .filter(player -> selector.equals("@a") || selector.equals(player.m_7755_().getString()))
         .toList();
      if (players.isEmpty()) {
         throw new CommandSyntaxException("No entity was found");
      }

      return players;
   }
}
