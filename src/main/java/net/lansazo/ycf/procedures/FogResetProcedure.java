/*
 * Turns custom fog off for each entity in the "targets" argument and writes fixed default values
 * back into its player-variables capability, syncing after each field. For example, a target that
 * held min 3, max 40, red 255 and shape "SPHERE" ends with CustomFog false, min 10, max 20, red,
 * green and blue each 102, saturation 0.5 and shape "CYLINDER".
 */
package net.lansazo.ycf.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.lansazo.ycf.network.YcfModVariables;

public class FogResetProcedure {
   /**
    * Only the "targets" argument is read, so resolving targets is the only step here that can
    * fail.
    */
   public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
      try {
         for (Entity entityiterator : EntityArgument.m_91461_(arguments, "targets")) {
            // The flag is cleared first, so the first sync already reports fog as off while the
            // old values are still in place.
            boolean _setval = false;
            // Entities without the capability are skipped by ifPresent but still go on to the
            // feedback check.
            entityiterator.getCapability(YcfModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
               capability.CustomFog = _setval;
               capability.syncPlayerVariables(entityiterator);
            });
            double _setval2 = 10.0;
            entityiterator.getCapability(YcfModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
               capability.CustomFogMin = _setval2;
               capability.syncPlayerVariables(entityiterator);
            });
            double _setval3 = 20.0;
            entityiterator.getCapability(YcfModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
               capability.CustomFogMax = _setval3;
               capability.syncPlayerVariables(entityiterator);
            });
            // The same value is written to red, green and blue, so the reset colour has three
            // equal channels.
            double _setval4 = 102.0;
            entityiterator.getCapability(YcfModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
               capability.CustomFogRed = _setval4;
               capability.syncPlayerVariables(entityiterator);
            });
            double _setval5 = 102.0;
            entityiterator.getCapability(YcfModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
               capability.CustomFogGreen = _setval5;
               capability.syncPlayerVariables(entityiterator);
            });
            double _setval6 = 102.0;
            entityiterator.getCapability(YcfModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
               capability.CustomFogBlue = _setval6;
               capability.syncPlayerVariables(entityiterator);
            });
            double _setval7 = 0.5;
            entityiterator.getCapability(YcfModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
               capability.CustomFogSaturation = _setval7;
               capability.syncPlayerVariables(entityiterator);
            });
            // The shape is reset to "CYLINDER" rather than left as it was, so a target set to
            // "SPHERE" does not keep that shape.
            String _setval8 = "CYLINDER";
            entityiterator.getCapability(YcfModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
               capability.CustomFogShape = _setval8;
               capability.syncPlayerVariables(entityiterator);
            });
            // The gate is the same as in the set procedures: a world game rule, a Player target,
            // and a check on its level.
            if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46144_)
               && entityiterator instanceof Player _player
               && !_player.m_9236_().m_5776_()) {
               // The reset key differs from the one the set procedures send.
               _player.m_5661_(Component.m_237113_(Component.m_237115_("commands.fog.reset.success").getString()), false);
            }
         }
      } catch (CommandSyntaxException e) {
         // A failure while resolving targets only prints a stack trace, and no entity is changed.
         e.printStackTrace();
      }
   }
}
