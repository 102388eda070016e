// Stands in for brigadier's dispatcher: runs a command line through the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
   private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

   public void register(ArgumentBuilder<S> command) {
      root.then(command);
   }

   public int execute(String input, S source) throws CommandSyntaxException {
      String unknown = "Unknown or incomplete command: " + input;
      ArgumentBuilder<S> node = root;
      Map<String, Object> arguments = new HashMap<>();
      // Tokens are split on spaces, unlike brigadier, which lets each argument type read its own
      // text, so no argument here can contain a space.
      for (String token : input.trim().split(" +")) {
         CommandSyntaxException error = new CommandSyntaxException(unknown);
         ArgumentBuilder<S> next = null;
         for (ArgumentBuilder<S> child : node.children) {
            if (!child.requirement.test(source)) {
               continue;
            }

            try {
               if (child.type != null) {
                  arguments.put(child.name, child.type.parse(token));
               } else if (!child.name.equals(token)) {
                  continue;
               }

               next = child;
               break;
            } catch (CommandSyntaxException e) {
               error = e;
            }
         }

         if (next == null) {
            throw error;
         }

         node = next;
      }

      if (node.command == null) {
         throw new CommandSyntaxException(unknown);
      }

      return node.command.run(new CommandContext<>(source, arguments));
   }
}
