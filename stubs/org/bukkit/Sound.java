// Stand-in for Bukkit's Sound: the seven sounds the plugin plays.
package org.bukkit;

public enum Sound
{
	HURT, AMBIENCE_CAVE, CREEPER_HISS, AMBIENCE_THUNDER, FIRE, PORTAL, PORTAL_TRAVEL
}
