/*
 * Every stack of this item shows the enchantment glint, whether or not it is enchanted.
 */
package com.drabedor.romanianpolitics;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GlintItem extends Item {
    public GlintItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }
}
