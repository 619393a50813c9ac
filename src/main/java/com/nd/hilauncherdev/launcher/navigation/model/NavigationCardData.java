/*
 * Holds default navigation card lists as JSON array strings, one object per card with id, type,
 * name, desc, position and four boolean flags. The 6210 pair is what NavigationUpgradeHelper
 * writes to preferences.
 */
package com.nd.hilauncherdev.launcher.navigation.model;

public class NavigationCardData {
	
	/**
	 * Two cards, ids 100 and 200, at positions 1 and 2. Only card 100 has can_be_deleted false,
	 * and the Java booleans concatenate into bare JSON true or false.
	 */
	public String CURRENT_CARD_DATA_6160 = "["
		+ "{\"id\":" + 100 +",\"type\":" + 1 + ",\"name\":" + "\"热门网站\"" + ",\"can_be_deleted\":" + false
		+  ",\"is_default_open\":" + false +",\"can_moved\":" + true + ",\"can_be_repeat_added\":" + false + ",\"desc\":" + "\"每日新鲜事\"" + ",\"position\":" + 1 +"}," 
		+ "{\"id\":" + 200 +",\"type\":" + 2 + ",\"name\":" + "\"每日推荐\"" + ",\"can_be_deleted\":" + true
		+  ",\"is_default_open\":" + false +",\"can_moved\":" + true + ",\"can_be_repeat_added\":" + false + ",\"desc\":" + "\"每日新鲜事\"" + ",\"position\":" + 2 +"}" 
		+ "]";
	
	/**
	 * This is character for character the same JSON as CURRENT_CARD_DATA_6160.
	 */
	public String ALL_CARD_DATA_6160 = "["
		+ "{\"id\":" + 100 +",\"type\":" + 1 + ",\"name\":" + "\"热门网站\"" + ",\"can_be_deleted\":" + false
		+  ",\"is_default_open\":" + false +",\"can_moved\":" + true + ",\"can_be_repeat_added\":" + false + ",\"desc\":" + "\"每日新鲜事\"" + ",\"position\":" + 1 +"}," 
		+ "{\"id\":" + 200 +",\"type\":" + 2 + ",\"name\":" + "\"每日推荐\"" + ",\"can_be_deleted\":" + true
		+  ",\"is_default_open\":" + false +",\"can_moved\":" + true + ",\"can_be_repeat_added\":" + false + ",\"desc\":" + "\"每日新鲜事\"" + ",\"position\":" + 2 +"}" 
		+ "]";
	
	/**
	 * Three cards: id 400 with type 4 is inserted at position 2, which moves id 200 to position 3.
	 * In every entry the id equals the type times 100, and positions run from 1 to 3 in array
	 * order.
	 */
	public String CURRENT_CARD_DATA_6210 = "["
		+ "{\"id\":" + 100 +",\"type\":" + 1 + ",\"name\":" + "\"热门网站\"" + ",\"can_be_deleted\":" + false+ ",\"is_default_open\":" + false +",\"can_moved\":" + true + ",\"can_be_repeat_added\":" + false + ",\"desc\":" + "\"每日新鲜事\"" + ",\"position\":" + 1 +"}," 
		+ "{\"id\":" + 400 +",\"type\":" + 4 + ",\"name\":" + "\"热门游戏\"" + ",\"can_be_deleted\":" + true+  ",\"is_default_open\":" + false +",\"can_moved\":" + true + ",\"can_be_repeat_added\":" + false + ",\"desc\":" + "\"Game\"" + ",\"position\":" + 2 +"}," 
		+ "{\"id\":" + 200 +",\"type\":" + 2 + ",\"name\":" + "\"每日推荐\"" + ",\"can_be_deleted\":" + true+  ",\"is_default_open\":" + false +",\"can_moved\":" + true + ",\"can_be_repeat_added\":" + false + ",\"desc\":" + "\"每日新鲜事\"" + ",\"position\":" + 3 +"}" 
		+ "]"; 

	/**
	 * This is the same JSON as CURRENT_CARD_DATA_6210. These are instance fields, so a
	 * NavigationCardData object has to be created to read them.
	 */
	public String All_CARD_DATA_6210 = "["
		+ "{\"id\":" + 100 +",\"type\":" + 1 + ",\"name\":" + "\"热门网站\"" + ",\"can_be_deleted\":" + false+ ",\"is_default_open\":" + false +",\"can_moved\":" + true + ",\"can_be_repeat_added\":" + false + ",\"desc\":" + "\"每日新鲜事\"" + ",\"position\":" + 1 +"}," 
		+ "{\"id\":" + 400 +",\"type\":" + 4 + ",\"name\":" + "\"热门游戏\"" + ",\"can_be_deleted\":" + true+  ",\"is_default_open\":" + false +",\"can_moved\":" + true + ",\"can_be_repeat_added\":" + false + ",\"desc\":" + "\"Game\"" + ",\"position\":" + 2 +"}," 
		+ "{\"id\":" + 200 +",\"type\":" + 2 + ",\"name\":" + "\"每日推荐\"" + ",\"can_be_deleted\":" + true+  ",\"is_default_open\":" + false +",\"can_moved\":" + true + ",\"can_be_repeat_added\":" + false + ",\"desc\":" + "\"每日新鲜事\"" + ",\"position\":" + 3 +"}" 
		+ "]"; 

}
