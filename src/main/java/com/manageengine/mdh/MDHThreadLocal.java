/*
 * Keeps one helpdesk id per thread; getHelpdesk returns null until that thread sets one.
 */
package com.manageengine.mdh;

public class MDHThreadLocal {

	private static ThreadLocal<String> helpdesk=new ThreadLocal<String>();

	public static String getHelpdesk(){
		return helpdesk.get();
	}

	public static void setHelpdesk(String id){
		helpdesk.set(id);
	}
}
