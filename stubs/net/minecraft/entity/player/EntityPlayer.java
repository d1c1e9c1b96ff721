// Stand-in for Minecraft: a player with an inventory whose items are updated each tick.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);

    public EntityPlayer(World world) {
        super(world);
    }

    /**
     * This stub fixes it at 1.62, unlike Minecraft, which lowers it while the player sneaks or
     * sleeps.
     */
    @Override
    public float func_70047_e() { return 1.62f; }

    @Override
    public ItemStack func_184614_ca() { return field_71071_by.func_70448_g(); }

    /** getHeldItem */
    public ItemStack func_184586_b(EnumHand hand) {
        // The off hand gives null here, unlike Minecraft, which returns the off-hand slot's stack.
        return hand == EnumHand.MAIN_HAND ? func_184614_ca() : null;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_71071_by.updateItems(field_70170_p);
    }
}
