/*
 * Adds a job sheet PDF export to the helpdesk client utility servlet: it registers one extra
 * command, answers it with the existing PDF export entry, and builds a localhost job sheet print
 * URL when asked.
 */
package com.adventnet.servicedesk.servlet;

import com.manageengine.mdh.MDHThreadLocal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;

@WebServlet("/HdClientUtil")
public class MSPHdClientUtilServlet extends HdClientUtilServlet {
 
	private static Logger logger=Logger.getLogger(MSPHdClientUtilServlet.class.getName());
	
	public void init() throws ServletException{
		super.init();
		// Adds the job sheet command to the inherited command table, after the parent's entries
		// are set up.
		queries.put("ExportAsPDFForJobsheet", 299);
	}
	
	@Override
	protected Object getTestCase(String commandStr) {

		// The job sheet export reuses the plain PDF export query
		if ("ExportAsPDFForJobsheet".equals(commandStr))
			
			return queries.get("ExportAsPDF");
		
		else
		        
			return super.getTestCase(commandStr);
	}
	
	@Override
	protected String getURLForView(HttpServletRequest request, Long woID) throws Exception{
		
		String exportFrom = request.getParameter("exportPDFFrom");
		
		// This branch reads the work order from the workOrderID request parameter, not woID, and
		// takes the portal id from the current thread's helpdesk.
		if("jobSheet".equals(exportFrom)){
			
			return request.getScheme() + "://localhost:" + request.getServerPort()+"/WorkOrder.do?woID="+encodeParam(request.getParameter("workOrderID"))+"&fromListView=false&woMode=jobSheetPrintWO&jId="+encodeParam(request.getParameter("templateId"))+"&PORTALID="+MDHThreadLocal.getHelpdesk();
			
		}
		return super.getURLForView(request, woID);
		
	}
	
	private static String encodeParam(String value) throws UnsupportedEncodingException {
		// String.valueOf turns a missing parameter into the text "null", which is then encoded.
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}
	
}
