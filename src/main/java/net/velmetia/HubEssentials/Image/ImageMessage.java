package net.velmetia.HubEssentials.Image;

import java.awt.image.BufferedImage;

import org.bukkit.ChatColor;

/**
 * A picture as lines of text: scaled to the given number of rows, each pixel drawn as one
 * character in the nearest of the 16 chat colours.
 */
public class ImageMessage {

	// The RGB of each chat colour, in the order of their codes 0 to f, which is ChatColor's order.
	private static final int[] COLOURS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
			0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

	private final String[] lines;

	public ImageMessage(BufferedImage image, int height, char imgChar){
		// Keeps the aspect ratio, with at least one column: a 2x1 image at 8 rows gives 16
		// columns.
		int width = Math.max(1, image.getWidth() * height / image.getHeight());
		lines = new String[height];
		for(int y = 0; y < height; y++){
			StringBuilder line = new StringBuilder();
			for(int x = 0; x < width; x++){
				// Nearest-neighbour sampling: with 16 columns over 2 pixels, columns 0 to 7 read
				// pixel 0 and columns 8 to 15 read pixel 1.
				line.append(nearestColour(image.getRGB(x * image.getWidth() / width, y * image.getHeight() / height))).append(imgChar);
			}
			lines[y] = line.toString();
		}
	}

	private static ChatColor nearestColour(int rgb){
		int best = 0;
		long bestDistance = Long.MAX_VALUE;
		for(int i = 0; i < COLOURS.length; i++){
			long r = ((rgb >> 16) & 0xFF) - ((COLOURS[i] >> 16) & 0xFF);
			long g = ((rgb >> 8) & 0xFF) - ((COLOURS[i] >> 8) & 0xFF);
			long b = (rgb & 0xFF) - (COLOURS[i] & 0xFF);
			// Squared distance needs no square root, and the strict comparison lets the lower code
			// win a tie. For example, 0xFF5050 is nearest 0xFF5555, code c.
			if(r * r + g * g + b * b < bestDistance){
				bestDistance = r * r + g * g + b * b;
				best = i;
			}
		}
		// Relies on ChatColor listing the 16 colours first, in code order.
		return ChatColor.values()[best];
	}

	public String[] getLines(){
		return lines;
	}
}
