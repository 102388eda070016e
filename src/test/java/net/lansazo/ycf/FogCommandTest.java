/*
 * Drives the fog command through the stub server and checks Alex's server capability, the
 * simulated client copy and Alex's chat. Each test instance gets a fresh level with Alex and
 * Steve, while the command tree is loaded once for all tests. DEFAULTS and SET are field strings
 * in the format that fog() builds.
 */
package net.lansazo.ycf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.lansazo.ycf.network.YcfModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FogCommandTest {
   static final String DEFAULTS = "false 10.0 20.0 102.0 102.0 102.0 0.5 CYLINDER";
   static final String SET = "true 5.0 30.0 255.0 0.0 0.0 0.8 CYLINDER";
   static CommandDispatcher<CommandSourceStack> dispatcher;
   /**
    * Runs for each test, and join also replaces the static client player with a fresh Alex, so no
    * fog state leaks between tests.
    */
   final ServerLevel level = Main.join("Alex", "Steve");
   final ServerPlayer alex = this.level.m_6907_().get(0);
   final ServerPlayer steve = this.level.m_6907_().get(1);

   @BeforeAll
   static void load() throws Exception {
      dispatcher = Main.load();
   }

   void run(String command, int permission) throws CommandSyntaxException {
      // A console-like source with the given permission level, this level and no entity.
      dispatcher.execute(command, new CommandSourceStack(permission, this.level, null));
   }

   static String fog(Entity entity) {
      YcfModVariables.PlayerVariables v = entity.getCapability(YcfModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
      return v.CustomFog + " " + v.CustomFogMin + " " + v.CustomFogMax + " " + v.CustomFogRed + " " + v.CustomFogGreen + " " + v.CustomFogBlue + " "
         + v.CustomFogSaturation + " " + v.CustomFogShape;
   }

   void assertAlex(String fog, String... chat) {
      assertEquals(fog, fog(this.alex));
      // Matches only if the command's sync reached the client player. The chat must equal the
      // given lines in order, or be empty when no lines are given.
      assertEquals(fog, fog(Minecraft.m_91087_().f_91074_));
      assertEquals(List.of(chat), this.alex.chat);
   }

   @Test
   void setCylinder() throws Exception {
      this.run("fog Alex set 5 30 255 0 0 0.8 cylinder", 2);
      this.assertAlex(SET, "Your fog has been set.");
      assertEquals(DEFAULTS, fog(this.steve));
      // A default message marked as travelling to the server must be ignored, leaving Alex
      // unchanged.
      YcfModVariables.PlayerVariablesSyncMessage.handler(new YcfModVariables.PlayerVariablesSyncMessage(new YcfModVariables.PlayerVariables()),
         () -> new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER));
      this.assertAlex(SET, "Your fog has been set.");
   }

   @Test
   void setSphereForAll() throws Exception {
      this.run("fog @a set 1 2 3 4 5 0.9 sphere", 2);
      // The shape word is typed in lower case and is expected back in upper case.
      this.assertAlex("true 1.0 2.0 3.0 4.0 5.0 0.9 SPHERE", "Your fog has been set.");
      assertEquals("true 1.0 2.0 3.0 4.0 5.0 0.9 SPHERE", fog(this.steve));
   }

   @Test
   void resetAfterSet() throws Exception {
      this.run("fog Alex set 5 30 255 0 0 0.8 cylinder", 2);
      this.run("fog Alex reset", 2);
      this.assertAlex(DEFAULTS, "Your fog has been set.", "Your fog has been reset.");
   }

   @Test
   void refusedCommandsChangeNothing() throws Exception {
      // Permission 1 is refused while 2 works, and 256 for the third number is refused while 255
      // works.
      assertThrows(CommandSyntaxException.class, () -> this.run("fog Alex set 5 30 255 0 0 0.8 cylinder", 1));
      assertThrows(CommandSyntaxException.class, () -> this.run("fog Alex set 5 30 256 0 0 0.8 cylinder", 2));
      // Leaving out the shape makes the line incomplete. An unknown name such as Bob must not
      // throw and must change nothing.
      assertThrows(CommandSyntaxException.class, () -> this.run("fog Alex set 5 30 255 0 0 0.8", 2));
      this.run("fog Bob set 5 30 255 0 0 0.8 cylinder", 2);
      this.assertAlex(DEFAULTS);
   }

   @Test
   void feedbackOffSetsWithoutText() throws Exception {
      // With command feedback off, the fog must still be set, but Alex sees no chat line.
      this.level.m_5470_().rules.put(GameRules.f_46144_, false);
      this.run("fog Alex set 5 30 255 0 0 0.8 cylinder", 2);
      this.assertAlex(SET);
   }
}
