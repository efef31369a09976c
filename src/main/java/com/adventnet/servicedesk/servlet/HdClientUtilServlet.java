/*
 * Answers GET requests whose command parameter is registered in queries. The only registered
 * command makes the servlet write back a localhost URL for viewing one work order. Before that,
 * the request's PORTALID is stored for the current thread so that getURLForView can read it back.
 */
package com.adventnet.servicedesk.servlet;

import com.manageengine.mdh.MDHThreadLocal;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HdClientUtilServlet extends HttpServlet {

	protected Map<String, Integer> queries=new HashMap<String, Integer>();

	public void init() throws ServletException{
		queries.put("ExportAsPDF", 298);
	}

	protected Object getTestCase(String commandStr) {
		return queries.get(commandStr);
	}

	protected String getURLForView(HttpServletRequest request, Long woID) throws Exception{
		return request.getScheme() + "://localhost:" + request.getServerPort()+"/WorkOrder.do?woID="+woID+"&PORTALID="+MDHThreadLocal.getHelpdesk();
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
		String command = request.getParameter("command");
		// An unregistered or missing command gets a 400 and nothing else runs; a missing one is a
		// null key, which init never adds.
		if(!queries.containsKey(command)){
			response.sendError(400);
			return;
		}
		// This must run before getURLForView, which reads the value back on this same thread.
		MDHThreadLocal.setHelpdesk(request.getParameter("PORTALID"));
		if(queries.get("ExportAsPDF").equals(getTestCase(command))){
			String woID = request.getParameter("woID");
			try{
				// The PDF renderer that loads this URL is outside this project
				response.getWriter().print(getURLForView(request, woID == null ? null : Long.valueOf(woID)));
			}catch(Exception e){
				throw new ServletException(e);
			}
		}
	}
}
