/*
 * Drives a hook shot through its life in a loaded example world. Each test builds a fresh world
 * with Play.world, presses attack, use, drop or sneak as a client would, then ticks the client and
 * server worlds and checks the hook's state, rope length and tension, and how the player and any
 * target move. Every test class shares one mod load through Play.loadMod. Key state lives in the
 * shared Minecraft settings, so Play.world releases attack, use and drop before each world is
 * built. Play.fire, tickUntil and grabWall bring a hook to the state an assertion starts from, and
 * tickUntil fails after 80 ticks.
 */
package com.dranonor.minecraft.mods.adhooks;

import com.dranonor.minecraft.mods.adhooks.init.HookType;
import com.dranonor.minecraft.mods.adhooks.shot.HookShot;
import com.dranonor.minecraft.mods.adhooks.shot.HookShot.State;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragonPart;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.ModelLoader;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.dranonor.minecraft.mods.adhooks.Play.KEYS;
import static org.junit.Assert.*;

/** Jobs 4 to 8 and the saved hook of job 12: keys pressed on the client, the world ticked. */
public class HookShotTest {

    @BeforeClass
    public static void load() throws Exception {
        // Loads the mod once for all test classes in the JVM; later calls return at once, so every
        // test here shares one registry and one set of settings.
        Play.loadMod();
    }

    @Test
    public void attackFiresAHookFromTheEyesAlongTheLookLinkedToTheLauncher() {
        Example run = Play.world(HookType.SPEAR);
        Example.press(KEYS.field_74312_F, true);
        // One tick with attack held is enough to fire: the client tick sends the key change, then
        // the server tick launches the hook.
        run.tick();

        HookShot hook = run.hook();
        assertNotNull(hook);
        // The hook starts at the player's eye line: feet at y 64, plus 1.62, less 0.1, which gives
        // 65.52.
        assertEquals(64 + 1.62 - 0.1, hook.field_70163_u, 1e-6);
        // The player faces south with pitch 0, so after one tick the hook's whole speed, 1.5, lies
        // along z.
        assertEquals(1.5, hook.field_70179_y, 1e-6);
        // Firing costs one point of wear, and a linked launcher gets the attached model from the
        // mesh definition.
        assertEquals(1, run.launcher().func_77952_i());
        assertEquals("adhooks:attached_launcher_spear#inventory",
                ModelLoader.MESHES.get(HookType.SPEAR.launcher).func_178113_a(run.launcher()).toString());
    }

    @Test
    public void aBrokenLauncherDoesNotFire() {
        Example run = Play.world(HookType.SPEAR);
        // Wear equal to the durability leaves no use, so Play.fire gets no hook and the launcher
        // stays unlinked.
        run.launcher().func_77964_b(HookType.SPEAR.launcher.durability);
        assertNull(Play.fire(run));
        assertFalse(Launcher.isAttached(run.launcher()));
    }

    @Test
    public void spearGrabsTheWallWithSlackWhilePudgeBouncesOffAndIsCaughtBack() {
        Example run = Play.world(HookType.SPEAR);
        HookShot spear = Play.grabWall(run);
        // The spear stops on the wall's plane at z 10.
        assertEquals(Example.WALL_Z, spear.field_70161_v, 1e-6);
        // On grabbing, the rope is let out one reeling step beyond the hook's distance, which
        // leaves slack.
        assertEquals(spear.getHookDistance() + HookType.SPEAR.launcher.reelingSpeed, spear.getRopeLength(), 1e-4);

        run = Play.world(HookType.PUDGE);
        Play.fire(run);
        // The pudge hook leaves SHOOTING at the wall and goes straight into REELING instead of
        // holding the block.
        HookShot pudge = Play.tickUntil(run, h -> h.getState() != State.SHOOTING);
        assertEquals(State.REELING, pudge.getState());
        Play.tickUntil(run, h -> h == null);
        // Once it is reeled in, the hook entity is dead and the launcher link is cleared.
        assertTrue(pudge.field_70128_L);
        assertFalse(Launcher.isAttached(run.launcher()));
    }

    @Test
    public void aHookPastTheRopesMaximumLengthReelsBack() {
        Example run = Play.world(HookType.SPEAR);
        // Pitch -90 aims straight up, where no block stops the hook.
        run.player.field_70125_A = -90;
        Play.fire(run);
        HookShot hook = Play.tickUntil(run, h -> h.getState() == State.REELING);
        // Reeling starts within one reeling step of the rope's maximum length.
        assertTrue(hook.getHookDistance() > HookType.SPEAR.rope.maxLength - HookType.SPEAR.launcher.reelingSpeed);
        Play.tickUntil(run, h -> h == null);
        assertFalse(Launcher.isAttached(run.launcher()));
    }

    @Test
    public void useShortensTheRopeAndPullsSneakingHalvesSprintingPaysOutAttackLoosens() {
        Example run = Play.world(HookType.SPEAR);
        HookShot hook = Play.grabWall(run);
        // rope is the slack length at the grab, and every check below is measured from it.
        float rope = hook.getRopeLength(), speed = HookType.SPEAR.launcher.reelingSpeed;

        Example.press(KEYS.field_74313_G, true);
        run.tick();
        // Use alone takes one full reeling step per tick.
        assertEquals(rope - speed, hook.getRopeLength(), 1e-4);
        run.player.func_70095_a(true);
        run.tick();
        // Sneaking halves the step: the second tick takes 0.5 of speed, so 1.5 steps in all.
        assertEquals(rope - 1.5f * speed, hook.getRopeLength(), 1e-4);
        run.player.func_70095_a(false);
        run.player.func_70031_b(true);
        run.tick();
        // While sprinting the length holds, yet the player is pulled south past the starting z of
        // 0.5.
        assertEquals(rope - 1.5f * speed, hook.getRopeLength(), 1e-4);
        assertTrue(run.player.field_70161_v > 0.5);

        run.player.func_70031_b(false);
        Example.press(KEYS.field_74313_G, false);
        Example.press(KEYS.field_74312_F, true);
        run.tick();
        // Attack alone lets out one step, from rope - 1.5 speed back to rope - 0.5 speed, and the
        // hook stays on the block.
        assertEquals(rope - 0.5f * speed, hook.getRopeLength(), 1e-4);
        assertEquals(State.HOOKING_BLOCK, hook.getState());
    }

    @Test
    public void dropWhilePullingATautRopeBoostsThePlayerUpAndReleasesTheHook() {
        Example run = Play.world(HookType.SPEAR);
        HookShot hook = Play.grabWall(run);
        Example.press(KEYS.field_74313_G, true);
        run.tick();
        // Two ticks of use make the rope taut before drop is pressed.
        run.tick();
        // A fall distance is set so the boost can be seen clearing it.
        run.player.field_70143_R = 5;
        Example.press(KEYS.field_74316_C, true);
        run.tick();
        // Drop frees the hook into REELING and throws the player upward with vertical motion above
        // 0.9.
        assertEquals(State.REELING, hook.getState());
        assertTrue(run.player.field_70181_x > 0.9);
        assertEquals(0, run.player.field_70143_R, 0);
    }

    @Test
    public void tensionAboveTheHooksStrengthTearsItLoose() {
        Example run = Play.world(HookType.SPEAR);
        HookShot hook = Play.grabWall(run);
        // 1.9 blocks past the rope's slack: tension 0.9, below SPEAR's strength 2.5.
        run.player.func_70107_b(0.5, 64, -2);
        run.tick();
        assertEquals(State.HOOKING_BLOCK, hook.getState());
        // Eight blocks further back, the tension passes the spear's strength and the hook tears
        // loose into REELING.
        run.player.func_70107_b(0.5, 64, -10);
        run.tick();
        assertEquals(State.REELING, hook.getState());
    }

    @Test
    public void aHookedCreatureIsHurtHeldPulledAgainstTheShooterAndEscapesBySneakingWhileSwinging() {
        Example run = Play.world(HookType.SPEAR);
        // The creature stands 5 blocks south, in front of the wall at z 10, so the hook meets it
        // first.
        EntityLivingBase creature = Play.creature(run, 5);
        Play.fire(run);
        HookShot hook = Play.tickUntil(run, h -> h.getState() != State.SHOOTING);
        assertEquals(State.HOOKING_ENTITY, hook.getState());
        // The creature starts with 20 health, and the hit takes exactly the hook's damage.
        assertEquals(20 - HookType.SPEAR.hook.damage, creature.func_110143_aJ(), 0);
        // The hook rides the creature, so it moves with it.
        assertSame(creature, hook.func_184187_bx());

        Example.press(KEYS.field_74313_G, true);
        run.tick();
        run.tick();
        run.tick();
        // After three pulling ticks the creature moves north toward the player and the player
        // moves south toward the creature.
        assertTrue(creature.field_70179_y < 0);
        assertTrue(run.player.field_70179_y > 0);

        creature.func_70095_a(true);
        // Sneaking with a swing in progress lets the creature escape, and the hook drops into
        // REELING.
        creature.field_82175_bq = true;
        run.tick();
        assertEquals(State.REELING, hook.getState());
    }

    @Test
    public void pudgeDragsACreatureInThenStopsItAndLetsGo() {
        Example run = Play.world(HookType.PUDGE);
        EntityLivingBase creature = Play.creature(run, 8);
        Play.fire(run);
        Play.tickUntil(run, h -> h.isHookingEntity());
        Play.tickUntil(run, h -> h == null);
        // The creature is dragged from z 8 to below 7, then left with no z motion once the hook is
        // gone.
        assertTrue(creature.field_70161_v < 7);
        assertEquals(0, creature.field_70179_y, 0);
        assertFalse(Launcher.isAttached(run.launcher()));
    }

    @Test
    public void aDragonPartHooksItsDragon() {
        Example run = Play.world(HookType.SPEAR);
        EntityLivingBase dragon = Play.creature(run, 30);
        // The part stands at z 5 in the line of fire, while its dragon is behind the wall at z 30,
        // so the hook can reach only the part.
        EntityDragonPart part = new EntityDragonPart(dragon, "body", 2, 2);
        part.func_70012_b(0.5, 64.5, 5, 0, 0);
        run.server.func_72838_d(part);
        Play.fire(run);
        HookShot hook = Play.tickUntil(run, h -> h.getState() != State.SHOOTING);
        // The part resolves to its parent: the dragon counts as the hooked entity and takes the
        // damage.
        assertSame(dragon, hook.findHookedEntity());
        assertEquals(20 - HookType.SPEAR.hook.damage, dragon.func_110143_aJ(), 0);
    }

    @Test
    public void aHookBesideFireLongerThanItsResistanceCatchesFireAndBurnsAway() {
        Example run = Play.world(HookType.WEB);
        HookShot hook = Play.grabWall(run);
        // The fire goes on the north face of the hooked block, the side that faces the player.
        run.server.setBlock(hook.getHookedBlockPos().func_177972_a(EnumFacing.NORTH), Blocks.field_150480_ab);
        // Runs resistance times 20, plus one, ticks beside the fire, and the hook still does not
        // burn.
        for (int tick = 0; tick <= HookType.WEB.hook.resistance * 20; tick++) run.tick();
        assertFalse(hook.func_70027_ad());
        // The next tick passes the resistance and sets the hook on fire.
        run.tick();
        assertTrue(hook.func_70027_ad());
        // Burning removes the hook, which unlinks the launcher.
        Play.tickUntil(run, h -> h == null);
        assertFalse(Launcher.isAttached(run.launcher()));
    }

    @Test
    public void aHookReadFromASaveRemovesItselfAndUnlinksItsLauncher() {
        Example run = Play.world(HookType.SPEAR);
        HookShot hook = Play.fire(run);
        // Reading any saved data, here an empty compound, kills the hook at once instead of
        // restoring it.
        hook.func_70020_e(new NBTTagCompound());
        assertTrue(hook.field_70128_L);
        assertFalse(Launcher.isAttached(run.launcher()));
    }
}
