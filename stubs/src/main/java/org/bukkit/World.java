// Stand-in for the Bukkit API: the world that players stand in.
package org.bukkit;

import org.bukkit.entity.LightningStrike;

public interface World {
	LightningStrike strikeLightning(Location location);
}
