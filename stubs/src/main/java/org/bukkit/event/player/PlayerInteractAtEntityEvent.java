// A stand-in for the Bukkit server API: a right-click on another player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerInteractAtEntityEvent extends PlayerEvent {

    private final Player rightClicked;

    public PlayerInteractAtEntityEvent(Player player, Player rightClicked) {
        super(player);
        this.rightClicked = rightClicked;
    }

    public Player getRightClicked() {
        return rightClicked;
    }
}
