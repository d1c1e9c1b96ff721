// Stand-in for Minecraft: what a ray hit.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    public Type field_72313_a;
    public Vec3d field_72307_f;
    public Entity field_72308_g;
    public EnumFacing field_178784_b;
    private final BlockPos blockPos;

    public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) {
        field_72313_a = Type.BLOCK;
        field_72307_f = hit;
        field_178784_b = side;
        blockPos = pos;
    }

    public RayTraceResult(Vec3d hit, EnumFacing side) {
        // The block position stays null here, unlike Minecraft, which gives BlockPos.ORIGIN.
        this(hit, side, null);
    }

    public RayTraceResult(Entity entity, Vec3d hit) {
        this(hit, null, null);
        field_72313_a = Type.ENTITY;
        field_72308_g = entity;
    }

    public BlockPos func_178782_a() {
        return blockPos;
    }
}
