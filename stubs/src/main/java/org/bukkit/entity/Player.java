// Stand-in for the Bukkit API: an online player.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Declares only a few members, unlike Bukkit's Player, which has many more.
 */
public interface Player extends CommandSender {
	boolean isOp();
	void setHealth(double health);
	void setFireTicks(int ticks);
	Server getServer();
	String getDisplayName();
	World getWorld();
	Location getLocation();
	GameMode getGameMode();
	void setGameMode(GameMode mode);
}
