// Bukkit stand-in: a world that keeps its name, time and weather.
package standin;

import org.bukkit.World;

class StandinWorld implements World {
	private final String name;
	private long time;
	private boolean storm;

	StandinWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public long getTime() {
		return time;
	}

	@Override
	public void setTime(long time) {
		// Kept unwrapped, unlike Bukkit's 0 to 23999.
		this.time = time;
	}

	@Override
	public boolean hasStorm() {
		return storm;
	}

	@Override
	public void setStorm(boolean hasStorm) {
		storm = hasStorm;
	}
}
