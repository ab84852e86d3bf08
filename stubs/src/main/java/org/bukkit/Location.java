// Stand-in for the Bukkit API's Location: a spot in the one world.
package org.bukkit;

public record Location(double x, double y, double z) {
}
