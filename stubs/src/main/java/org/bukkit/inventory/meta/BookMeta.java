// Bukkit stand-in: a written book's author, title and pages, numbered from 1.
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {
	void setAuthor(String author);

	void setTitle(String title);

	List<String> getPages();

	void setPages(List<String> pages);

	int getPageCount();

	String getPage(int page);

	void setPage(int page, String data);

	BookMeta clone();
}
