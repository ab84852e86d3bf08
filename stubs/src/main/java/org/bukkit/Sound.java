// Stand-in for the Bukkit API's Sound.
package org.bukkit;

public enum Sound {
	CHICKEN_EGG_POP
}
