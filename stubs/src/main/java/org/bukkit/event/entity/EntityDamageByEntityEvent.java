// A stand-in for the Bukkit server API: a hit of one player by another.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

    private final Player damager;

    public EntityDamageByEntityEvent(Player damager, Player entity) {
        super(entity);
        this.damager = damager;
    }

    public Player getDamager() {
        return damager;
    }
}
