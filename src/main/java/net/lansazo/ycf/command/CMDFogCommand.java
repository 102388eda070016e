package net.lansazo.ycf.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.lansazo.ycf.procedures.FogCylinderProcedure;
import net.lansazo.ycf.procedures.FogResetProcedure;
import net.lansazo.ycf.procedures.FogSphereProcedure;

/**
 * Registers the /fog command tree each time commands are registered. The handlers only pass the
 * level and the context on to the fog procedures.
 */
@Mod.EventBusSubscriber
public class CMDFogCommand {
   @SubscribeEvent
   public static void registerCommand(RegisterCommandsEvent event) {
      // The tree is fog <targets> set <min> <max> <red> <green> <blue> <saturation>
      // cylinder|sphere, or fog <targets> reset. Every set argument is required before a shape can
      // be chosen. min and max have only a lower bound of 0.0, and nothing here makes min lower
      // than max. The colour channels are doubles from 0.0 to 255.0 and saturation runs from 0.0
      // to 1.0, so the parser rejects out-of-range input before any handler runs. The whole tree
      // sits behind the requires check with 2.
      event.getDispatcher().register(
         Commands.m_82127_("fog")
            .requires(s -> s.m_6761_(2))
            .then(
               Commands.m_82129_("targets", EntityArgument.m_91470_())
                     .then(
                        Commands.m_82127_("set")
                           .then(
                              Commands.m_82129_("min", DoubleArgumentType.doubleArg(0.0))
                                 .then(
                                    Commands.m_82129_("max", DoubleArgumentType.doubleArg(0.0))
                                       .then(
                                          Commands.m_82129_("red", DoubleArgumentType.doubleArg(0.0, 255.0))
                                             .then(
                                                Commands.m_82129_("green", DoubleArgumentType.doubleArg(0.0, 255.0))
                                                   .then(
                                                      Commands.m_82129_("blue", DoubleArgumentType.doubleArg(0.0, 255.0))
                                                         .then(
                                                            Commands.m_82129_(
                                                                  "saturation", DoubleArgumentType.doubleArg(0.0, 1.0)
                                                               )
                                                                  .then(
                                                                     Commands.m_82127_("cylinder")
                                                                        .executes(
                                                                           arguments -> {
                                                                              Level world = arguments.getSource().getUnsidedLevel();
                                                                              Entity entity = arguments.getSource().m_81373_();
                                                                              Direction direction = Direction.DOWN;
                                                                              // A source with no entity gets a fake player for its
                                                                              // server level. On any other level the entity stays
                                                                              // null and direction keeps DOWN.
                                                                              if (entity == null && world instanceof ServerLevel _servLevel) {
                                                                                 entity = FakePlayerFactory.getMinecraft(_servLevel);
                                                                              }

                                                                              if (entity != null) {
                                                                                 direction = entity.m_6350_();
                                                                              }

                                                                              // The procedure reads the arguments back from this
                                                                              // same context. The node names above must match the
                                                                              // strings it looks up: "targets", "min", "max",
                                                                              // "red", "green", "blue" and "saturation".
                                                                              FogCylinderProcedure.execute(world, arguments);
                                                                              // Returns 0 no matter how many targets were changed.
                                                                              return 0;
                                                                           }
                                                                        )
                                                                  )
                                                                  .then(
                                                                     Commands.m_82127_("sphere")
                                                                        .executes(
                                                                           arguments -> {
                                                                              Level world = arguments.getSource().getUnsidedLevel();
                                                                              Entity entity = arguments.getSource().m_81373_();
                                                                              Direction direction = Direction.DOWN;
                                                                              if (entity == null && world instanceof ServerLevel _servLevel) {
                                                                                 entity = FakePlayerFactory.getMinecraft(_servLevel);
                                                                              }

                                                                              if (entity != null) {
                                                                                 direction = entity.m_6350_();
                                                                              }

                                                                              // Takes the same arguments as cylinder. Only the
                                                                              // stored shape differs.
                                                                              FogSphereProcedure.execute(world, arguments);
                                                                              return 0;
                                                                           }
                                                                        )
                                                                  )
                                                         )
                                                   )
                                             )
                                       )
                                 )
                           )
                     )
                     .then(Commands.m_82127_("reset").executes(arguments -> {
                        Level world = arguments.getSource().getUnsidedLevel();
                        Entity entity = arguments.getSource().m_81373_();
                        Direction direction = Direction.DOWN;
                        if (entity == null && world instanceof ServerLevel _servLevel) {
                           entity = FakePlayerFactory.getMinecraft(_servLevel);
                        }

                        if (entity != null) {
                           direction = entity.m_6350_();
                        }

                        // Reset uses only "targets". Every other fog value comes from fixed
                        // defaults in the procedure.
                        FogResetProcedure.execute(world, arguments);
                        return 0;
                     }))
            )
      );
   }
}
