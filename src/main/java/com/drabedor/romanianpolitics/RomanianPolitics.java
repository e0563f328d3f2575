/*
 * Registers the mod's blocks, their block items, standalone items, two jukebox discs and a
 * creative tab through Forge deferred registers, then attaches them to the mod bus in the
 * constructor. Each static field holds a RegistryObject whose supplier is run by Forge during
 * registration, not at class load, so the objects only exist once registration has run. Block
 * items get their block through blockItem, which defers the block lookup into the item supplier.
 * The constructor also hooks common setup, vanilla creative tab filling and command registration.
 * The mod's own tab lists all 26 items; the vanilla Building Blocks and Ingredients tabs get 24 of
 * them.
 */
package com.drabedor.romanianpolitics;

import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(RomanianPolitics.MODID)
public final class RomanianPolitics {
    public static final String MODID = "romanian_politics";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Nothing in these registers reaches the game registries until register(modBusGroup) is called
     * in the constructor.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Each block passes BLOCKS.key with the same string used as its registration name to setId, so
     * a rename must change both. In strength(hardness, resistance), marble takes 1.8 to break by
     * hand and resists explosions at 6.0.
     */
    public static final RegistryObject<Block> PARLIAMENT_MARBLE = BLOCKS.register("parliament_marble",
        () -> new Block(BlockBehaviour.Properties.of()
            .setId(BLOCKS.key("parliament_marble"))
            .mapColor(MapColor.QUARTZ)
            .strength(1.8F, 6.0F)
            .sound(SoundType.STONE)));

    public static final RegistryObject<Block> POLLING_STATION_TILE = BLOCKS.register("polling_station_tile",
        () -> new Block(BlockBehaviour.Properties.of()
            .setId(BLOCKS.key("polling_station_tile"))
            .mapColor(MapColor.COLOR_LIGHT_BLUE)
            .strength(1.4F, 5.0F)
            .sound(SoundType.STONE)));

    public static final RegistryObject<Block> BALLOT_BOX = BLOCKS.register("ballot_box",
        () -> new Block(BlockBehaviour.Properties.of()
            .setId(BLOCKS.key("ballot_box"))
            .mapColor(MapColor.WOOD)
            .strength(1.2F, 3.0F)
            .sound(SoundType.WOOD)));

    public static final RegistryObject<Block> DEBATE_PODIUM = BLOCKS.register("debate_podium",
        () -> new Block(BlockBehaviour.Properties.of()
            .setId(BLOCKS.key("debate_podium"))
            .mapColor(MapColor.COLOR_BROWN)
            .strength(1.5F, 4.0F)
            .sound(SoundType.WOOD)));

    public static final RegistryObject<Block> BUCHAREST_PLANNING_TABLE = BLOCKS.register("bucharest_planning_table",
        () -> new Block(BlockBehaviour.Properties.of()
            .setId(BLOCKS.key("bucharest_planning_table"))
            .mapColor(MapColor.COLOR_CYAN)
            .strength(2.0F, 4.0F)
            .sound(SoundType.WOOD)));

    public static final RegistryObject<Block> CAMPAIGN_BILLBOARD = BLOCKS.register("campaign_billboard",
        () -> new Block(BlockBehaviour.Properties.of()
            .setId(BLOCKS.key("campaign_billboard"))
            .mapColor(MapColor.COLOR_RED)
            .strength(1.0F, 2.5F)
            .sound(SoundType.WOOD)));

    /**
     * The only block built from CampaignDraftingDeskBlock rather than plain Block; its properties
     * follow the same pattern as the others.
     */
    public static final RegistryObject<Block> CAMPAIGN_DRAFTING_DESK = BLOCKS.register("campaign_drafting_desk",
        () -> new CampaignDraftingDeskBlock(BlockBehaviour.Properties.of()
            .setId(BLOCKS.key("campaign_drafting_desk"))
            .mapColor(MapColor.COLOR_YELLOW)
            .strength(1.8F, 4.0F)
            .sound(SoundType.WOOD)));

    /**
     * Weakest block here at 0.6 hardness and 1.0 resistance.
     */
    public static final RegistryObject<Block> VILLAGE_CAMPAIGN_POSTER = BLOCKS.register("village_campaign_poster",
        () -> new Block(BlockBehaviour.Properties.of()
            .setId(BLOCKS.key("village_campaign_poster"))
            .mapColor(MapColor.COLOR_BLUE)
            .strength(0.6F, 1.0F)
            .sound(SoundType.WOOD)));

    /**
     * Each block item is registered under the same name as its block, so block and item share one
     * resource id.
     */
    public static final RegistryObject<Item> PARLIAMENT_MARBLE_ITEM =
        blockItem("parliament_marble", PARLIAMENT_MARBLE);
    public static final RegistryObject<Item> POLLING_STATION_TILE_ITEM =
        blockItem("polling_station_tile", POLLING_STATION_TILE);
    public static final RegistryObject<Item> BALLOT_BOX_ITEM =
        blockItem("ballot_box", BALLOT_BOX);
    public static final RegistryObject<Item> DEBATE_PODIUM_ITEM =
        blockItem("debate_podium", DEBATE_PODIUM);
    public static final RegistryObject<Item> BUCHAREST_PLANNING_TABLE_ITEM =
        blockItem("bucharest_planning_table", BUCHAREST_PLANNING_TABLE);
    public static final RegistryObject<Item> CAMPAIGN_BILLBOARD_ITEM =
        blockItem("campaign_billboard", CAMPAIGN_BILLBOARD);
    public static final RegistryObject<Item> CAMPAIGN_DRAFTING_DESK_ITEM =
        blockItem("campaign_drafting_desk", CAMPAIGN_DRAFTING_DESK);
    public static final RegistryObject<Item> VILLAGE_CAMPAIGN_POSTER_ITEM =
        blockItem("village_campaign_poster", VILLAGE_CAMPAIGN_POSTER);

    /**
     * Plain items with default properties, apart from the explicit registry key.
     */
    public static final RegistryObject<Item> CAMPAIGN_LEAFLET = ITEMS.register("campaign_leaflet",
        () -> new Item(new Item.Properties().setId(ITEMS.key("campaign_leaflet"))));

    public static final RegistryObject<Item> CAMPAIGN_FLIER = ITEMS.register("campaign_flier",
        () -> new CampaignFlierItem(new Item.Properties().setId(ITEMS.key("campaign_flier"))));

    public static final RegistryObject<Item> STAMPED_BALLOT = ITEMS.register("stamped_ballot",
        () -> new Item(new Item.Properties().setId(ITEMS.key("stamped_ballot"))));

    /**
     * Custom item class, limited to one per stack.
     */
    public static final RegistryObject<Item> DEBATE_BELL = ITEMS.register("debate_bell",
        () -> new DebateBellItem(new Item.Properties()
            .setId(ITEMS.key("debate_bell"))
            .stacksTo(1)
            .rarity(Rarity.UNCOMMON)));

    /**
     * GlintItem is shared by this item and the sovereignty medallion; they differ only in stack
     * size (1 versus 16) and rarity.
     */
    public static final RegistryObject<Item> CONSTITUTION_CODEX = ITEMS.register("constitution_codex",
        () -> new GlintItem(new Item.Properties()
            .setId(ITEMS.key("constitution_codex"))
            .stacksTo(1)
            .rarity(Rarity.RARE)));

    public static final RegistryObject<Item> CITY_PLAN = ITEMS.register("city_plan",
        () -> new Item(new Item.Properties()
            .setId(ITEMS.key("city_plan"))
            .rarity(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> SOVEREIGNTY_MEDALLION = ITEMS.register("sovereignty_medallion",
        () -> new GlintItem(new Item.Properties()
            .setId(ITEMS.key("sovereignty_medallion"))
            .stacksTo(16)
            .rarity(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> PRESS_BADGE = ITEMS.register("press_badge",
        () -> new Item(new Item.Properties().setId(ITEMS.key("press_badge"))));

    public static final RegistryObject<Item> COALITION_CONTRACT = ITEMS.register("coalition_contract",
        () -> new Item(new Item.Properties().setId(ITEMS.key("coalition_contract")).stacksTo(16)));

    /**
     * Food item: nutrition 5 with saturation modifier 0.6.
     */
    public static final RegistryObject<Item> MICI_CAMPAIGN_SNACK = ITEMS.register("mici_campaign_snack",
        () -> new Item(new Item.Properties()
            .setId(ITEMS.key("mici_campaign_snack"))
            .food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build())));

    /**
     * CampaignActionItem is reused for six items. Each differs only in the Action constant passed
     * as the second constructor argument and in its properties. BALLOT_STAMP and
     * INDEPENDENT_ROSETTE set no rarity.
     */
    public static final RegistryObject<Item> CAMPAIGN_TABLET = ITEMS.register("campaign_tablet",
        () -> new CampaignActionItem(new Item.Properties()
            .setId(ITEMS.key("campaign_tablet"))
            .stacksTo(1)
            .rarity(Rarity.UNCOMMON), CampaignActionItem.Action.MAIN_MENU));

    public static final RegistryObject<Item> PARTY_CHARTER = ITEMS.register("party_charter",
        () -> new CampaignActionItem(new Item.Properties()
            .setId(ITEMS.key("party_charter"))
            .stacksTo(1)
            .rarity(Rarity.UNCOMMON), CampaignActionItem.Action.PARTY_MENU));

    public static final RegistryObject<Item> BALLOT_STAMP = ITEMS.register("ballot_stamp",
        () -> new CampaignActionItem(new Item.Properties()
            .setId(ITEMS.key("ballot_stamp"))
            .stacksTo(1), CampaignActionItem.Action.VOTE_MENU));

    public static final RegistryObject<Item> NICUSOR_CAMPAIGN_SASH = ITEMS.register("nicusor_campaign_sash",
        () -> new CampaignActionItem(new Item.Properties()
            .setId(ITEMS.key("nicusor_campaign_sash"))
            .stacksTo(1)
            .rarity(Rarity.UNCOMMON), CampaignActionItem.Action.BECOME_NICUSOR));

    public static final RegistryObject<Item> GEORGESCU_CAMPAIGN_SASH = ITEMS.register("georgescu_campaign_sash",
        () -> new CampaignActionItem(new Item.Properties()
            .setId(ITEMS.key("georgescu_campaign_sash"))
            .stacksTo(1)
            .rarity(Rarity.UNCOMMON), CampaignActionItem.Action.BECOME_GEORGESCU));

    public static final RegistryObject<Item> INDEPENDENT_ROSETTE = ITEMS.register("independent_rosette",
        () -> new CampaignActionItem(new Item.Properties()
            .setId(ITEMS.key("independent_rosette"))
            .stacksTo(1), CampaignActionItem.Action.BECOME_INDEPENDENT));

    /**
     * jukeboxPlayable takes a key from ModSounds, so the disc depends on ModSounds.SOUND_EVENTS
     * being registered, which the constructor does.
     */
    public static final RegistryObject<Item> MUSIC_DISC_GEORGESCU_INVINGATOR =
        ITEMS.register("music_disc_georgescu_invingator", () -> new Item(new Item.Properties()
            .setId(ITEMS.key("music_disc_georgescu_invingator"))
            .stacksTo(1)
            .rarity(Rarity.RARE)
            .jukeboxPlayable(ModSounds.GEORGESCU_INVINGATOR_SONG)));

    public static final RegistryObject<Item> MUSIC_DISC_JOS_BOLOJAN_JOS_NICUSOR =
        ITEMS.register("music_disc_jos_bolojan_jos_nicusor", () -> new Item(new Item.Properties()
            .setId(ITEMS.key("music_disc_jos_bolojan_jos_nicusor"))
            .stacksTo(1)
            .rarity(Rarity.RARE)
            .jukeboxPlayable(ModSounds.JOS_BOLOJAN_JOS_NICUSOR_SONG)));

    /**
     * Tab sorted after the vanilla Tools and Utilities tab. The icon is a supplier, so
     * STAMPED_BALLOT.get() runs only when the icon is needed, after items exist.
     */
    public static final RegistryObject<CreativeModeTab> CAMPAIGN_TAB = CREATIVE_TABS.register("campaign_tab",
        () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.TOOLS_AND_UTILITIES)
            .icon(() -> STAMPED_BALLOT.get().getDefaultInstance())
            .title(Component.translatable("creativetab.romanian_politics.campaign_tab"))
            .displayItems((parameters, output) -> {
                // Order of these accept calls is the order items appear in the tab; an item added
                // above but left out here will not show in this tab.
                output.accept(PARLIAMENT_MARBLE_ITEM.get());
                output.accept(POLLING_STATION_TILE_ITEM.get());
                output.accept(BALLOT_BOX_ITEM.get());
                output.accept(DEBATE_PODIUM_ITEM.get());
                output.accept(BUCHAREST_PLANNING_TABLE_ITEM.get());
                output.accept(CAMPAIGN_BILLBOARD_ITEM.get());
                output.accept(CAMPAIGN_DRAFTING_DESK_ITEM.get());
                output.accept(VILLAGE_CAMPAIGN_POSTER_ITEM.get());
                output.accept(CAMPAIGN_LEAFLET.get());
                output.accept(CAMPAIGN_FLIER.get());
                output.accept(STAMPED_BALLOT.get());
                output.accept(DEBATE_BELL.get());
                output.accept(CONSTITUTION_CODEX.get());
                output.accept(CITY_PLAN.get());
                output.accept(SOVEREIGNTY_MEDALLION.get());
                output.accept(PRESS_BADGE.get());
                output.accept(COALITION_CONTRACT.get());
                output.accept(MICI_CAMPAIGN_SNACK.get());
                output.accept(CAMPAIGN_TABLET.get());
                output.accept(PARTY_CHARTER.get());
                output.accept(BALLOT_STAMP.get());
                output.accept(NICUSOR_CAMPAIGN_SASH.get());
                output.accept(GEORGESCU_CAMPAIGN_SASH.get());
                output.accept(INDEPENDENT_ROSETTE.get());
                output.accept(MUSIC_DISC_GEORGESCU_INVINGATOR.get());
                output.accept(MUSIC_DISC_JOS_BOLOJAN_JOS_NICUSOR.get());
            })
            .build());

    /**
     * Forge constructs this once with the loading context. Everything is wired here because the
     * registers must be on the mod bus before the registry events fire; otherwise the holders stay
     * empty and get() fails.
     */
    public RomanianPolitics(FMLJavaModLoadingContext context) {
        // Group of mod-lifecycle buses that the registers and the setup listener attach to.
        var modBusGroup = context.getModBusGroup();
        FMLCommonSetupEvent.getBus(modBusGroup).addListener(this::commonSetup);
        BLOCKS.register(modBusGroup);
        ITEMS.register(modBusGroup);
        CREATIVE_TABS.register(modBusGroup);
        // Sound events are registered alongside the items that reference them by key.
        ModSounds.SOUND_EVENTS.register(modBusGroup);
        // Creative tab contents and command registration use the static BUS of each event class
        // rather than the mod bus group.
        BuildCreativeModeTabContentsEvent.BUS.addListener(RomanianPolitics::addVanillaCreativeTabEntries);
        // Command registration is handed to CampaignCommands.register.
        RegisterCommandsEvent.BUS.addListener(CampaignCommands::register);
    }

    /**
     * Creates a BlockItem for a block registered above. block.get() sits inside the supplier so it
     * runs during item registration, when the block is already registered; calling it while the
     * static fields initialise would fail because the block does not exist yet.
     */
    private static RegistryObject<Item> blockItem(String name, RegistryObject<Block> block) {
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().setId(ITEMS.key(name))));
    }

    /**
     * Runs once during common setup and only writes a log line.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Romanian Politics: Campaign Trail is loading the ballot boxes.");
    }

    /**
     * Called once per creative tab being built, and adds mod items to two vanilla tabs. The two
     * checks are independent; a tab matching neither gets nothing from this mod.
     */
    private static void addVanillaCreativeTabEntries(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by reference against the CreativeModeTabs constants.
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            // Passes the RegistryObject itself rather than calling get() as the mod tab does.
            event.accept(PARLIAMENT_MARBLE_ITEM);
            event.accept(POLLING_STATION_TILE_ITEM);
            event.accept(BALLOT_BOX_ITEM);
            event.accept(DEBATE_PODIUM_ITEM);
            event.accept(BUCHAREST_PLANNING_TABLE_ITEM);
            event.accept(CAMPAIGN_BILLBOARD_ITEM);
            event.accept(CAMPAIGN_DRAFTING_DESK_ITEM);
            // All eight block items go to Building Blocks.
            event.accept(VILLAGE_CAMPAIGN_POSTER_ITEM);
        }
        // Sixteen items go to Ingredients; the debate bell and the food item are left out, so they
        // appear only in the mod's own tab (8 + 16 + 2 = 26 entries there).
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(CAMPAIGN_LEAFLET);
            event.accept(CAMPAIGN_FLIER);
            event.accept(STAMPED_BALLOT);
            event.accept(CONSTITUTION_CODEX);
            event.accept(CITY_PLAN);
            event.accept(SOVEREIGNTY_MEDALLION);
            event.accept(PRESS_BADGE);
            event.accept(COALITION_CONTRACT);
            event.accept(CAMPAIGN_TABLET);
            event.accept(PARTY_CHARTER);
            event.accept(BALLOT_STAMP);
            event.accept(NICUSOR_CAMPAIGN_SASH);
            event.accept(GEORGESCU_CAMPAIGN_SASH);
            event.accept(INDEPENDENT_ROSETTE);
            event.accept(MUSIC_DISC_GEORGESCU_INVINGATOR);
            event.accept(MUSIC_DISC_JOS_BOLOJAN_JOS_NICUSOR);
        }
    }
}
