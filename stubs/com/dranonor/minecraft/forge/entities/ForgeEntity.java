// Replaces the library mod's ForgeEntity: an entity with vector helpers; "ticks" interpolate from the previous to the current tick.
package com.dranonor.minecraft.forge.entities;

import com.dranonor.minecraft.forge.ForgeWorld;
import com.dranonor.minecraft.forge.math.Rotation;
import com.dranonor.minecraft.forge.math.Vect3d;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

import java.util.List;

public abstract class ForgeEntity extends Entity {
    public ForgeEntity(World world) {
        super(world);
    }

    @Override
    protected void func_70088_a() {}

    public static boolean isServerSide(Entity entity) {
        return entity != null && entity.field_70170_p != null && !entity.field_70170_p.field_72995_K;
    }

    public boolean isServerSide() {
        return isServerSide(this);
    }

    public static int getId(Entity entity) {
        return entity.func_145782_y();
    }

    public static Entity findEntity(World world, int id) {
        return ForgeWorld.findEntity(world, id);
    }

    private static double between(double prev, double cur, float ticks) {
        return prev + (cur - prev) * ticks;
    }

    public static Rotation getRotation(Entity entity, float ticks) {
        return new Rotation((float) between(entity.field_70127_C, entity.field_70125_A, ticks), (float) between(entity.field_70126_B, entity.field_70177_z, ticks));
    }

    public Rotation getRotation(float ticks) {
        return getRotation(this, ticks);
    }

    public Rotation getCurRotation() {
        return new Rotation(field_70125_A, field_70177_z);
    }

    public void setCurRotation(Rotation rotation) {
        field_70125_A = rotation.pitch;
        field_70177_z = rotation.yaw;
    }

    public void setPrevRotation(Rotation rotation) {
        field_70127_C = rotation.pitch;
        field_70126_B = rotation.yaw;
    }

    public void setAllRotations(Rotation rotation) {
        setCurRotation(rotation);
        setPrevRotation(rotation);
    }

    /** Middle of the entity's box, between its previous and current position. */
    public static Vect3d getCenterPosition(Entity entity, float ticks) {
        return Vect3d.from(between(entity.field_70169_q, entity.field_70165_t, ticks),
                between(entity.field_70167_r, entity.field_70163_u, ticks) + entity.field_70131_O / 2,
                between(entity.field_70166_s, entity.field_70161_v, ticks));
    }

    public static Vect3d getCenterPosition(Entity entity) {
        return getCenterPosition(entity, 1);
    }

    public Vect3d getCurPosition() {
        return Vect3d.from(field_70165_t, field_70163_u, field_70161_v);
    }

    public Vect3d getCurPosition(float ticks) {
        return getPrevPosition().add(getCurPosition().subtract(getPrevPosition()).scale(ticks));
    }

    public Vect3d getPrevPosition() {
        return Vect3d.from(field_70169_q, field_70167_r, field_70166_s);
    }

    public Vect3d getNextPosition() {
        return getCurPosition().add(getMotion());
    }

    public void setAllPositions(Vect3d position) {
        field_70169_q = position.x;
        field_70167_r = position.y;
        field_70166_s = position.z;
        func_70107_b(position.x, position.y, position.z);
    }

    /** The current position becomes the previous one, and the entity moves by its motion. */
    public void move() {
        Vect3d next = getNextPosition();
        setAllPositions(getCurPosition());
        func_70107_b(next.x, next.y, next.z);
    }

    public Vect3d getMotion() {
        return Vect3d.from(field_70159_w, field_70181_x, field_70179_y);
    }

    public void setMotion(Vect3d motion) {
        setMotion(this, motion);
    }

    public static void setMotion(Entity entity, Vect3d motion) {
        entity.field_70159_w = motion.x;
        entity.field_70181_x = motion.y;
        entity.field_70179_y = motion.z;
    }

    public static void addMotion(Entity entity, Vect3d motion) {
        setMotion(entity, Vect3d.from(entity.field_70159_w, entity.field_70181_x, entity.field_70179_y).add(motion));
    }

    public void stopMoving() {
        setMotion(Vect3d.ZERO);
    }

    public AxisAlignedBB getBB() {
        return getBB(this);
    }

    public static AxisAlignedBB getBB(Entity entity) {
        return entity.func_174813_aQ();
    }

    /** Others in the world whose box meets the given one. */
    public List<Entity> getEntitiesWithinAABB(AxisAlignedBB box) {
        return field_70170_p.func_72839_b(this, box);
    }

    /** Body volume; with passengers, what rides it counts too. */
    public static float getWeight(Entity entity, boolean withPassengers) {
        float weight = entity.field_70130_N * entity.field_70130_N * entity.field_70131_O;
        if (withPassengers) for (Entity passenger : entity.func_184188_bt()) weight += getWeight(passenger, true);
        return weight;
    }

    public static void setFallDistance(Entity entity, float distance, boolean withPassengers) {
        entity.field_70143_R = distance;
        if (withPassengers) for (Entity passenger : entity.func_184188_bt()) setFallDistance(passenger, distance, true);
    }

    public static boolean hasSwingingPlayerPassenger(Entity entity) {
        for (Entity passenger : entity.func_184188_bt())
            if (passenger instanceof EntityPlayer && ((EntityLivingBase) passenger).field_82175_bq) return true;
        return false;
    }
}
