// Stand-in for Forge's FMLCommonSetupEvent: posted on each mod's bus after registration.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class FMLCommonSetupEvent {
    public static EventBus<FMLCommonSetupEvent> getBus(BusGroup modBusGroup) {
        return modBusGroup.bus(FMLCommonSetupEvent.class);
    }
}
