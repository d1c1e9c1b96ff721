/*
 * Implements a launcher item that fires HookShot entities and relays the holder's key presses to
 * them. On the client, the per-tick update of the held stack compares each watched key binding
 * with its last known state and sends a KeyPressedMsg to the server on every change. The server
 * handler reads the player's current stack. If that stack's NBT names a live HookShot, the key
 * toggles loosening, pulling or boosting. If not, an ATTACK press queues the stack in queuedShots,
 * and the next server update of that stack spawns the shot, writes its entity id into the NBT and
 * wears the launcher by DAMAGE_ON_SHOT.
 */
package com.dranonor.minecraft.mods.adhooks;

import com.dranonor.common.FloatBounds;
import com.dranonor.common.IntBounds;
import com.dranonor.minecraft.forge.ForgeMod;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.ForgeKeys;
import com.dranonor.minecraft.forge.configs.UnitConfig;
import com.dranonor.minecraft.forge.entities.ForgeEntity;
import com.dranonor.minecraft.forge.messages.ForgeNetMsg;
import com.dranonor.minecraft.forge.units.ForgeItem;
import com.dranonor.minecraft.mods.adhooks.init.HookType;
import com.dranonor.minecraft.mods.adhooks.shot.HookShot;
import com.mojang.realmsclient.gui.ChatFormatting;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.ItemMeshDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Launcher extends ForgeItem {

    public static final FloatBounds REELING_SPEED_BOUNDS = new FloatBounds(0.1f, 4);
    public static final IntBounds DURABILITY_BOUNDS = new IntBounds(1, 1000);
    public static final FloatBounds BOOST_STRENGTH_BOUNDS = new FloatBounds(0, 3);

    /**
     * Durability lost per shot; makeShot passes it to damageItem.
     */
    public static final int DAMAGE_ON_SHOT = 1;
    /**
     * NBT key holding the attached HookShot's entity id; isAttached tests only for its presence,
     * and the model selector in onInitClient switches on it.
     */
    public static final String TAG_HOOKSHOT_ID = "hookShotId";

    /**
     * Last known down state per watched binding, used on the client; it is seeded with false in
     * onInitClient, so processPressedKeys sends nothing until that has run.
     */
    private Map<KeyBinding, Boolean> watchedKeys = new ConcurrentHashMap<>();
    /**
     * Stacks waiting for a shot: added by KeyPressedMsg.onMessage and looked up with contains,
     * then removed, in the server update of the stack.
     */
    private Set<ItemStack> queuedShots = ConcurrentHashMap.newKeySet();
    /**
     * Inventory model shown while the stack is attached; built in onInitClient.
     */
    private ModelResourceLocation attachedModel;

    public final Hook hook;
    public final float reelingSpeed;
    public final int durability;
    public final float boostStrength;

    public Launcher(ForgeMod mod, String name, UnitConfig config, Hook hook, int durability, float reelingSpeed, float boostStrength) {
        super(mod, config, name, CreativeTabs.field_78040_i);

        this.hook = hook;
        // Each value is whatever ForgeConfig returns for its key in this item's category, given
        // the constructor argument and its bounds.
        this.durability = ForgeConfig.getInt(config, getConfigCategory(), "durability", durability, DURABILITY_BOUNDS,"Defines how many times the launcher can be used");
        this.reelingSpeed = ForgeConfig.getFloat(config, getConfigCategory(), "reelingSpeed", reelingSpeed, REELING_SPEED_BOUNDS, "Defines how fast the launcher reels in the rope.");
        this.boostStrength = ForgeConfig.getFloat(config, getConfigCategory(), "boostStrength", boostStrength, BOOST_STRENGTH_BOUNDS, "Defines how high you will be thrown upward when boost is activated");

        // Evaluated only when assertions are enabled, and only after hook has already been stored.
        assert( hook != null);

        func_77625_d(1);
        // The configured durability, not the raw constructor argument, is passed here.
        func_77656_e(this.durability);
        func_77664_n();
    }

    @Override
    public boolean func_82788_x() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack launcher, EntityPlayer player, List<String> tooltip, boolean advanced) {
        // Picks one of three layouts by which binding is held: field_151444_V shows stats,
        // field_74311_E shows controls, otherwise two hints. Apart from hook strength, the stats
        // are read from hook.type's rope and launcher objects, not from this item's own fields.
        GameSettings gs = ForgeKeys.getGameSettings();

        if (ForgeKeys.isDown(gs.field_151444_V)) {
            tooltip.add(ChatFormatting.RED + "Hook strength: " + hook.strength);
            tooltip.add(ChatFormatting.GREEN + "Rope elasticity: " + hook.type.rope.elasticity);
            tooltip.add(ChatFormatting.YELLOW + "Rope max length: " + hook.type.rope.maxLength);
            tooltip.add(ChatFormatting.AQUA + "Reeling speed: " + hook.type.launcher.reelingSpeed);
            tooltip.add(ChatFormatting.BLUE + "Boost up strength: " + hook.type.launcher.boostStrength);
        } else if (ForgeKeys.isDown(gs.field_74311_E)) {
            tooltip.add(ChatFormatting.RED + "Launch: " + ForgeKeys.getName(gs.field_74312_F));
            tooltip.add(ChatFormatting.GREEN + "Reel / Unhook: " + ForgeKeys.getName(gs.field_74316_C));
            tooltip.add(ChatFormatting.YELLOW + "Pull: hold " + ForgeKeys.getName(gs.field_74313_G));
            tooltip.add(ChatFormatting.AQUA + "Loosen: hold " + ForgeKeys.getName(gs.field_74312_F));
            tooltip.add(ChatFormatting.GOLD + "Boost up: press " + ForgeKeys.getName(gs.field_74316_C) + " while pulling");
            tooltip.add(ChatFormatting.LIGHT_PURPLE + "Release: hold " + ForgeKeys.getName(gs.field_74311_E) + " and press " + ForgeKeys.getName(gs.field_74312_F));
        } else {
            tooltip.add("hold " + ForgeKeys.getName(gs.field_151444_V) + " for more info");
            tooltip.add("hold " + ForgeKeys.getName(gs.field_74311_E) + " for control help");
        }
    }

    /**
     * True only for a launcher stack whose NBT contains the hookShotId key; the stored id is not
     * checked against the world.
     */
    public static boolean isAttached(ItemStack launcher) {
        return stackHasLauncher(launcher) &&
                launcher.func_77942_o() &&
                launcher.func_77978_p().func_74764_b(TAG_HOOKSHOT_ID);
    }

    /**
     * isAttached is tested first, so a stack without NBT, for which getAttachedHookShotId returns
     * 0, cannot match a shot whose id is 0.
     */
    public static boolean isAttachedToHookShot(ItemStack launcher, HookShot hookShot) {
        return isAttached(launcher) &&
                hookShot != null &&
                getAttachedHookShotId(launcher) == hookShot.func_145782_y();
    }

    /**
     * Returns 0 for a null stack or one without NBT; callers that must tell "no id" apart from id
     * 0 check isAttached first.
     */
    public static int getAttachedHookShotId(ItemStack launcher) {
        if(launcher != null && launcher.func_77942_o()) {
            return launcher.func_77978_p().func_74762_e(TAG_HOOKSHOT_ID);
        } else {
            return 0;
        }
    }

    public static boolean stackHasLauncher(ItemStack stack) {
        return stack != null &&
                stack.func_77973_b() instanceof Launcher;
    }

    @Nullable
    public static HookShot findAttachedHookShot(ItemStack launcher, World world) {
        HookShot hookShot = null;
        if(isAttached(launcher) && world != null) {
            Entity entity = world.func_73045_a(getAttachedHookShotId(launcher));
            if(entity instanceof HookShot) {
                hookShot = (HookShot) entity;
            }
        }
        return hookShot;
    }

    @Nullable
    public static ItemStack findAttachedLauncher(InventoryPlayer inventory, HookShot hookShot) {
        ItemStack launcher = null;
        if(inventory != null && inventory.field_70462_a != null && hookShot != null) {
            for(ItemStack stack : inventory.field_70462_a) {
                if(isAttachedToHookShot(stack, hookShot)) {
                    launcher = stack;
                    break;
                }
            }
        }
        return launcher;
    }

    /**
     * Ignores non-launcher stacks and a null shot; ensureHasNBT runs first so there is a compound
     * to write into, and any earlier id is overwritten.
     */
    public static void attachToHookShot(ItemStack launcher, HookShot hookShot) {
        if(stackHasLauncher(launcher) && hookShot != null) {
            ensureHasNBT(launcher);
            NBTTagCompound tag = launcher.func_77978_p();
            tag.func_74768_a(TAG_HOOKSHOT_ID, hookShot.func_145782_y());
        }
    }

    /**
     * Removes only the id key and leaves the rest of the NBT; it does nothing when the stack has
     * no NBT.
     */
    public static void unattach(ItemStack launcher) {
        if(stackHasLauncher(launcher) && hasNBT(launcher)) {
            launcher.func_77978_p().func_82580_o(TAG_HOOKSHOT_ID);
        }
    }

    @Override
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
        // Gives the stack an NBT compound whenever this callback runs, so later writes find one.
        ensureHasNBT(stack);
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack launcher, EntityPlayer player) {
        // The client takes the default path. On the server, the drop is refused while the stored
        // id still resolves to a HookShot in the player's world, or while player.func_184587_cr()
        // is true; a stale id does not block the drop.
        if (!ForgeEntity.isServerSide(player)) return super.onDroppedByPlayer(launcher, player);
        HookShot hookShot = findAttachedHookShot(launcher, player.field_70170_p);
        if (hookShot != null) return false;
        if (player.func_184587_cr()) return false;
        return super.onDroppedByPlayer(launcher, player);
    }

    @Override
    public boolean onLeftClickEntity(ItemStack launcher, EntityPlayer player, Entity entity) {
        // Forge treats true as cancelling the attack, so with any hook except PUDGE, left-clicking
        // an entity does no normal hit; a null hook returns false.
        return hook != null && hook.type != HookType.PUDGE;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }

    public void queueShot(ItemStack launcher) {
        queuedShots.add(launcher);
    }

    /**
     * Runs on the server only, and each guard silently aborts. The entity is spawned, then its id
     * is stored so findAttachedHookShot can resolve it in this world, and only then is the
     * launcher damaged.
     */
    protected void makeShot(ItemStack launcher, World world, EntityLivingBase shooter) {
        if (!isServerSide(world)) return;
        if (launcher == null) return;
        if (hook == null) return;
        if (hook.type == null) return;
        if (!notBroken(launcher)) return;

        HookShot hookShot = new HookShot(world, shooter, hook.type);
        world.func_72838_d(hookShot);
        attachToHookShot(launcher, hookShot);
        damageItem(DAMAGE_ON_SHOT, launcher, shooter, false);
    }

    @Override
    public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, EntityPlayer player) {
        return false;
    }

    @Override
    public boolean func_82789_a(ItemStack launcher, ItemStack material) {
        // Repair is accepted only when the material's item is Items.field_151007_F; a null
        // material is rejected.
        return material != null && material.func_77973_b() == Items.field_151007_F;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Calls player.func_184598_c(hand) before deferring to the default result; a null player
        // skips only that call.
        if(player != null) {
            player.func_184598_c(hand);
        }
        return super.func_77659_a(world, player, hand);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    @SideOnly(Side.CLIENT)
    public void onInitClient() {
        // Must run on the client before any key handling, because it seeds watchedKeys and
        // registers the model selector. The attached model's name is built from the item id with
        // the parts "attached" and the registration name.
        attachedModel = getId()
                .withNewName(new String[]{"attached", getId().getRegName()})
                .toModelResLoc_Inventory();

        GameSettings gs = ForgeKeys.getGameSettings();
        watchedKeys.put(gs.field_74312_F, false);
        watchedKeys.put(gs.field_74313_G, false);
        watchedKeys.put(gs.field_74316_C, false);

        // Chooses the model per stack: the attached model whenever the hookShotId key is present,
        // otherwise the normal inventory model. Both locations are registered so either one can be
        // used.
        ItemMeshDefinition definition = stack -> (isAttached(stack)) ? attachedModel : getId().toModelResLoc_Inventory();
        getMod().getRegistrator().registerItemModel(this, definition, new ResourceLocation[]{attachedModel, getId().toModelResLoc_Inventory()});
    }

    @SideOnly(Side.CLIENT)
    public void processPressedKeys() {
        GameSettings gs = ForgeKeys.getGameSettings();

        // When affectPlayer is false, nothing is sent and the stored states stay unchanged.
        if (!ForgeKeys.affectPlayer()) return;

        // Send a message to the server whenever a watched key changes its state
        boolean wasKeyDown;
        boolean isKeyDown;
        KeyPressedMsg.Keys key;

        // Example: if the binding mapped to ATTACK is held during ticks 1 to 3 and released at
        // tick 4, tick 1 sends (ATTACK, true), ticks 2 and 3 send nothing, and tick 4 sends
        // (ATTACK, false).
        for (KeyBinding keyBinding: watchedKeys.keySet()) {
            wasKeyDown = watchedKeys.get(keyBinding);
            isKeyDown = ForgeKeys.isDown(keyBinding);
            if(wasKeyDown == isKeyDown) continue;
            if(keyBinding == gs.field_74312_F) key = KeyPressedMsg.Keys.ATTACK;
            else if(keyBinding == gs.field_74313_G) key = KeyPressedMsg.Keys.USE;
            else if(keyBinding == gs.field_74316_C) key = KeyPressedMsg.Keys.DROP;
            else continue;
            KeyPressedMsg message = new KeyPressedMsg( key, isKeyDown );
            getMod().getRegistrator().networkChannel.sendToServer(message);
            // The state is recorded only after sending, so the next change is measured against
            // what the server was last told.
            watchedKeys.put(keyBinding, isKeyDown);
        }
    }

    @Override
    public void func_77663_a(ItemStack launcher, World world, Entity shooter, int inventorySlot, boolean isCurrentItem) {
        // Keys are polled only while this stack is the current item, so a key released after
        // switching items is not reported until the launcher is held again.
        if(isClientSide(world) && isCurrentItem) {
            processPressedKeys();
        }
        // The shot is fired from the stack's own update rather than from the network handler, with
        // the entity carrying the stack as shooter.
        if(isServerSide(world) && shooter instanceof EntityLivingBase && queuedShots.contains(launcher)) {
            makeShot(launcher, world, (EntityLivingBase) shooter);
            // The entry is removed even when makeShot aborted, so a failed shot is not retried
            // every tick.
            queuedShots.remove(launcher);
        }
        super.func_77663_a(launcher, world, shooter, inventorySlot, isCurrentItem);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_77629_n_() {
        return true;
    }

    /**
     * Carries one key transition from client to server; the key travels as its ordinal, so the
     * order of Keys must be the same on both sides.
     */
    public static class KeyPressedMsg extends ForgeNetMsg<KeyPressedMsg> {

        public enum Keys {ATTACK, DROP, USE}

        public int key = Keys.ATTACK.ordinal();
        public boolean isDown = false;

        /**
         * No-argument constructor that leaves the defaults, for the networking code to create an
         * instance before reading its fields.
         */
        public KeyPressedMsg() {}

        public KeyPressedMsg(KeyPressedMsg.Keys key, boolean isDown) {
            this.key = key.ordinal();
            this.isDown = isDown;
        }

        @Override
        public IMessage onMessage(KeyPressedMsg message, MessageContext ctx) {
            World world = getWorld(ctx);
            EntityPlayer player = getPlayer(ctx);
            if(world == null || player == null) return null;
            // Rejects ordinals outside Keys so values() is never indexed out of range.
            if(message.key < 0 || message.key >= Keys.values().length) return null;
            // Acts on the player's current stack, whatever stack was held when the key changed.
            ItemStack stack = player.field_71071_by.func_70448_g();
            if (!stackHasLauncher(stack)) return null;
            if (isAttached(stack)) {
                HookShot hookShot = findAttachedHookShot(stack, world);
                // Each key sets its mode to the received down state, so the mode stays true from
                // the press message until the release message.
                if (hookShot != null) switch (Keys.values()[message.key]) {
                    case ATTACK:
                        hookShot.setLoosening(message.isDown);
                        break;
                    case USE:
                        hookShot.setPulling(message.isDown);
                        break;
                    case DROP:
                        hookShot.setBoosting(message.isDown);
                        break;
                }
                else unattach(stack);
            } else if (message.key == Keys.ATTACK.ordinal() && message.isDown) {
                Launcher launcher = (Launcher) stack.func_77973_b();
                launcher.queueShot(stack);
            }
            // No reply message is sent.
            return null;
        }
    }
}
