// Stand-in for the Bukkit API's World: the stand-in server's one world, which prints its weather.
package org.bukkit;

public class World {
	public void setStorm(boolean storm) {
		System.out.println("Storm turned " + (storm ? "on" : "off") + " in the world");
	}
}
