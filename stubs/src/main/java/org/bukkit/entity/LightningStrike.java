// Stand-in for the Bukkit API: a lightning strike.
package org.bukkit.entity;

public interface LightningStrike {}
