/*
 * Permission node strings for the spectate command, read through get().
 */
package me.aldator.spectator.enums;

public enum SpecPermission {
    HELP("zspectator.help"),
    USE("zspectator.use");

    private String value;

    SpecPermission(String value) {
        this.value = value;
    }

    public String get() {
        return value;
    }
}
