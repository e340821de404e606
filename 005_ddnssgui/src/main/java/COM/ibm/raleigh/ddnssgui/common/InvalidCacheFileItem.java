package COM.ibm.raleigh.ddnssgui.common;

/**
 * This class indicates that something was wrong in the Cache file entry.
 * It is not really a cache file entry in that it has no domain name or cache
 * running time info associated with it. It holds the invalid CacheData
 * and its invalid type.
 */

public class InvalidCacheFileItem extends FileItem {

	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/*
	 * Simple Enumeration - Holds the valid types of Invalid FileItems
	 */
	public static final int IGNORE = 0;
	public static final int ERROR = 1;

	/**
	 * Stays null when the constructor is given null; toString then prints "null".
	 */
	String invalidCacheData; // the invalid cache data
	int invalidType = InvalidCacheFileItem.IGNORE;

	public InvalidCacheFileItem(String invalidCacheData, int invalidType) {
		super();
		if (invalidCacheData != null)
			this.invalidCacheData = new String(invalidCacheData);

		// Any type other than IGNORE or ERROR is stored as IGNORE.
		if ((invalidType == InvalidCacheFileItem.IGNORE) || (invalidType == InvalidCacheFileItem.ERROR))
			this.invalidType = invalidType;
		else
			this.invalidType = InvalidCacheFileItem.IGNORE;
	}

	public String getInvalidCacheData() {
		return invalidCacheData;
	}

	public int getInvalidType() {
		return invalidType;
	}

	/**
	 * Describes the data, type and comments of this item.
	 */
	public String toString() {
		// Example: invalidCacheData = x invalidType = 1 no comments
		StringBuffer toReturnBuf = new StringBuffer();

		String[] comments = super.getComments();

		toReturnBuf.append(new StringBuffer("invalidCacheData = ").append(invalidCacheData).append(" ").toString());

		toReturnBuf.append(new StringBuffer("invalidType = ").append(invalidType).append(" ").toString());

		if ((comments != null) && (comments.length > 0)) {
			toReturnBuf.append("comments = ");
			for (int i = 0; i < comments.length; i++) {
				toReturnBuf.append(new StringBuffer("(").append(i).append(") ").append(comments[i]).append(" ").toString());
			} // for
		} else {
			toReturnBuf.append("no comments ");
		}
		return toReturnBuf.toString();
	}
} /*InvalidCacheFileItem*/
