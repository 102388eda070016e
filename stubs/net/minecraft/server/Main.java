// Stands in for the dedicated server under Forge: loads the mod, joins the named players, runs console commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;

public class Main {
   public static CommandDispatcher<CommandSourceStack> load() throws Exception {
      Path classes = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
      for (Path file : Files.walk(classes).filter(file -> file.toString().endsWith(".class")).toList()) {
         Class<?> type = Class.forName(classes.relativize(file).toString().replace(".class", "").replace('/', '.'), false, Main.class.getClassLoader());
         Mod mod = type.getAnnotation(Mod.class);
         if (mod != null) {
            Matcher entry = Pattern.compile("\"(.+?)\"\\s*:\\s*\"(.*?)\"")
               .matcher(new String(Main.class.getResourceAsStream("/assets/" + mod.value() + "/lang/en_us.json").readAllBytes()));
            while (entry.find()) {
               Component.LANGUAGE.put(entry.group(1), entry.group(2));
            }

            type.getDeclaredConstructor().newInstance();
         }

         if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
            MinecraftForge.EVENT_BUS.register(type);
         }
      }

      CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
      MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
      return dispatcher;
   }

   public static ServerLevel join(String... names) {
      ServerLevel level = new ServerLevel();
      for (String name : names) {
         level.m_6907_().add(new ServerPlayer(level, name));
      }

      // A dedicated server has no client, but this stub sets one up in the same process, named
      // after the first joined player, so join needs at least one name.
      Minecraft.m_91087_().f_91074_ = new Player(new Level(true), names[0]);
      return level;
   }

   public static void main(String[] args) throws Exception {
      CommandDispatcher<CommandSourceStack> dispatcher = load();
      // Arguments are player names here, whereas the real server's arguments are launch options.
      ServerLevel level = join(args);
      CommandSourceStack console = new CommandSourceStack(4, level, null);
      Scanner input = new Scanner(System.in);
      while (input.hasNextLine()) {
         String line = input.nextLine();
         System.out.println("> " + line);
         try {
            dispatcher.execute(line, console);
         } catch (CommandSyntaxException e) {
            System.out.println("error: " + e.getMessage());
         }

         for (ServerPlayer player : level.m_6907_()) {
            print(player, "server");
            System.out.println("  chat: " + player.chat);
            player.chat.clear();
         }

         print(Minecraft.m_91087_().f_91074_, "client");
      }
   }

   private static void print(Player player, String side) throws IllegalAccessException {
      StringBuilder line = new StringBuilder(player.m_7755_().getString() + " on the " + side + ":");
      for (Capability<?> capability : CapabilityManager.CAPABILITIES) {
         Object data = player.getCapability(capability, null).orElse(null);
         for (Field field : data.getClass().getFields()) {
            line.append(' ').append(field.getName()).append('=').append(field.get(data));
         }
      }

      System.out.println(line);
   }
}
