// Stand-in for Minecraft: chat colour codes.
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
    /**
     * Only these seven colours exist here, unlike Minecraft's enum.
     */
    BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), GOLD('6');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() { return "\u00a7" + code; }
}
