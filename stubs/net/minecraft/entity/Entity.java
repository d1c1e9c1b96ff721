// Stand-in for Minecraft: the base of every entity (no gravity or block collision).
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class Entity {
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public float field_70130_N = 0.6f, field_70131_O = 1.8f;
    public float field_70143_R;
    public boolean field_70128_L, field_70122_E, field_70158_ak, field_70171_ac;
    public World field_70170_p;
    public Random field_70146_Z = new Random();
    protected final EntityDataManager field_70180_af;
    /**
     * The id stays 0 until func_145769_d sets it, unlike Minecraft, which gives each new entity
     * the next number from a counter.
     */
    private int entityId, fireTicks;
    private boolean sneaking, sprinting;
    private Entity ridingEntity;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(World world) {
        field_70170_p = world;
        field_70180_af = new EntityDataManager();
        func_70088_a();
    }

    /** entityInit */
    protected abstract void func_70088_a();

    public int func_145782_y() { return entityId; }
    public void func_145769_d(int id) { entityId = id; }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** setLocationAndAngles */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public float func_70047_e() { return field_70131_O * 0.85f; }

    public AxisAlignedBB func_174813_aQ() {
        double half = field_70130_N / 2;
        return new AxisAlignedBB(field_70165_t - half, field_70163_u, field_70161_v - half, field_70165_t + half, field_70163_u + field_70131_O, field_70161_v + half);
    }

    public void func_70106_y() { field_70128_L = true; }
    public boolean func_70089_S() { return !field_70128_L; }

    /** onUpdate: the previous position and rotation catch up; fire counts down. */
    public void func_70071_h_() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        if (fireTicks > 0) fireTicks--;
    }

    public boolean func_70067_L() { return false; }

    public Entity func_184187_bx() { return ridingEntity; }
    public List<Entity> func_184188_bt() { return passengers; }
    public boolean func_184218_aH() { return ridingEntity != null; }

    /**
     * This stub always succeeds and ignores force, unlike Minecraft, which can refuse a mount and
     * return false.
     */
    public boolean func_184205_a(Entity mount, boolean force) {
        func_184210_p();
        ridingEntity = mount;
        mount.passengers.add(this);
        return true;
    }

    public void func_184210_p() {
        if (ridingEntity != null) ridingEntity.passengers.remove(this);
        ridingEntity = null;
    }

    /** getLowestRidingEntity */
    public Entity func_184208_bv() {
        Entity entity = this;
        while (entity.ridingEntity != null) entity = entity.ridingEntity;
        return entity;
    }

    public void func_70015_d(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public boolean func_70027_ad() { return fireTicks > 0; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean value) { sneaking = value; }
    public boolean func_70051_ag() { return sprinting; }
    public void func_70031_b(boolean value) { sprinting = value; }
    public boolean func_70090_H() { return field_70171_ac; }
    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    /**
     * Plays no sound here.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {}

    /** readFromNBT, as a world load calls it. */
    public void func_70020_e(NBTTagCompound nbt) { func_70037_a(nbt); }
    /**
     * func_70020_e hands the tag straight here, unlike Minecraft, which first reads position,
     * motion and rotation from it.
     */
    protected void func_70037_a(NBTTagCompound nbt) {}
}
