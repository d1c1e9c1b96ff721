/*
 * Renders hooks through the renderer the mod registers for the hook entity and checks what it
 * draws. Each render builds a render manager with the viewer behind the shooter and calls the
 * renderer once at the origin. It then reads back the vertices, line widths and colour kept by
 * GL11 and the textures kept by the texture manager. The rope is drawn as 16 line segments from
 * the hook to the shooter's hand. It sags in the middle, takes the rope setting's colour, and is
 * narrower far off or when taut.
 */
package com.dranonor.minecraft.mods.adhooks;

import com.dranonor.minecraft.forge.math.Vect3d;
import com.dranonor.minecraft.mods.adhooks.init.HookType;
import com.dranonor.minecraft.mods.adhooks.shot.HookShot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

import static com.dranonor.minecraft.mods.adhooks.Play.KEYS;
import static org.junit.Assert.*;

/** Job 13: the registered render factory's renderer drawing a hook seen from behind its shooter. */
public class RenderTest {
    /**
     * JUnit makes a new instance per test method, so each test starts with its own texture manager
     * and an empty record of bound textures.
     */
    private final TextureManager textures = new TextureManager();

    @BeforeClass
    public static void load() throws Exception {
        Play.loadMod();
    }

    @SuppressWarnings("unchecked")
    private List<double[]> render(HookShot hook, int mode) {
        RenderManager manager = new RenderManager(textures);
        // The viewer sits at height 65 and z -20, behind a shooter at z 0.5 who faces south.
        manager.field_78731_m = 65;
        manager.field_78728_n = -20;
        Render<? super HookShot> render = ((IRenderFactory<HookShot>) RenderingRegistry.FACTORIES.get(HookShot.class)).createRenderFor(manager);
        // Clears what earlier draws recorded so the counts cover this draw only.
        GL11.vertices.clear();
        GL11.lineWidths.clear();
        render.func_76986_a(hook, 0, 0, 0, 0, 1);
        List<double[]> drawn = new ArrayList<>();
        for (double[] vertex : GL11.vertices) if (vertex[0] == mode) drawn.add(vertex);
        return drawn;
    }

    @Test
    public void theHookSpriteAndARopeOfSixteenSaggingSegmentsToTheHandInTheRopesColour() {
        Example run = Play.world(HookType.PUDGE);
        HookShot hook = Play.fire(run);
        List<double[]> lines = render(hook, GL11.GL_LINES);

        assertEquals(Collections.singletonList(new ResourceLocation("adhooks:textures/items/hook_pudge.png")), textures.bound);
        // The sprite is eight quad vertices, that is two quads.
        assertEquals(8, render(hook, GL11.GL_QUADS).size());
        // 32 line vertices make 16 segments, two ends each.
        assertEquals(32, lines.size());
        // The rope ends at the launcher position shifted by -0.6 in x and y. It is taken relative
        // to the hook because the hook is drawn at the origin.
        Vect3d hand = hook.getLauncherPosition(1).add(Vect3d.from(-0.6, -0.6, 0)).subtract(hook.getCurPosition(1));
        double[] end = lines.get(31);
        assertArrayEquals(new double[]{hand.x, hand.y, hand.z}, new double[]{end[1], end[2], end[3]}, 1e-6);
        double[] middle = lines.get(15);
        // Vertex 15 ends the 8th segment, halfway along: half the hand's height, less the sag.
        assertEquals(hand.y / 2 - hook.getSagging(), middle[2], 1e-6);
        assertTrue(hook.getSagging() > 0);
        assertArrayEquals(new float[]{0xBF / 255f, 0, 0, 1}, GL11.color, 1e-6f);
        // Seen from behind the shooter, the far end at the hook is thinner.
        assertTrue(GL11.lineWidths.get(0) < GL11.lineWidths.get(15));
    }

    @Test
    public void aTautRopeIsThinner() {
        Example run = Play.world(HookType.SPEAR);
        HookShot hook = Play.grabWall(run);
        render(hook, GL11.GL_LINES);
        // Width of the 8th segment while the rope is slack.
        float slack = GL11.lineWidths.get(15);
        // Stepping back to z -1 pulls the rope past its slack.
        run.player.func_70107_b(0.5, 64, -1);
        run.tick();
        render(hook, GL11.GL_LINES);
        assertTrue(hook.getTensionForce() > 0);
        assertTrue(GL11.lineWidths.get(15) < slack);
    }

    @Test
    public void webShowsItsBackTextureAndAHookInACreatureOnlyItsRope() {
        Example run = Play.world(HookType.WEB);
        render(Play.grabWall(run), GL11.GL_LINES);
        // A web hook in a wall shows its back texture first.
        assertEquals(new ResourceLocation("adhooks:textures/items/hook_web_back.png"), textures.bound.get(0));

        run = Play.world(HookType.SPEAR);
        Play.creature(run, 5);
        Play.fire(run);
        HookShot hook = Play.tickUntil(run, h -> h.isHookingEntity());
        // A hook in a creature draws no sprite quads, only the 32 rope-line vertices.
        assertEquals(0, render(hook, GL11.GL_QUADS).size());
        assertEquals(32, GL11.vertices.size());
        assertEquals(1, textures.bound.size());
    }
}
