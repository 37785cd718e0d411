// A stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
    AIR,
    STONE,
    BARRIER,
    PAPER,
    FEATHER,
    SLIME_BALL,
    EYE_OF_ENDER,
    STAINED_GLASS_PANE,
    DIAMOND_HELMET
}
