package net.velmetia.HubEssentials.Image;

/**
 * The characters a picture is drawn with in chat and lore.
 */
public enum ImageChar {
	/**
	 * A full block, so each character shows as one solid pixel of colour.
	 */
	BLOCK('\u2588');

	private final char c;

	ImageChar(char c){
		this.c = c;
	}

	public char getChar(){
		return c;
	}
}
