// Stand-in for Minecraft: a world of blocks and entities; a client view shares the server's.
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class World {
    public final boolean field_72995_K;
    private final Map<BlockPos, Block> blocks;
    private final List<Entity> entities;
    private int nextEntityId = 1;

    public World(boolean isRemote) {
        field_72995_K = isRemote;
        blocks = new HashMap<>();
        entities = new ArrayList<>();
    }

    /** The client's view of a server world. */
    public World(World server) {
        field_72995_K = true;
        blocks = server.blocks;
        entities = server.entities;
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, block);
    }

    public Block getBlock(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a);
    }

    /** spawnEntity */
    public boolean func_72838_d(Entity entity) {
        // Ids come from this world's own counter, unlike Minecraft, where each entity takes one
        // from a global counter when constructed.
        entity.func_145769_d(nextEntityId++);
        entities.add(entity);
        return true;
    }

    /** getEntityByID */
    public Entity func_73045_a(int id) {
        for (Entity entity : entities) if (entity.func_145782_y() == id) return entity;
        return null;
    }

    /** getEntitiesWithinAABBExcludingEntity */
    public List<Entity> func_72839_b(Entity excluded, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) if (entity != excluded && entity.func_174813_aQ().func_72326_a(box)) found.add(entity);
        return found;
    }

    /** rayTraceBlocks: the nearest solid block the segment meets, or null. */
    public RayTraceResult func_147447_a(Vec3d from, Vec3d to, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLastUncollidable) {
        // The three flags are ignored and every solid block counts as a full cube, unlike
        // Minecraft, which honours the flags and uses each block's own box.
        RayTraceResult nearest = null;
        for (Map.Entry<BlockPos, Block> block : blocks.entrySet()) {
            if (!block.getValue().solid) continue;
            RayTraceResult hit = new AxisAlignedBB(block.getKey()).func_72327_a(from, to);
            if (hit != null && (nearest == null || from.func_72438_d(hit.field_72307_f) < from.func_72438_d(nearest.field_72307_f)))
                nearest = new RayTraceResult(hit.field_72307_f, hit.field_178784_b, block.getKey());
        }
        return nearest;
    }

    /** playSound: silent here. */
    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    /** spawnParticle: nothing is shown here. */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double mx, double my, double mz, int... params) {}

    /** updateEntities: on the server each live entity once, riders kept on their mounts, then the dead dropped; on the client the players' items. */
    public void func_72939_s() {
        for (Entity entity : new ArrayList<>(entities)) {
            // The client ticks no entity, unlike Minecraft, which ticks entities on both sides.
            if (field_72995_K) {
                if (entity instanceof EntityPlayer) ((EntityPlayer) entity).field_71071_by.updateItems(this);
            } else if (!entity.field_70128_L) {
                entity.func_70071_h_();
                Entity mount = entity.func_184187_bx();
                if (mount != null) entity.func_70107_b(mount.field_70165_t, mount.field_70163_u, mount.field_70161_v);
            }
        }
        if (!field_72995_K) entities.removeIf(entity -> entity.field_70128_L);
    }
}
