package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

/**
 * This class defines routes -- how to get from this networking host
 * to other networking hosts.  A route can be a host route, a net
 * route, or a default route.  To determine a route's "type" look
 * at the "route type" field in a Route object.
 * <p>
 *  The parsable form of a Route begins with the tag for a Route and
 *  ends with the end tag. The data is a string containing
 *  `tag=element' pairs separated by commas.
 *
 * <pre>
 * Bro,TAG=element, ...,Ero
 *
 * Bro              Begin Route object
 * TAG              field label
 * element          element contents or blank
 * Ero              End Route object
 * </pre>
 */
public class Route extends NotebookData implements OOCConstants {
	private static final String cStmt1 = "(c) Copyright Example Co 1997. "
			+ "All rights reserved.\n";

	/** Begin all record data tag (pseudo-tag) */
	public static final String BRO_tag = new String("Bro");
	/** End all record data tag (pseudo-tag) */
	public static final String ERO_tag = new String("Ero");
	/** myRouteType field tag */
	private static final String myRouteType_tag = new String("type");
	/** myRouter field tag */
	private static final String myRouter_tag = new String("router");
	/** myDest field tag */
	private static final String myDest_tag = new String("dest");
	/** myMetric field tag */
	private static final String myMetric_tag = new String("metric");
	/** mySubnetMask field tag */
	private static final String mySubnetMask_tag = new String("R_snm");

	// *************************************************************
	// attributes
	// *************************************************************
	OOCKeyword kwRoute;
	/**
	 * These handles are reassigned on every save and hold only the keywords written last.
	 */
	OOCKeyword kwDest;
	OOCKeyword kwRouter;
	OOCKeyword kwMetricCount;
	OOCKeyword kwSubnetMask;
	OOCKeyword kwPipeToNul;

	private String myMetricCount;
	private String myPipeToNul;
	private String myRouteType;
	private String myDest;
	private String myRouter;
	private String mySubnetMask;
	/**
	 * Starts at 1 only through loadInit; the other constructors can leave any int here, including
	 * 0.
	 */
	private int myMetric;
	/** turn trace on or off */
	private boolean myTrace = false;

	/** constructor, no arguments */
	Route() {
		myTrace = Utility.isTraceOn();
		if (myTrace) {
			System.out.println("in Route() constructor");
		}
		loadInit();
	}

	/**
	 * Constructor, 5 arguments
	 */
	public Route(String aRouteType, String aDest, String aRouter, int aMetric,
			String aSubnetMask) {
		// trace
		myTrace = Utility.isTraceOn();
		if (myTrace) {
			System.out.println("in Route() constructor2");
		}
		// This constructor skips loadInit, so null arguments stay null and toString prints them as
		// "null".
		myRouteType = aRouteType;
		myDest = aDest;
		myRouter = aRouter;
		myMetric = aMetric;
		mySubnetMask = aSubnetMask;
	}

	/**
	 * Constructor, Route(ParsedVector myVector) primed by ParsedVector.
	 *
	 * @param myVector
	 *            ParsedVector
	 */
	public Route(ParsedVector myVector) {
		// trace
		myTrace = Utility.isTraceOn();

		if (myTrace) {
			System.out
					.println("@@@@@@@@@ CONSRUCTING Route from a ParsedVector");
		}
		// loadInit is not run here, so fields missing from the vector stay null and myMetric stays
		// 0.
		fromString(myVector);
	}

	// *************************************************
	// Route instance methods
	// *************************************************

	/** get my destination */
	public String getDest() {

		return myDest;
	}

	/** get my metric */
	public int getMetric() {

		return myMetric;
	}

	/** get my router */
	public String getRouter() {

		return myRouter;
	}

	/** get my route type */
	public String getRouteType() {

		return myRouteType;
	}

	/** get my subnet mask */
	public String getSubnetMask() {

		return mySubnetMask;
	}

	/**
	 * Initialize my variables to default values
	 */
	private void loadInit() {
		myDest = new String("");
		myMetric = 1;
		myRouter = new String("");
		myRouteType = new String("");
		mySubnetMask = new String("");
	}

	/** method to set myDest */
	public void setDest(String aDest) {

		this.myDest = aDest;
	}

	/** method to set myMetric */
	public void setMetric(int aMetric) {

		this.myMetric = aMetric;
	}

	/** method to set myRouter */
	public void setRouter(String aRouter) {

		this.myRouter = aRouter;
	}

	/** method to set myRouteType */
	public void setRouteType(String aRouteType) {

		this.myRouteType = aRouteType;
	}

	/** method to set mySubnetMask */
	public void setSubnetMask(String aSubnetMask) {

		this.mySubnetMask = aSubnetMask;
	}

	/** method to load from OOCS */
	public void loadRouteFromOOCS(OOCKeyword kwRoutes, String aRouteType) {
		if (myTrace) {
			System.out
					.println("(Route.loadRouteFromOOCS) .....just entered");
		}

		// The type comes from the caller, not from kwRoutes; on save it picks the keyword name
		// default_route, net_route or host_route.
		this.myRouteType = aRouteType;

		// Destination, router and netmask are kept exactly as getValueOf returns them, with no
		// fallback to "".
		myDest = kwRoutes.getValueOf("destination");
		myRouter = kwRoutes.getValueOf("router");
		myMetricCount = kwRoutes.getValueOf("metric_count");
		// only metrics 1 to 16 are accepted, anything else falls back to 1
		if (hasValue(myMetricCount)) {
			// Exact text matching means "01", " 5", "+3" or "17" also fall back to 1, so parseInt
			// below always gets a valid number.
			if ((myMetricCount.equals("1")) || (myMetricCount.equals("2"))
					|| (myMetricCount.equals("3")) || (myMetricCount.equals("4"))
					|| (myMetricCount.equals("5")) || (myMetricCount.equals("6"))
					|| (myMetricCount.equals("7")) || (myMetricCount.equals("8"))
					|| (myMetricCount.equals("9")) || (myMetricCount.equals("10"))
					|| (myMetricCount.equals("11")) || (myMetricCount.equals("12"))
					|| (myMetricCount.equals("13")) || (myMetricCount.equals("14"))
					|| (myMetricCount.equals("15")) || (myMetricCount.equals("16"))) {
				myMetric = Integer.parseInt(myMetricCount);
			} else {
				myMetric = 1;
			}
		} else {
			myMetric = 1;
		}
		mySubnetMask = kwRoutes.getValueOf("netmask");
		myPipeToNul = kwRoutes.getValueOf("pipe_to_nul");
		
		if (myTrace) {
			System.out.println("(Route.loadRouteFromOOCS) myRouteType = "
					+ myRouteType);
			System.out.println("(Route.loadRouteFromOOCS) myDest = " + myDest);
			System.out.println("(Route.loadRouteFromOOCS) myRouter = "
					+ myRouter);
			System.out.println("(Route.loadRouteFromOOCS) myMetricCount = "
					+ myMetricCount);
			System.out.println("(Route.loadRouteFromOOCS) myMetric = "
					+ myMetric);
			System.out.println("(Route.loadRouteFromOOCS) mySubnetMask = "
					+ mySubnetMask);
			System.out.println("(Route.loadRouteFromOOCS) myPipeToNul = "
					+ myPipeToNul);
		}

	}

	/** method to save to OOCS */
	public void saveRouteToOOCS(OOCConfiguration kwConfig, Route myRoute) {
		if (myTrace) {
			System.out.println("****** in Route.saveRouteToOOCS");
		}

		// Only the lowercase or capitalised type names match; "DEFAULT" or any other type writes
		// nothing. myRouteType must not be null, or equals throws NullPointerException.
		if ((myRouteType).equals("default") || (myRouteType).equals("Default")) {
			// A default route stores the router as the keyword's own value. Net and host routes
			// store the destination there and write the router as a child keyword.
			kwRoute = kwConfig.createKeyword(0, "default_route", myRouter,
					null);
			if (myTrace) {
				System.out
						.println("(Route.saveRouteToOOCS) kwRoute(default) = "
								+ kwRoute);
			}

			// A metric of 0 or less still creates metric_count but leaves it at the empty value it
			// was created with.
			myMetricCount = Integer.toString(myMetric);
			kwMetricCount = kwRoute.createKeyword(1, "metric_count",
					"", null);
			if (hasValue(myMetricCount)) {
				if (myMetric >= 1) {
					kwMetricCount.setValue(myMetricCount);
				} // Default is 1, so else should do nothing
			} else { // Default is 1
				kwMetricCount.setValue("1");
			}
			if (myTrace) {
				System.out
						.println("(Route.saveRouteToOOCS) myMetricCount = "
								+ myMetricCount);
			}

			kwSubnetMask = kwRoute.createKeyword(1, "netmask", "",
					null);
			// The netmask keyword is created first and deleted again when there is no mask, so an
			// empty mask leaves no netmask entry.
			if (hasValue(mySubnetMask)) {
				kwSubnetMask.setValue(mySubnetMask);
			} else {
				kwRoute.deleteKeyword("netmask", "");
			}
			if (myTrace) {
				System.out.println("(Route.saveRouteToOOCS) mySubnetMask = "
						+ mySubnetMask);
			}
			kwPipeToNul = kwRoute.createKeyword(1, "pipe_to_nul", "",
					null);
				if(kwPipeToNul != null && myPipeToNul != null && hasValue(myPipeToNul)){
					kwPipeToNul.setValue(myPipeToNul);
				}
	
					if (myTrace) {
						System.out.println("(Route.saveRouteToOOCS) myPipeToNul = "
								+ myPipeToNul);
				}
		}

		else if ((myRouteType).equals("net") || (myRouteType).equals("Net")) {
			// The destination, not the router, names a net route.
			kwRoute = kwConfig.createKeyword(0, "net_route", myDest,
					null);
			if (myTrace) {
				System.out.println("(Route.saveRouteToOOCS) kwRoute(net) = "
						+ kwRoute);
			}
			kwRouter = kwRoute.createKeyword(1, "router", "",
					null);
			if (hasValue(myRouter)) {
				kwRouter.setValue(myRouter);
			} else {
				kwRoute.deleteKeyword("router", "");
			}
			if (myTrace) {
				System.out.println("(Route.saveRouteToOOCS) myRouter = "
						+ myRouter);
			}

			myMetricCount = Integer.toString(myMetric);
			kwMetricCount = kwRoute.createKeyword(1, "metric_count",
					"", null);
			if (hasValue(myMetricCount)) {
				if (myMetric >= 1) {
					kwMetricCount.setValue(myMetricCount);
				} // Default is 1, so else should do nothing
			} else { // Default is 1
				kwMetricCount.setValue("1");
			}
			if (myTrace) {
				System.out
						.println("(Route.saveRouteToOOCS) myMetricCount = "
								+ myMetricCount);
			}

			kwSubnetMask = kwRoute.createKeyword(1, "netmask", "",
					null);
			if (hasValue(mySubnetMask)) {
				kwSubnetMask.setValue(mySubnetMask);
			} else {
				kwRoute.deleteKeyword("netmask", "");
			}
			if (myTrace) {
				System.out.println("(Route.saveRouteToOOCS) mySubnetMask = "
						+ mySubnetMask);
			}
			kwPipeToNul = kwRoute.createKeyword(1, "pipe_to_nul", "",
					null);
				if(kwPipeToNul != null && myPipeToNul != null && hasValue(myPipeToNul)){
					kwPipeToNul.setValue(myPipeToNul);
				}
	
					if (myTrace) {
						System.out.println("(Route.saveRouteToOOCS) myPipeToNul = "
								+ myPipeToNul);
			  }
		}

		else if ((myRouteType).equals("host") || (myRouteType).equals("Host")) {
			// As with net routes, the destination names the keyword and the router becomes a
			// child.
			kwRoute = kwConfig.createKeyword(0, "host_route", myDest,
					null);
			if (myTrace) {
				System.out.println("(Route.saveRouteToOOCS) kwRoute(host) = "
						+ kwRoute);
			}
			kwRouter = kwRoute.createKeyword(1, "router", "",
					null);
			if (hasValue(myRouter)) {
				kwRouter.setValue(myRouter);
			} else {
				kwRoute.deleteKeyword("router", "");
			}
			if (myTrace) {
				System.out.println("(Route.saveRouteToOOCS) myRouter = "
						+ myRouter);
			}

			myMetricCount = Integer.toString(myMetric);
			kwMetricCount = kwRoute.createKeyword(1, "metric_count",
					"", null);
			if (hasValue(myMetricCount)) {
				if (myMetric >= 1) {
					kwMetricCount.setValue(myMetricCount);
				} // Default is 1, so else should do nothing
			} else { // Default is 1
				kwMetricCount.setValue("1");
			}
			if (myTrace) {
				System.out
						.println("(Route.saveRouteToOOCS) myMetricCount = "
								+ myMetricCount);
			}
			kwSubnetMask = kwRoute.createKeyword(1, "netmask", "",
					null);
			if (hasValue(mySubnetMask)) {
				kwSubnetMask.setValue(mySubnetMask);
			} else {
				kwRoute.deleteKeyword("netmask", "");
			}
			if (myTrace) {
				System.out.println("(Route.saveRouteToOOCS) mySubnetMask = "
						+ mySubnetMask);
			}
			kwPipeToNul = kwRoute.createKeyword(1, "pipe_to_nul", "",
					null);
				if(kwPipeToNul != null && myPipeToNul != null && hasValue(myPipeToNul)){
					kwPipeToNul.setValue(myPipeToNul);
				}
	
					if (myTrace) {
						System.out.println("(Route.saveRouteToOOCS) myPipeToNul = "
								+ myPipeToNul);
			  }
		}

	}

	/**
	 * Load myself from the contents of a ParsedVector.
	 *
	 * @param myVector
	 *            parsed vector of Route characteristics
	 */
	public void fromString(ParsedVector myVector) {
		String value;

		// Parse the vector and break out the String keys
		String[] keys = myVector.getKeys();

		for (int i = 0; i < keys.length; i++) {
			// Keys other than the five field tags, including Bro and Ero, are ignored. A null
			// value resets the field to "".
			if (keys[i].equals(myRouteType_tag)) {

				value = (String) myVector.getElement(myRouteType_tag)
						.getValue();
				if (value != null) {
					myRouteType = new String(value);
				}

				else {
					myRouteType = new String("");
				}
			}

			else if (keys[i].equals(myRouter_tag)) {

				value = (String) myVector.getElement(myRouter_tag).getValue();
				if (value != null) {
					myRouter = new String(value);
				}

				else {
					myRouter = new String("");
				}
			}

			else if (keys[i].equals(myDest_tag)) {

				value = (String) myVector.getElement(myDest_tag).getValue();
				if (value != null) {
					myDest = new String(value);
				}

				else {
					myDest = new String("");
				}
			}

			else if (keys[i].equals(mySubnetMask_tag)) {

				value = (String) myVector.getElement(mySubnetMask_tag)
						.getValue();
				if (value != null) {
					mySubnetMask = new String(value);
				}

				else {
					mySubnetMask = new String("");
				}
			}

			else if (keys[i].equals(myMetric_tag)) {

				// Unlike loadRouteFromOOCS there is no 1 to 16 range check here, so "20" is kept
				// as 20. A null value leaves the metric unchanged, and text that is not a number
				// throws NumberFormatException.
				value = (String) myVector.getElement(myMetric_tag).getValue();
				if (value != null) {
					myMetric = Integer.valueOf(value).intValue();
				}
			}
		}
	}

	/**
	 * Get a parsable representation of myself and return it to the caller. The
	 * parsable contents must be fromString compatible.
	 *
	 * @return String parsable image of my contents
	 */
	public String toString() {
		// A Route from the no-argument constructor gives
		// "Bro,type=,router=,dest=,metric=1,R_snm=,Ero". There is no "=start" or "=end", unlike
		// RexecAccess.
		StringBuffer sb = new StringBuffer(BRO_tag);
		sb.append("," + myRouteType_tag + "=" + myRouteType);
		sb.append("," + myRouter_tag + "=" + myRouter);
		sb.append("," + myDest_tag + "=" + myDest);
		sb.append("," + myMetric_tag + "=" + myMetric);
		sb.append("," + mySubnetMask_tag + "=" + mySubnetMask);
		sb.append("," + ERO_tag);
		return sb.toString();
	}

}
