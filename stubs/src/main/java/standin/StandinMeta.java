// Bukkit stand-in: an item's meta, which is also a book's.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.BookMeta;

/**
 * Keeps an item's and a book's meta in fields, copying lists in and out.
 */
public class StandinMeta implements BookMeta {
	String displayName;
	String author;
	String title;
	private List<String> lore;
	private List<String> pages = new ArrayList<String>();

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public void setAuthor(String author) {
		this.author = author;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public List<String> getPages() {
		return new ArrayList<String>(pages);
	}

	@Override
	public void setPages(List<String> pages) {
		this.pages = new ArrayList<String>(pages);
	}

	@Override
	public int getPageCount() {
		return pages.size();
	}

	@Override
	public String getPage(int page) {
		// An out-of-range page throws IndexOutOfBoundsException here, where Bukkit servers throw
		// IllegalArgumentException.
		return pages.get(page - 1);
	}

	@Override
	public void setPage(int page, String data) {
		pages.set(page - 1, data);
	}

	@Override
	public StandinMeta clone() {
		StandinMeta copy = new StandinMeta();
		copy.displayName = displayName;
		copy.author = author;
		copy.title = title;
		copy.setLore(lore);
		copy.pages = getPages();
		return copy;
	}
}
