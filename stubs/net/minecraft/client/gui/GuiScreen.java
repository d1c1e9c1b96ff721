// Stand-in for Minecraft: an open menu screen.
package net.minecraft.client.gui;

public class GuiScreen {
}
