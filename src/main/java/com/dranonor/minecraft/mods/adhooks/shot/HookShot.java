/*
 * Runs a hook projectile that flies from its shooter, latches onto a block or entity, and pulls
 * along a rope. Its state, rope length, sagging, tension, hit point and target ids live in
 * synchronized data keys declared by the nested enums, so client and server read the same values.
 * Each tick it applies the control flags to the rope length, then handles fire, rope physics,
 * collisions, target loss, movement and rotation, in that order. Physics decides the next State
 * and the tension, and sendMotion delivers the forces. Players receive forces as MotionMsg network
 * messages; other entities have their motion changed directly.
 */
package com.dranonor.minecraft.mods.adhooks.shot;

import com.dranonor.common.CommonMath;
import com.dranonor.minecraft.forge.ForgeMain;
import com.dranonor.minecraft.forge.ForgeWorld;
import com.dranonor.minecraft.forge.entities.ForgeEntity;
import com.dranonor.minecraft.forge.math.Combustion;
import com.dranonor.minecraft.forge.math.ForgeMath;
import com.dranonor.minecraft.forge.math.Rotation;
import com.dranonor.minecraft.forge.math.Vect3d;
import com.dranonor.minecraft.forge.messages.MotionMsg;
import com.dranonor.minecraft.mods.adhooks.Hook;
import com.dranonor.minecraft.mods.adhooks.Launcher;
import com.dranonor.minecraft.mods.adhooks.Rope;
import com.dranonor.minecraft.mods.adhooks.init.HookType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.boss.EntityDragonPart;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class HookShot extends ForgeEntity implements IThrowableEntity, IProjectile
{
    /**
     * Subtracted from the vertical motion each tick only in updateMotion's default branch, so a
     * hook pinned to a block or riding an entity gets no gravity.
     */
    public static final float GRAVITY_VELOCITY = 0.005f;
    /**
     * func_70112_a compares a squared distance against the square of this value. For example, a
     * value of 30 lets the shot render up to 900 squared units away.
     */
    public static final int RENDER_DISTANCE = Rope.LENGTH_BOUNDS.max;

    /**
     * Passed as the velocity to func_70186_c, which rescales the direction to this length. The
     * launch speed is therefore 1.5 whatever the aim.
     */
    private float shootStrength = 1.5f;
    private float size = 0.6f;
    /**
     * Remembers, for each entity, the last unreduced motion sent with type add. sendMotion
     * subtracts a share of it from the next add.
     */
    private Map<Entity, Vect3d> lastAddedMotions = new ConcurrentHashMap<>();
    /**
     * Only set on the server by onTargetHit for block hits and not synchronized. updateCombustion
     * uses it to find the block next to the hooked face.
     */
    private EnumFacing hitSide = null;

    public HookShot(World world)
    {
        super(world);
        func_70105_a(size, size);
        field_70158_ak = true;
    }

    /**
     * Stores the shooter as an id in synchronized data instead of a reference, so getThrower
     * re-resolves it on either side every time it is needed.
     */
    public HookShot(World world, EntityLivingBase shooter, HookType hookType)
    {
        this(world);

        field_70180_af.func_187227_b(WatchedInt.SHOOTER_ID.key, ForgeEntity.getId(shooter));
        setHookType(hookType);

        // Starts at the shooter's position raised by func_70047_e() and takes the shooter's two
        // rotation fields as its own.
        func_70012_b(shooter.field_70165_t,
                shooter.field_70163_u + shooter.func_70047_e(),
                shooter.field_70161_v,
                shooter.field_70177_z,
                shooter.field_70125_A);

        // Shifts the start 0.16 along the cosine and sine of the yaw and 0.1 down. At yaw 0 the
        // cosine is 1 and the sine is 0, so only x moves, by -0.16.
        field_70165_t -= (ForgeMath.cos(field_70177_z) * 0.16f);
        field_70163_u -= 0.1F;
        field_70161_v -= (ForgeMath.sin(field_70177_z) * 0.16f);

        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        // Builds a unit direction from yaw and pitch. At yaw 0 and pitch 0 it is (0, 0, 1);
        // func_70186_c then scales it to shootStrength.
        field_70159_w = -ForgeMath.sin(field_70177_z) * ForgeMath.cos(field_70125_A);
        field_70179_y = ForgeMath.cos(field_70177_z) * ForgeMath.cos(field_70125_A);
        field_70181_x = -ForgeMath.sin(field_70125_A);
        // The override below ignores the inaccuracy argument, so the shot travels exactly along
        // this vector.
        func_70186_c(field_70159_w, field_70181_x, field_70179_y, shootStrength, 1);

        // The sound pitch is 1/(r*0.4+1.2)+0.5 for a random r from nextFloat. A draw of 0 gives
        // about 1.333 and a draw of 0.5 gives about 1.214.
        if (world != null && shooter != null) world.func_184148_a(null, shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, SoundEvents.field_187737_v, SoundCategory.NEUTRAL,
                1.0F, 1.0F / (field_70146_Z.nextFloat() * 0.4F + 1.2F) + 0.5F);
    }

    /**
     * Registers every watched key with a zero default. Because STATE defaults to ordinal 0, which
     * is SHOOTING, the setState call sees no change and writes nothing. HOOK_TYPE likewise reads
     * as the first HookType constant until setHookType is called.
     */
    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        for (WatchedBool value : WatchedBool.values())
        {
            this.field_70180_af.func_187214_a(value.key, false);
        }
        for (WatchedInt value : WatchedInt.values())
        {
            this.field_70180_af.func_187214_a(value.key, 0);
        }
        for (WatchedFloat value : WatchedFloat.values())
        {
            this.field_70180_af.func_187214_a(value.key, 0.0f);
        }
        setState(State.SHOOTING);
    }

    public boolean isLoosening()
    {
        return field_70180_af.func_187225_a(WatchedBool.LOOSENING.key);
    }

    public void setLoosening(boolean loosening)
    {
        field_70180_af.func_187227_b(WatchedBool.LOOSENING.key, loosening);
    }

    public boolean isPulling()
    {
        return field_70180_af.func_187225_a(WatchedBool.PULLING.key);
    }

    public void setPulling(boolean pulling)
    {
        field_70180_af.func_187227_b(WatchedBool.PULLING.key, pulling);
    }

    public boolean isBoosting()
    {
        return field_70180_af.func_187225_a(WatchedBool.BOOSTING.key);
    }

    public void setBoosting(boolean boosting)
    {
        field_70180_af.func_187227_b(WatchedBool.BOOSTING.key, boosting);
    }

    /**
     * Ordinals are stored as ints, so reordering the State constants changes the meaning of stored
     * and synchronized values.
     */
    public State getPrevState()
    {
        int i = field_70180_af.func_187225_a(WatchedInt.PREV_STATE.key);
        return State.values()[i];
    }

    public State getState()
    {
        int i = field_70180_af.func_187225_a(WatchedInt.STATE.key);
        return State.values()[i];
    }

    /**
     * PREV_STATE is written only on a real change, so it holds the last distinct state. After
     * HOOKING_ENTITY changes to REELING, further REELING calls leave PREV_STATE as HOOKING_ENTITY,
     * and updateCollisions relies on that for PUDGE.
     */
    public void setState(State state)
    {
        State prevState = getState();

        if (state != prevState)
        {
            field_70180_af.func_187227_b(WatchedInt.PREV_STATE.key, prevState.ordinal());
            field_70180_af.func_187227_b(WatchedInt.STATE.key, state.ordinal());
        }
    }

    public float getRopeLength()
    {
        return field_70180_af.func_187225_a(WatchedFloat.ROPE_LENGTH.key);
    }

    public void setRopeLength(float ropeLength)
    {
        field_70180_af.func_187227_b(WatchedFloat.ROPE_LENGTH.key, ropeLength);
    }

    public float getSagging()
    {
        return field_70180_af.func_187225_a(WatchedFloat.SAGGING.key);
    }

    /**
     * updatePhysics passes ropeLength minus hookDistance. A rope stretched shorter than the hook
     * distance is therefore stored as 0 sagging, not a negative value.
     */
    public void setSagging(float sagging)
    {
        if (sagging < 0) sagging = 0;

        field_70180_af.func_187227_b(WatchedFloat.SAGGING.key, sagging);
    }

    /**
     * A null value is ignored and the previous type stays.
     */
    public void setHookType(HookType value)
    {
        if (value != null)
            field_70180_af.func_187227_b(WatchedInt.HOOK_TYPE.key, value.ordinal());
    }

    /**
     * Indexes by the stored ordinal, so the HookType constant order must match on both sides.
     */
    public HookType getHookType()
    {
        int ordinal = field_70180_af.func_187225_a(WatchedInt.HOOK_TYPE.key);
        return HookType.values()[ordinal];
    }

    /**
     * PUDGE is the only type that can catch something while reeling back. It is also the only type
     * that cannot hook blocks, as canHookBlocks shows.
     */
    public boolean canHookOnReeling()
    {
        return getHookType() == HookType.PUDGE;
    }

    public boolean canHookBlocks()
    {
        return getHookType() != HookType.PUDGE;
    }

    public boolean canHookEntities()
    {
        return true;
    }

    /**
     * The hit point was stored as three floats, so this returns float precision, not the original
     * double ray-trace position.
     */
    protected Vect3d getHitPosition()
    {
        return Vect3d.from(
                this.field_70180_af.func_187225_a(WatchedFloat.HIT_X.key),
                this.field_70180_af.func_187225_a(WatchedFloat.HIT_Y.key),
                this.field_70180_af.func_187225_a(WatchedFloat.HIT_Z.key));
    }

    public Vect3d getLauncherPosition()
    {
        return getCenterPosition(getThrower());
    }

    public Vect3d getLauncherPosition(float tickProgress)
    {
        return getCenterPosition(getThrower(), tickProgress);
    }

    public void setHitPosition(Vect3d hitPosition)
    {
        if (hitPosition != null)
        {
            field_70180_af.func_187227_b(WatchedFloat.HIT_X.key, (float) hitPosition.x);
            field_70180_af.func_187227_b(WatchedFloat.HIT_Y.key, (float) hitPosition.y);
            field_70180_af.func_187227_b(WatchedFloat.HIT_Z.key, (float) hitPosition.z);
        }
    }

    public boolean isHookingBlock()
    {
        return getState() == State.HOOKING_BLOCK;
    }

    public boolean isHookingEntity()
    {
        return getState() == State.HOOKING_ENTITY;
    }

    /**
     * True only when the thrower's stack from func_184614_ca is a Launcher item attached to this
     * very shot. updateControlling ignores all control flags otherwise.
     */
    public boolean isLauncherInMainHand()
    {
        ItemStack itemStack = getThrower() != null ? getThrower().func_184614_ca() : null;
        return itemStack != null && itemStack.func_77973_b() instanceof Launcher && Launcher.isAttachedToHookShot(itemStack, this);
    }

    /**
     * Before any block hit, this returns the default 0, 0, 0 of the int keys.
     */
    public BlockPos getHookedBlockPos()
    {
        return new BlockPos(
                field_70180_af.func_187225_a(WatchedInt.HOOKED_BLOCK_X.key),
                field_70180_af.func_187225_a(WatchedInt.HOOKED_BLOCK_Y.key),
                field_70180_af.func_187225_a(WatchedInt.HOOKED_BLOCK_Z.key));
    }

    private void setHookedBlockPos(RayTraceResult rayTraceResult)
    {
        if (rayTraceResult != null && rayTraceResult.func_178782_a() != null)
        {
            field_70180_af.func_187227_b(WatchedInt.HOOKED_BLOCK_X.key, rayTraceResult.func_178782_a().func_177958_n());
            field_70180_af.func_187227_b(WatchedInt.HOOKED_BLOCK_Y.key, rayTraceResult.func_178782_a().func_177956_o());
            field_70180_af.func_187227_b(WatchedInt.HOOKED_BLOCK_Z.key, rayTraceResult.func_178782_a().func_177952_p());
        }
    }

    /**
     * Applies the nearest collision chosen by updateCollisions. A block hit records the face,
     * block and hit point. An entity hit first deals the hook's damage and then stores the entity
     * id. Either hit switches to a hooking state, while a refused hit switches to REELING. Ray
     * results of any other type return before the rope length is set.
     */
    private void onTargetHit(RayTraceResult rayTraceResult)
    {
        if (rayTraceResult == null) return;

        // A non-PUDGE hook reeling back ignores everything it touches.
        if (getState() == State.REELING && !canHookOnReeling()) return;

        Vect3d hitPosition = Vect3d.from(rayTraceResult.field_72307_f);

        switch (rayTraceResult.field_72313_a)
        {
            case BLOCK:
            {
                if (!canHookBlocks())
                {
                    setState(State.REELING);
                    return;
                }
                // The face is kept so updateCombustion can check the neighbouring block for fire.
                hitSide = rayTraceResult.field_178784_b;
                setHookedBlockPos(rayTraceResult);
                setHitPosition(hitPosition);
                setState(State.HOOKING_BLOCK);
            }
            break;

            case ENTITY:
            {
                Entity target = rayTraceResult.field_72308_g;

                // Dragon parts redirect to the dragon itself
                if (target instanceof EntityDragonPart)
                {
                    Object parent = ((EntityDragonPart) target).field_70259_a;
                    if (parent instanceof Entity) target = (Entity) parent;
                }

                if (target != null)
                {
                    // Damage is dealt before the hooking check, so a hit wounds the target even if
                    // it ends in REELING. The damage source names this shot as the direct cause
                    // and the thrower as the indirect one.
                    Hook hook = getHookType().hook;
                    if (hook != null && getThrower() != null && hook.damage > 0)
                    {
                        DamageSource damageSource = new EntityDamageSourceIndirect("arrow", this, getThrower()).func_76349_b();
                        target.func_70097_a(damageSource, hook.damage);
                    }

                    if (!canHookEntities())
                    {
                        setState(State.REELING);
                        return;
                    }

                    // The id of the redirected target is stored, so for a dragon part the hook
                    // follows the parent entity.
                    field_70180_af.func_187227_b(WatchedInt.HOOKED_ENTITY_ID.key, target.func_145782_y());
                    setState(State.HOOKING_ENTITY);
                }
            }
            break;
            default:
                return;
        }

        // Starts the rope one reelingSpeed longer than the current distance, so the first physics
        // tick sees slack. For example, a distance of 10 and a reelingSpeed of 0.5 give 10.5.
        float ropeLength = (float) (getLauncherPosition().distance(hitPosition) + getHookType().launcher.reelingSpeed);
        setRopeLength(ropeLength);
        func_184185_a(SoundEvents.field_187731_t, 1.0F, 1.2f / (field_70146_Z.nextFloat() * 0.2F + 0.9F));
    }

    /**
     * Runs on the server only. The shot is discarded when the shooter is missing or flagged by
     * field_70128_L, when the type lacks any part, or when a player no longer carries the attached
     * launcher. The first switch picks the next state and tension; the second applies forces using
     * that possibly changed state. Finally the rope length is clamped, and rope length, sagging,
     * state and tension are published.
     */
    private void updatePhysics()
    {
        if (!isServerSide()) return;

        HookType hookType = getHookType();
        EntityLivingBase shooter = getThrower();
        if (shooter == null || shooter.field_70128_L
                || hookType.launcher == null
                || hookType.hook == null
                || hookType.rope == null)
        {
            func_70106_y();
            return;
        }
        if (isServerSide() && shooter instanceof EntityPlayer)
        {
            ItemStack launcherStack = Launcher.findAttachedLauncher(((EntityPlayer) shooter).field_71071_by, this);
            if (launcherStack == null)
            {
                func_70106_y();
                return;
            }
        }

        State state = getState();
        Vect3d launcherPosition = getLauncherPosition();
        Vect3d tensionVec = Vect3d.ZERO;
        float tensionForce = 0.0f;
        float hookDistance = getHookDistance();
        float ropeMaxLength = hookType.rope.maxLength;
        float ropeLength = getRopeLength();
        // The default minimum is the smaller of the shooter's two size fields. HOOKING_ENTITY
        // replaces it below.
        float ropeMinLength = Math.min(shooter.field_70130_N, shooter.field_70131_O);
        float reelingSpeed = hookType.launcher.reelingSpeed;

        switch (state)
        {
            case SHOOTING:
                // While flying, the rope pays out to keep up. With a maxLength of 30 and a
                // reelingSpeed of 0.5, the hook turns back once the distance passes 29.5.
                ropeLength = hookDistance + reelingSpeed;
                if (ropeLength > ropeMaxLength) state = State.REELING;
                break;

            case REELING:
            {
                // Flies back at three times reelingSpeed. The shot is removed once the rope is
                // within the minimum length, or once the next position is no closer than the
                // current one, which stops it from overshooting the launcher.
                Vect3d motionVec = launcherPosition.subtract(getCurPosition()).normalize().scale(reelingSpeed * 3);
                setMotion(motionVec);

                float hookNextDistance = (float) launcherPosition.distance(getNextPosition());
                ropeLength = hookDistance;
                if (ropeLength <= ropeMinLength || hookDistance <= hookNextDistance) func_70106_y();
            }
            break;

            case HOOKING_BLOCK:
            case HOOKING_ENTITY:
                // Tension arises only when the hook is farther away than the rope length. The
                // vector points from the launcher to the hook. Tension above the hook's strength
                // tears the hook loose; otherwise the shooter's fall distance is reset.
                if (ropeLength < hookDistance)
                {
                    tensionForce = hookType.rope.getTensionForce(ropeLength, hookDistance);
                    tensionVec = getCurPosition().subtract(launcherPosition).normalize().scale(tensionForce);

                    if (tensionForce > hookType.hook.strength)
                    {
                        state = State.REELING;
                    }
                    else
                        setFallDistance(shooter, 0, true);
                }
                break;
        }

        switch (state)
        {
            case HOOKING_BLOCK:
                // Adding the launcher-to-hook vector to the shooter pulls the shooter toward the
                // hooked block. After a tear, the state is REELING, so no force is applied.
                sendMotion(shooter, MotionMsg.Type.add, tensionVec, true);
                break;

            case HOOKING_ENTITY:
            {
                Entity target = findHookedEntity();
                if (target == null) break;

                // The shooter counts 1.5 times its weight, and each side moves by the other's
                // share. With a shooter weight of 2 (counted as 3) and a target weight of 1, the
                // target gets 3/4 of the tension toward the shooter and the shooter gets 1/4
                // toward the target.
                float shooterWeight = getWeight(shooter, true) * 1.5f;
                float targetWeight = getWeight(target, true);
                float totalWeight = shooterWeight + targetWeight;
                // Averages the larger size field of each body. Sizes 0.6/1.8 and 0.9/0.9 give (1.8
                // + 0.9)/2 = 1.35. The clamp at the end also uses this value.
                ropeMinLength = (Math.max(shooter.field_70130_N, shooter.field_70131_O) + Math.max(target.field_70130_N, target.field_70131_O)) / 2.0f;

                // Avoids dividing by zero when both weights are 0.
                if (totalWeight == 0) totalWeight = 1;
                if (ropeLength <= hookDistance) setFallDistance(target, 0, true);

                // Once a PUDGE hook has drawn its target close enough, the target is stopped and
                // the shot removed.
                if (hookType == HookType.PUDGE && ropeLength <= ropeMinLength)
                {
                    sendMotion(target, MotionMsg.Type.set, Vect3d.ZERO, true);
                    func_70106_y();
                    break;
                }

                Vect3d motionVec = tensionVec.invert().scale(shooterWeight / totalWeight);
                sendMotion(target, MotionMsg.Type.add, motionVec, true);

                motionVec = tensionVec.scale(targetWeight / totalWeight);
                sendMotion(shooter, MotionMsg.Type.add, motionVec, true);
            }
            break;
        }

        // For example, a length of 40 against a maxLength of 30 becomes 30. Sagging is then
        // computed from the clamped length.
        ropeLength = CommonMath.Range.enclose(ropeLength, ropeMinLength, ropeMaxLength);
        setRopeLength(ropeLength);
        setSagging(ropeLength - hookDistance);
        setState(state);
        setTensionForce(tensionForce);
    }

    private void setTensionForce(float tensionForce)
    {
        field_70180_af.func_187227_b(WatchedFloat.TENSION_FORCE.key, tensionForce);
    }

    public float getHookDistance()
    {
        return (float) getLauncherPosition().distance(getCurPosition());
    }

    /**
     * Runs on the server only. It turns the pulling, loosening and boosting flags into a rope
     * length change, and only while the attached launcher is in the main hand. The shooter's
     * func_70093_af() halves the speed and boosting multiplies it by 4, so a reelingSpeed of 0.5
     * gives 1.0 with both. The result is left unclamped because updatePhysics clamps it later in
     * the same tick.
     */
    private void updateControlling()
    {
        if (!isServerSide()) return;

        HookType hookType = getHookType();
        EntityLivingBase shooter = getThrower();
        if (!isLauncherInMainHand() || hookType == null || hookType.launcher == null || shooter == null)
            return;

        float ropeLength = getRopeLength();
        float pullingSpeed = hookType.launcher.reelingSpeed;

        if (shooter.func_70093_af()) pullingSpeed *= 0.5f;

        if (isBoosting())
        {
            pullingSpeed *= 4.0f;

            // The upward kick happens only when pulling a taut rope on a block, and before the
            // state switches to REELING.
            if (isPulling() && isHookingBlock() && CommonMath.notZero(getTensionForce()))
            {
                boostUpShooter();
            }

            // Boosting always releases the hook. The switch below then sees REELING and adds
            // nothing.
            setState(State.REELING);
        }

        if (isPulling()) ropeLength -= pullingSpeed;
        if (isLoosening()) ropeLength += pullingSpeed;

        switch (getState())
        {
            case HOOKING_BLOCK:
                // With tension present and the shooter's func_70051_ag() true, the rope gives out
                // by pullingSpeed.
                if (shooter.func_70051_ag() && CommonMath.notZero(getTensionForce()))
                    ropeLength += pullingSpeed;
                break;

            case HOOKING_ENTITY:
                // A PUDGE hook draws its entity in at double speed on its own, on top of any
                // pulling, unless the loosening flag is set.
                if (hookType == HookType.PUDGE && !isLoosening())
                    ropeLength -= pullingSpeed * 2.0f;
                break;
        }

        setRopeLength(ropeLength);
    }

    public @Nullable Rope getRope()
    {
        HookType hookType = getHookType();
        return hookType != null ? hookType.rope : null;
    }

    public @Nullable Launcher getLauncher()
    {
        HookType hookType = getHookType();
        return hookType != null ? hookType.launcher : null;
    }

    public @Nullable Hook getHook()
    {
        HookType hookType = getHookType();
        return hookType != null ? hookType.hook : null;
    }

    /**
     * Runs on the server only and ignores null arguments. The target may be swapped for
     * func_184208_bv() first, so the reduction memory and the delivery use the same entity.
     */
    public void sendMotion(Entity target, MotionMsg.Type type, Vect3d motion, boolean reduction)
    {
        if (!isServerSide() || target == null || type == null || motion == null)
            return;

        if (target.func_184218_aH()) target = target.func_184208_bv();

        if (reduction)
        {
            // With reduction on, an add sends the new motion minus the rope's reduction share of
            // the previous one. For example, a previous (0, 0.2, 0), a reduction of 0.5 and a new
            // (0, 0.3, 0) give (0, 0.2, 0). The unreduced motion is stored first, and a near-zero
            // motion following a zero one is not sent at all.
            Vect3d lastAddedMotion = lastAddedMotions.getOrDefault(target, Vect3d.ZERO);

            if (type == MotionMsg.Type.add)
            {
                lastAddedMotions.put(target, motion);

                if (!lastAddedMotion.isZero() || motion.length() >= 0.0001)
                {
                    Rope rope = getRope();
                    float motionReduction = rope != null ? rope.getMotionReduction() : 0;
                    motion = motion.subtract(lastAddedMotion.scale(motionReduction));
                }
                else
                    return;
            }
        }

        // Players get a network message applied on their side. Other entities have their motion
        // added or set directly on the server.
        if (target instanceof EntityPlayer)
        {
            MotionMsg motionMsg = new MotionMsg(target, type, motion);
            ForgeMain.instance.getRegistrator().networkChannel.sendTo(motionMsg, (EntityPlayerMP) target);
        }
        else
        {
            switch (type)
            {
                case add:
                    addMotion(target, motion);
                    break;
                case set:
                    setMotion(target, motion);
                    break;
            }
        }
    }

    /**
     * A shot handed stored data through this method is removed at once instead of restored.
     */
    public void func_70037_a(NBTTagCompound nbt)
    {
        func_70106_y();
    }

    /**
     * Because this returns false, updateCollisions, which requires func_70067_L() on targets,
     * never picks another hook shot as a target.
     */
    @Override
    public boolean func_70067_L()
    {
        return false;
    }

    /**
     * Re-resolves the stored id on each call and returns null when the entity is absent or not an
     * EntityLivingBase.
     */
    @Override
    public EntityLivingBase getThrower()
    {
        Entity entity = ForgeWorld.findEntity(field_70170_p, field_70180_af.func_187225_a(WatchedInt.SHOOTER_ID.key));
        return entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
    }

    public void setThrower(Entity entity)
    {
        if (entity instanceof EntityLivingBase)
            field_70180_af.func_187227_b(WatchedInt.SHOOTER_ID.key, ForgeEntity.getId(entity));
    }

    public Block getHookedBlock()
    {
        return ForgeWorld.getBlock(field_70170_p, getHookedBlockPos());
    }

    public boolean hookedBlockExists()
    {
        return getHookedBlock() != Blocks.field_150350_a;
    }

    public @Nullable Entity findHookedEntity()
    {
        return findEntity(field_70170_p, field_70180_af.func_187225_a(WatchedInt.HOOKED_ENTITY_ID.key));
    }

    public boolean hookedEntityIsAlive()
    {
        Entity entity = findHookedEntity();
        return entity != null && entity.func_70089_S();
    }

    /**
     * The previous rotation is saved before the updates. Controlling runs before physics so its
     * rope change is clamped in the same tick. Collisions run after physics, and motion and
     * rotation come last so they follow the state settled in this tick.
     */
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        move();
        setPrevRotation(getCurRotation());

        updateControlling();
        updateCombustion();
        updatePhysics();
        updateCollisions();
        updateTargetState();
        updateMotion();
        updateRotation();
    }

    private Combustion combustion = new Combustion();

    /**
     * Runs on the server only. Fire reaches the hook from a Blocks.field_150480_ab block beside
     * the hooked face, or from a hooked entity reporting func_70027_ad(). The combustion tracker
     * ignites when the shot itself burns or when the fire exposure time exceeds the hook's
     * resistance in seconds. A burning shot is removed once it has burned longer than the same
     * limit, and update records this tick's exposure last.
     */
    private void updateCombustion()
    {
        if (!isServerSide()) return;

        double fireResistance = getHookType().hook.resistance;
        boolean fireInfluenced = false;

        switch (getState())
        {
            case HOOKING_BLOCK:
                // Uses hitSide, which only block hits set, to look at the block in front of the
                // hooked face.
                fireInfluenced = ForgeWorld.getBlock(field_70170_p, getHookedBlockPos().func_177972_a(hitSide)) == Blocks.field_150480_ab;
                break;

            case HOOKING_ENTITY:
                Entity entity = findHookedEntity();
                fireInfluenced = entity != null && entity.func_70027_ad();
                break;
        }

        if (func_70027_ad()) combustion.fire();
        if (combustion.getFireInfluencedTime().inSeconds() > fireResistance)
            combustion.fire();

        if (combustion.isBurning()) func_70015_d(1);
        if (combustion.getBurningTime().inSeconds() > fireResistance)
            func_70106_y();

        combustion.update(fireInfluenced);
    }

    /**
     * Runs on the server only and skips while hooked. While reeling, only PUDGE keeps colliding,
     * and not just after it lost an entity. It gathers a block ray trace from the previous to the
     * current position and entity hits along the current-to-next segment, then sends the one
     * nearest the current position to onTargetHit.
     */
    private void updateCollisions()
    {
        if (!isServerSide()) return;

        State state = getState();

        if (isHookingTarget()) return;

        if (state == State.REELING)
        {
            if (!canHookOnReeling()) return;
            if (getHookType() == HookType.PUDGE && getPrevState() == State.HOOKING_ENTITY) return;
        }

        List<RayTraceResult> rayTraceResultsList = new ArrayList<>();

        if (this.field_70170_p != null)
            rayTraceResultsList.add(this.field_70170_p.func_147447_a(getPrevPosition().toVec3d(), getCurPosition().toVec3d(), false, true, false));

        // Widens the box by the motion so entities the shot will pass through this tick are found.
        AxisAlignedBB aaBB = getBB().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        List<Entity> list = getEntitiesWithinAABB(aaBB);
        Entity shooter = getThrower();
        Entity shooterRide = shooter != null ? shooter.func_184187_bx() : null;

        for (Entity target : list)
        {
            // Only a reeling PUDGE reaches this check. Other hooks are removed by the distance
            // test in updatePhysics.
            if (target == shooter && state == State.REELING)
            {
                func_70106_y();
                return;
            }

            // The shooter and the entity it rides are never targets. An entity result uses the
            // entity's center as its hit point, not the point of intersection.
            if (isServerSide() && target.func_70067_L() && target != shooter && target != shooterRide)
            {
                RayTraceResult rayTraceResult = getBB(target).func_72327_a(getCurPosition().toVec3d(), getNextPosition().toVec3d());

                if (rayTraceResult != null)
                    rayTraceResultsList.add(new RayTraceResult(target, getCenterPosition(target).toVec3d()));
            }
        }

        RayTraceResult nearestResult = null;
        double minDistance = Double.MAX_VALUE;

        // Null results from a missed block trace are skipped. On equal distances, the earlier
        // entry, the block trace, wins.
        for (RayTraceResult rayTraceResult : rayTraceResultsList)
        {
            if (rayTraceResult != null)
            {
                double distance = getCurPosition().distance(Vect3d.from(rayTraceResult.field_72307_f));

                if (distance < minDistance)
                {
                    nearestResult = rayTraceResult;
                    minDistance = distance;
                }
            }
        }

        if (nearestResult != null) onTargetHit(nearestResult);
    }

    /**
     * Runs on the server only. The hook falls back to REELING when its block reads as
     * Blocks.field_150350_a, or when its entity is gone, is flagged by field_70128_L, meets one of
     * the field_82175_bq combinations, or has a swinging player passenger.
     */
    private void updateTargetState()
    {
        if (!isServerSide()) return;

        switch (getState())
        {
            case HOOKING_BLOCK:
                if (!hookedBlockExists()) setState(State.REELING);
                break;

            case HOOKING_ENTITY:
                Entity entity = findHookedEntity();
                if (entity == null || entity.field_70128_L
                        || (entity instanceof EntityLivingBase && ((EntityLivingBase) entity).field_82175_bq && entity.func_70093_af())
                        || (entity instanceof EntityPlayer && entity.func_184218_aH() && ((EntityPlayer) entity).field_82175_bq)
                        || hasSwingingPlayerPassenger(entity)
                        )
                {
                    setState(State.REELING);
                }
                break;
        }
    }

    public boolean isHookingTarget()
    {
        switch (getState())
        {
            case HOOKING_BLOCK:
            case HOOKING_ENTITY:
                return true;
        }

        return false;
    }

    /**
     * A hooked shot keeps its rotation fixed. In flight it faces along its motion; while reeling
     * the motion is inverted, so it keeps facing away from the launcher.
     */
    private void updateRotation()
    {
        if (isHookingTarget())
        {
            setAllRotations(getCurRotation());
        }
        else
        {
            Vect3d motion = getMotion();
            if (motion.notZero())
            {
                if (getState() == State.REELING) motion = motion.invert();
                setCurRotation(motion.rotation());
            }
        }
    }

    /**
     * On a block it is pinned to the stored hit point. On an entity it is attached once through
     * func_184205_a, and for PUDGE the entity's func_184210_p() is also called. Otherwise it
     * detaches and slows by 0.99, or by 0.8 in water with four bubble particles, then loses
     * GRAVITY_VELOCITY. For example, a speed of 1.5 in air becomes 1.485.
     */
    private void updateMotion()
    {
        State state = getState();

        switch (state)
        {
            case HOOKING_BLOCK:
            {
                if (hookedBlockExists())
                {
                    setAllPositions(getHitPosition());
                    stopMoving();
                    this.field_70122_E = true;
                }
            }
            break;

            case HOOKING_ENTITY:
            {
                if (!func_184218_aH())
                {
                    Entity entity = findHookedEntity();

                    if (entity != null)
                    {
                        stopMoving();
                        this.func_184205_a(entity, true);
                        if (getHookType() == HookType.PUDGE) entity.func_184210_p();
                    }
                }
                this.field_70122_E = true;
            }
            break;

            default:
            {
                if (func_184218_aH()) func_184210_p();

                this.field_70122_E = false;

                double motionFactor = 0.99f;
                if (func_70090_H())
                {
                    Vect3d bubblePos = getCurPosition().subtract(getMotion().scale(0.25));
                    for (int i = 0; i < 4; ++i) ForgeWorld.spawnParticle(field_70170_p, EnumParticleTypes.WATER_BUBBLE, bubblePos, getMotion());
                    motionFactor = 0.8f;
                }
                setMotion(getMotion().scale(motionFactor));
                this.field_70181_x -= GRAVITY_VELOCITY;
            }
            break;
        }
    }

    /**
     * Normalizes the direction, scales it to velocity and derives pitch and yaw from it.
     * Inaccuracy plays no part.
     */
    @Override
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        Vect3d vec = Vect3d.from(x, y, z).normalize().scale(velocity);
        Rotation rotation = new Rotation(vec.pitch(), vec.yaw());

        setMotion(vec);
        setAllRotations(rotation);
    }

    /**
     * Every removal in this class passes through here, so a player's attached launcher item is
     * detached before the entity goes.
     */
    @Override
    public void func_70106_y()
    {
        if (getThrower() instanceof EntityPlayer)
        {
            InventoryPlayer inventory = ((EntityPlayer) getThrower()).field_71071_by;
            ItemStack launcher = Launcher.findAttachedLauncher(inventory, this);
            if (launcher != null) Launcher.unattach(launcher);
        }
        super.func_70106_y();
    }

    public float getTensionForce()
    {
        return field_70180_af.func_187225_a(WatchedFloat.TENSION_FORCE.key);
    }

    /**
     * Check and see if an entity will render in a specific position.
     */
    @SideOnly(Side.CLIENT)
    public boolean func_70112_a(double distance)
    {
        return distance < RENDER_DISTANCE * RENDER_DISTANCE;
    }

    /**
     * Covers the shot and its thrower together.
     */
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB func_184177_bl()
    {
        return getBB().func_111270_a(getBB(getThrower()));
    }

    /**
     * Reduction is off so the full boostStrength arrives as upward motion, and the fall distance
     * is reset with it.
     */
    private void boostUpShooter()
    {
        Entity shooter = getThrower();
        Launcher launcher = getLauncher();
        if (shooter != null && launcher != null)
        {
            sendMotion(shooter, MotionMsg.Type.add, Vect3d.ZERO.withY(launcher.boostStrength), false);
            setFallDistance(shooter, 0, true);
        }
    }

    /**
     * Each constant creates its own DataParameter during class initialization, and func_70088_a
     * registers every one with a false default.
     */
    public enum WatchedBool
    {
        PULLING,
        LOOSENING,
        BOOSTING;

        public final DataParameter<Boolean> key = EntityDataManager.func_187226_a(HookShot.class, DataSerializers.field_187198_h);
    }

    /**
     * Holds packed ordinals, ids and block coordinates. All default to 0 in func_70088_a.
     */
    public enum WatchedInt
    {
        HOOKED_BLOCK_X,
        HOOKED_BLOCK_Y,
        HOOKED_BLOCK_Z,

        HOOKED_ENTITY_ID,
        HOOK_TYPE,
        PREV_STATE,
        SHOOTER_ID,
        STATE;

        public final DataParameter<Integer> key = EntityDataManager.func_187226_a(HookShot.class, DataSerializers.field_187192_b);
    }

    /**
     * Holds the hit point and the rope quantities written by updatePhysics. All default to 0.0 in
     * func_70088_a.
     */
    public enum WatchedFloat
    {
        HIT_X,
        HIT_Y,
        HIT_Z,

        ROPE_LENGTH,
        SAGGING,
        TENSION_FORCE;

        public final DataParameter<Float> key = EntityDataManager.func_187226_a(HookShot.class, DataSerializers.field_187193_c);
    }

    public enum State
    {
        SHOOTING,
        REELING,
        HOOKING_BLOCK,
        HOOKING_ENTITY
    }
}
