/*
 * Holds rope settings (color, maximum length, width and elasticity), each read through ForgeConfig
 * under the class's category, and derives values from elasticity for the rope physics. These are a
 * motion reduction and a tension force that grows linearly with how far the real distance exceeds
 * the rope length.
 */
package com.dranonor.minecraft.mods.adhooks;

import com.dranonor.common.CommonMath;
import com.dranonor.common.FloatBounds;
import com.dranonor.common.IntBounds;
import com.dranonor.minecraft.forge.configs.ColorARGB;
import com.dranonor.minecraft.forge.configs.ForgeConfig;
import com.dranonor.minecraft.forge.configs.IHaveConfig;

public class Rope implements IHaveConfig {

    public static final IntBounds LENGTH_BOUNDS = new IntBounds(1, 80);
    public static final FloatBounds WIDTH_BOUNDS = new FloatBounds(1, 10);
    public static final FloatBounds ELASTICITY_BOUNDS = new FloatBounds(0, 0.95f);
    public static final FloatBounds MOTION_REDUCTION_BOUNDS = new FloatBounds(0.55f, 0.8f);

    /**
     * Fixed at 16 and not read from the config, unlike the other values.
     */
    public final int segmentsAmount = 16;

    public final ColorARGB color;
    public final int maxLength;
    public final float width;
    public final float elasticity;
    /**
     * Kept so that getConfig can return it.
     */
    protected final ForgeConfig config;

    public Rope(ForgeConfig config, int maxLength, float width, float elasticity, ColorARGB color){
        // config is assigned before getClassCategory is called, so getConfig already returns it
        // during that call; all four keys go into the one category it returns.
        this.config = config;
        String category = getClassCategory();
        this.color = ForgeConfig.getColorARGB(config, category, "color", color, "Defines a color in ARGB (Alpha, Red, Green, Blue) hex format (0xaarrggbb)");
        this.maxLength = ForgeConfig.getInt(config, category, "maxLength", maxLength, LENGTH_BOUNDS,"Defines the maximal rope length.");
        this.width = ForgeConfig.getFloat(config, category, "width", width, WIDTH_BOUNDS, "Defines rope width.");
        this.elasticity = ForgeConfig.getFloat(config, category, "elasticity", elasticity, ELASTICITY_BOUNDS, "Defines how elastic the rope is.");
    }

    public float getMotionReduction() {
        // Maps elasticity through CommonMath.Approx.down against MOTION_REDUCTION_BOUNDS, which
        // run from 0.55 to 0.8.
        return CommonMath.Approx.down(elasticity, MOTION_REDUCTION_BOUNDS);
    }

    public float getTensionForce(float ropeLength, float realDistance) {
        // Example: with rope length 10, real distance 12 and a strength of 0.5, the force is (12 -
        // 10) * 0.5 = 1.0; a slack rope, whose distance is below its length, gives a negative
        // value.
        return (realDistance - ropeLength) * getRopeStrength();
    }

    public float getRopeStrength() {
        // Uses the same Approx.down call as getMotionReduction, but against ELASTICITY_BOUNDS,
        // which run from 0 to 0.95.
        return CommonMath.Approx.down(elasticity, ELASTICITY_BOUNDS);
    }

    @Override
    public ForgeConfig getConfig() {
        return config;
    }
}
