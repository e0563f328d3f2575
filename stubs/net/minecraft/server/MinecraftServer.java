// Stand-in for the game's server: loads one mod, then plays the players' actions read from standard input, one a line.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final PlayerList playerList = new PlayerList(new ArrayList<>());
    private final Map<String, ServerPlayer> knownPlayers = new HashMap<>();
    /** Operators run commands at permission level 4, other players at 0. */
    private final Set<ServerPlayer> operators = new HashSet<>();
    private final Level overworld = new Level(this);

    public MinecraftServer(Class<?> modClass) throws ReflectiveOperationException, IOException {
        // The game's own entries come first, as at its bootstrap.
        ForgeRegistries.ITEMS.register(Identifier.withDefaultNamespace("paper"), Items.PAPER);
        // Titles come out as itemGroup.minecraft.<name>, whereas the game's own tabs use fixed
        // keys such as itemGroup.buildingBlocks.
        CreativeModeTabs.VANILLA.forEach(key -> Registry.of(Registries.CREATIVE_MODE_TAB).register(key.location(),
            CreativeModeTab.builder().title(Component.translatable(key.location().toLanguageKey("itemGroup"))).build()));
        ModLoader.load(modClass, dispatcher);
    }

    /** The one argument is the mod's @Mod class. */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Class.forName(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public Level overworld() {
        return overworld;
    }

    /** The player of that name, online from now on; the same player each time. */
    public ServerPlayer join(String name) {
        // A player who leaves and rejoins gets the same object back, with inventory, food and mode
        // kept; the game builds a new ServerPlayer on each login and loads its saved data.
        ServerPlayer player = knownPlayers.computeIfAbsent(name, newName -> new ServerPlayer(this, newName));
        if (!playerList.getPlayers().contains(player)) {
            playerList.getPlayers().add(player);
        }
        return player;
    }

    /** One line of input: "<Name> <action>". */
    public void handle(String line) {
        if (line.isBlank() || line.strip().startsWith("#")) {
            return;
        }
        String[] words = line.strip().split(" +");
        ServerPlayer player = join(words[0]);
        String action = line.stripLeading().substring(words[0].length()).replaceFirst("^ +", "");
        try {
            if (action.startsWith("/")) {
                runCommand(player, action.substring(1));
                return;
            }
            switch (words.length > 1 ? words[1] : "") {
                case "complete" -> complete(player, action.substring("complete".length()).replaceFirst("^ +/?", ""));
                case "give" -> give(player, words[2], words.length > 3 ? Integer.parseInt(words[3]) : 1);
                case "use" -> use(player);
                case "use_on" -> useOn(player, words);
                case "inventory" -> printInventory(player);
                case "tabs" -> printTabs();
                case "creative" -> player.setCreative(!player.hasInfiniteMaterials());
                case "op" -> operators.add(player);
                case "leave" -> playerList.getPlayers().remove(player);
                case "wait" -> overworld.tickTime(Long.parseLong(words[2]));
                case "jukebox" -> playJukebox(player);
                default -> error("Unknown action: " + action);
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            error("Cannot read: " + line);
        }
    }

    private void runCommand(ServerPlayer player, String command) {
        try {
            dispatcher.execute(command, source(player));
        } catch (CommandSyntaxException e) {
            player.sendSystemMessage(Component.literal(e.getMessage()));
        } catch (RuntimeException e) {
            player.sendSystemMessage(Component.literal("An unexpected error occurred trying to execute that command"));
        }
    }

    private CommandSourceStack source(ServerPlayer player) {
        return new CommandSourceStack(this, player, operators.contains(player) ? 4 : 0);
    }

    private void complete(ServerPlayer player, String partialCommand) {
        List<String> suggestions;
        try {
            suggestions = dispatcher.complete(partialCommand, source(player));
        } catch (CommandSyntaxException e) {
            suggestions = List.of();
        }
        System.out.println("[complete] " + String.join(" ", suggestions));
    }

    private void give(ServerPlayer player, String itemId, int count) {
        Item item = ForgeRegistries.ITEMS.get(Identifier.parse(itemId));
        if (item == null) {
            error("Unknown item: " + itemId);
        } else {
            player.setItemInHand(HAND, new ItemStack(item, count));
        }
    }

    private void use(ServerPlayer player) {
        ItemStack stack = player.getItemInHand(HAND);
        if (stack.isEmpty()) {
            error(player.getName().getString() + " holds nothing.");
        } else {
            stack.getItem().use(overworld, player, HAND);
        }
    }

    private void useOn(ServerPlayer player, String[] words) {
        ItemStack stack = player.getItemInHand(HAND);
        if (words.length == 3) {
            interact(player, stack, playerList.getPlayers().stream()
                .filter(online -> online.getName().getString().equals(words[2])).findFirst().orElse(null));
            return;
        }
        if (words[2].equals("villager")) {
            interact(player, stack, new Villager(overworld, position(words, 3)));
            return;
        }
        BlockPos pos = position(words, 2);
        BlockState state = overworld.getBlockState(pos);
        BlockHitResult hit = new BlockHitResult(pos);
        if (stack.isEmpty()) {
            state.useWithoutItem(overworld, player, hit);
        } else if (state.isAir() && stack.getItem() instanceof BlockItem blockItem) {
            overworld.setBlockAndUpdate(pos, blockItem.getBlock().defaultBlockState());
            if (!player.hasInfiniteMaterials()) {
                stack.shrink(1);
            }
        } else {
            state.useItemOn(stack, overworld, player, HAND, hit);
        }
    }

    private void interact(ServerPlayer player, ItemStack stack, LivingEntity target) {
        if (target == null) {
            error("That player is not online.");
        } else if (stack.isEmpty()) {
            error(player.getName().getString() + " holds nothing.");
        } else {
            stack.getItem().interactLivingEntity(stack, player, target, HAND);
        }
    }

    private static BlockPos position(String[] words, int first) {
        return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }

    private static void printInventory(ServerPlayer player) {
        String prefix = "[" + player.getName().getString() + "'s inventory] ";
        List<ItemStack> inventory = player.getInventory();
        for (int slot = 0; slot < inventory.size(); slot++) {
            ItemStack stack = inventory.get(slot);
            if (!stack.isEmpty()) {
                System.out.println(prefix + "slot " + slot + ": " + stack.getCount() + " " + stack.getHoverName().getString() + (stack.isFoil() ? " glint" : ""));
                ItemLore lore = stack.get(DataComponents.LORE);
                if (lore != null) {
                    lore.lines().forEach(lines -> System.out.println(prefix + "  " + lines.getString()));
                }
            }
        }
        System.out.println(prefix + "food " + player.getFoodLevel() + "/20");
    }

    /** Each tab follows the tabs that it names as before it; entries come from its generator, then from the event's listeners. */
    private static void printTabs() {
        Registry<CreativeModeTab> tabs = Registry.of(Registries.CREATIVE_MODE_TAB);
        List<Identifier> order = new ArrayList<>();
        tabs.entries().forEach((id, tab) -> order.add(tab.tabsBefore().stream()
            .mapToInt(before -> order.indexOf(before.location()) + 1).max().orElse(order.size()), id));
        for (Identifier id : order) {
            CreativeModeTab tab = tabs.get(id);
            List<Item> entries = new ArrayList<>();
            tab.displayItems().accept(new CreativeModeTab.ItemDisplayParameters(), entries::add);
            BuildCreativeModeTabContentsEvent.BUS.post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id), entries));
            ItemStack icon = tab.icon().get();
            System.out.println("[tab] " + tab.title().getString() + (icon.isEmpty() ? "" : " (icon: " + icon.getHoverName().getString() + ")"));
            entries.forEach(item -> System.out.println("[tab]   " + item.getName().getString()));
        }
    }

    /** Plays the held disc's song: its data file names a sound event that must be registered and listed in sounds.json. */
    private static void playJukebox(ServerPlayer player) {
        ItemStack stack = player.getItemInHand(HAND);
        ResourceKey<JukeboxSong> song = stack.isEmpty() ? null : stack.getItem().getJukeboxSong();
        if (song == null) {
            error("That is not a music disc.");
            return;
        }
        Identifier songId = song.location();
        // The song's data file is read only when it is played; the game loads jukebox songs into a
        // data registry when the world loads, so a bad file fails there instead.
        JsonObject data = readJson("/data/" + songId.namespace() + "/jukebox_song/" + songId.path() + ".json");
        if (data == null) {
            error("There is no jukebox song " + songId);
            return;
        }
        Identifier sound = Identifier.parse(data.get("sound_event").getAsString());
        JsonObject sounds = readJson("/assets/" + sound.namespace() + "/sounds.json");
        // Unlike the game's server, which never reads sounds.json, this refuses a sound event that
        // is missing from it.
        if (ForgeRegistries.SOUND_EVENTS.get(sound) == null || sounds == null || !sounds.has(sound.path())) {
            error("The sound event " + sound + " is not registered with a sound.");
            return;
        }
        Component description = Component.translatable(data.getAsJsonObject("description").get("translate").getAsString());
        player.displayClientMessage(Component.literal("Now playing: ").append(description), true);
    }

    /** A JSON file on the class path, or null where there is none. */
    public static JsonObject readJson(String path) {
        try (InputStream in = MinecraftServer.class.getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void error(String message) {
        System.out.println("[server] " + message);
    }
}
