// Replaces the library mod's ForgeWorld: world lookups.
package com.dranonor.minecraft.forge;

import com.dranonor.minecraft.forge.math.Vect3d;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ForgeWorld {
    public static Entity findEntity(World world, int id) {
        return world != null ? world.func_73045_a(id) : null;
    }

    public static Block getBlock(World world, BlockPos pos) {
        return world.getBlock(pos);
    }

    public static void spawnParticle(World world, EnumParticleTypes type, Vect3d pos, Vect3d motion) {
        world.func_175688_a(type, pos.x, pos.y, pos.z, motion.x, motion.y, motion.z);
    }
}
