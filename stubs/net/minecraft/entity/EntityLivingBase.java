// Stand-in for Minecraft: a living entity; it moves by its motion each tick.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public boolean field_82175_bq;
    private float health = 20;
    private EnumHand activeHand;

    public EntityLivingBase(World world) {
        super(world);
    }

    @Override
    protected void func_70088_a() {}

    public float func_110143_aJ() { return health; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Every hit here takes its full amount, unlike Minecraft, which adds a hurt cooldown and
        // armor, and removes the entity only after a death animation.
        if (field_70128_L) return false;
        health -= amount;
        if (health <= 0) func_70106_y();
        return true;
    }

    @Override
    public boolean func_70067_L() { return !field_70128_L; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
    }

    public boolean func_184587_cr() { return activeHand != null; }
    public void func_184598_c(EnumHand hand) { activeHand = hand; }
    public ItemStack func_184614_ca() { return null; }
}
