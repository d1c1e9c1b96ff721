/*
 * Checks the launcher item apart from flight: the tooltip chosen by the sneak and sprint keys,
 * when it may be dropped, its left-click, repair and use behaviour, and how the server handles key
 * messages. Key states are set through the shared Minecraft settings. Messages go straight into
 * the mod's network channel, and the assertions placed right after each send rely on the handler
 * acting before sendToServer returns.
 */
package com.dranonor.minecraft.mods.adhooks;

import com.dranonor.minecraft.mods.adhooks.Launcher.KeyPressedMsg;
import com.dranonor.minecraft.mods.adhooks.init.HookType;
import com.dranonor.minecraft.mods.adhooks.init.Main;
import com.dranonor.minecraft.mods.adhooks.shot.HookShot;
import com.dranonor.minecraft.forge.units.ForgeItem;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import org.junit.BeforeClass;
import org.junit.Test;

import static com.dranonor.minecraft.mods.adhooks.Play.KEYS;
import static org.junit.Assert.*;

/** Jobs 9, 10 and 11: the tooltip, the launcher's callbacks and the key message. */
public class LauncherTest {

    @BeforeClass
    public static void load() throws Exception {
        // This is the same one-time mod load as in the other test classes.
        Play.loadMod();
    }

    /**
     * Builds the SPEAR launcher's tooltip for a new stack; the keys held at that moment decide
     * which lines appear.
     */
    private static List<String> tooltip() {
        List<String> lines = new ArrayList<>();
        HookType.SPEAR.launcher.func_77624_a(new ItemStack(HookType.SPEAR.launcher), null, lines, false);
        return lines;
    }

    @Test
    public void tooltipShowsStatsWithSprintControlHelpWithSneakAndOtherwiseTheHints() {
        // With neither key held, only the two hints show.
        assertEquals(Arrays.asList("hold LCONTROL for more info", "hold LSHIFT for control help"), tooltip());

        Example.press(KEYS.field_74311_E, true);
        List<String> help = tooltip();
        // Holding sneak gives six control-help lines, the first naming launch on the attack
        // button.
        assertEquals(6, help.size());
        assertEquals(ChatFormatting.RED + "Launch: Button 1", help.get(0));
        assertEquals(ChatFormatting.GOLD + "Boost up: press Q while pulling", help.get(4));

        // Sprint is added while sneak is still held, and the stats win over the help.
        Example.press(KEYS.field_151444_V, true);
        List<String> stats = tooltip();
        // Both keys are released before the asserts, so a failing check cannot leave them held for
        // later tests.
        Example.press(KEYS.field_74311_E, false);
        Example.press(KEYS.field_151444_V, false);
        assertEquals(5, stats.size());
        // 2.5 is the SPEAR strength that the first-load settings give.
        assertEquals(ChatFormatting.RED + "Hook strength: 2.5", stats.get(0));
        assertEquals(ChatFormatting.YELLOW + "Rope max length: 40", stats.get(2));
    }

    @Test
    public void dropIsRefusedWhileTheHookIsOutOrTheHandIsInUse() {
        Example run = Play.world(HookType.SPEAR);
        Launcher launcher = HookType.SPEAR.launcher;
        HookShot hook = Play.fire(run);
        // A hook in flight forbids dropping.
        assertFalse(launcher.onDroppedByPlayer(run.launcher(), run.player));
        hook.func_70106_y();
        // Once the hook is dead, dropping is allowed again.
        assertTrue(launcher.onDroppedByPlayer(run.launcher(), run.player));
        launcher.func_77659_a(run.server, run.player, EnumHand.MAIN_HAND);
        // Starting to use the launcher leaves the hand active, which also forbids dropping.
        assertTrue(run.player.func_184587_cr());
        assertFalse(launcher.onDroppedByPlayer(run.launcher(), run.player));
    }

    @Test
    public void leftClickCancelsTheHitButForPudgeStringAloneRepairsAndItIsDrawnAsABow() {
        // True cancels the hit; of the three types, only PUDGE lets a left click through.
        assertTrue(HookType.SPEAR.launcher.onLeftClickEntity(null, null, null));
        assertTrue(HookType.WEB.launcher.onLeftClickEntity(null, null, null));
        assertFalse(HookType.PUDGE.launcher.onLeftClickEntity(null, null, null));
        // String repairs the launcher; a stick does not.
        assertTrue(HookType.SPEAR.launcher.func_82789_a(null, new ItemStack(Items.field_151007_F)));
        assertFalse(HookType.SPEAR.launcher.func_82789_a(null, new ItemStack(Item.func_111206_d("stick"))));
        assertEquals(EnumAction.BOW, HookType.SPEAR.launcher.func_77661_b(null));
        assertEquals(72000, HookType.SPEAR.launcher.func_77626_a(null));
    }

    @Test
    public void outOfRangeKeysAreIgnoredAStaleLinkIsClearedAndUnlinkedKeysFireNothing() {
        Example run = Play.world(HookType.SPEAR);
        SimpleNetworkWrapper channel = Main.instance.getRegistrator().networkChannel;
        HookShot hook = Play.fire(run);
        // -1 and values().length lie just outside the valid key ordinals 0 to length - 1, and both
        // are dropped.
        for (int key : new int[]{-1, KeyPressedMsg.Keys.values().length}) {
            KeyPressedMsg message = new KeyPressedMsg();
            message.key = key;
            message.isDown = true;
            channel.sendToServer(message);
        }
        // The dropped messages set no pull, loosen or boost flag.
        assertFalse(hook.isPulling() || hook.isLoosening() || hook.isBoosting());

        ForgeItem.ensureHasNBT(run.launcher());
        // The stored id is 100 past the live hook's id, so it names no hook.
        run.launcher().func_77978_p().func_74768_a(Launcher.TAG_HOOKSHOT_ID, hook.func_145782_y() + 100);
        channel.sendToServer(new KeyPressedMsg(KeyPressedMsg.Keys.USE, true));
        // A USE message that finds no hook under the stored id clears the link.
        assertFalse(Launcher.isAttached(run.launcher()));

        channel.sendToServer(new KeyPressedMsg(KeyPressedMsg.Keys.ATTACK, false));
        channel.sendToServer(new KeyPressedMsg(KeyPressedMsg.Keys.USE, true));
        channel.sendToServer(new KeyPressedMsg(KeyPressedMsg.Keys.DROP, true));
        run.tick();
        assertNull(run.hook());
        // No message fired a new shot: wear stays at the single point from the first one, and no
        // hook is out.
        assertEquals(1, run.launcher().func_77952_i());
    }
}
