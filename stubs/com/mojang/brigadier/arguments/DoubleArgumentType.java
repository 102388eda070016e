// Stands in for brigadier's double argument: a number within its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record DoubleArgumentType(double minimum, double maximum) implements ArgumentType<Double> {
   public static DoubleArgumentType doubleArg(double min) {
      return doubleArg(min, Double.MAX_VALUE);
   }

   public static DoubleArgumentType doubleArg(double min, double max) {
      return new DoubleArgumentType(min, max);
   }

   public static double getDouble(CommandContext<?> context, String name) {
      return context.getArgument(name, Double.class);
   }

   public Double parse(String token) throws CommandSyntaxException {
      if (!token.matches("-?(\\d+\\.?\\d*|\\.\\d+)")) {
         throw new CommandSyntaxException("Invalid double '" + token + "'");
      }

      double value = Double.parseDouble(token);
      if (value < this.minimum) {
         throw new CommandSyntaxException("Double must not be less than " + this.minimum + ", found " + value);
      }

      if (value > this.maximum) {
         throw new CommandSyntaxException("Double must not be more than " + this.maximum + ", found " + value);
      }

      return value;
   }
}
