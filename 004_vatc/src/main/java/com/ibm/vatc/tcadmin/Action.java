package com.ibm.vatc.tcadmin;

/**
 * The table of actions that authority groups, interest groups and user exits name. Each action
 * keeps, per exit type, the 25 environment variable names that UsrEPage offers: getParm03 for
 * precheck and failure, getParm1 for preaction and getParm2 for postaction.
 */
public class Action {
	static final int ENV_NUM = 25;

	private String action;
	// the exit types share one list
	private String parm03[];

	public Action(String action, String parm[]) {
		this.action = action;
		parm03 = new String[ENV_NUM];
		// The request's own variables come first; unused slots stay null and are not shown.
		parm03[0] = "TC_FAMILY";
		parm03[1] = "TC_BECOME";
		for (int i = 0; i < parm.length; i++)
			parm03[i+2] = parm[i];
	}

	public String getAction() {
		return action;
	}

	public String[] getParm03() {
		return parm03;
	}

	public String[] getParm1() {
		return parm03;
	}

	public String[] getParm2() {
		return parm03;
	}

	static final Action[] actions = {
		new Action("accessCreate",	new String[] {"TC_LOGIN", "TC_AUTHORITY", "TC_COMPONENT"}),
		new Action("accessDelete",	new String[] {"TC_LOGIN", "TC_AUTHORITY", "TC_COMPONENT"}),
		new Action("accessRestrict",	new String[] {"TC_LOGIN", "TC_AUTHORITY", "TC_COMPONENT"}),
		new Action("approvalAssign",	new String[] {"TC_RELEASE", "TC_WORKAREA", "TC_TO"}),
		new Action("componentModify",	new String[] {"TC_COMPONENT", "TC_OWNER"}),
		new Action("componentView",	new String[] {"TC_COMPONENT"}),
		new Action("defectAssign",	new String[] {"TC_DEFECT", "TC_OWNER", "TC_REMARK"}),
		new Action("defectModify",	new String[] {"TC_DEFECT", "TC_ORIGINATOR", "TC_REMARK"}),
		new Action("driverAssign",	new String[] {"TC_DRIVER", "TC_RELEASE", "TC_TO"}),
		new Action("environmentModify",	new String[] {"TC_ENVIRONMENT", "TC_RELEASE", "TC_TESTER"}),
		new Action("featureAssign",	new String[] {"TC_FEATURE", "TC_OWNER", "TC_REMARK"}),
		new Action("featureModify",	new String[] {"TC_FEATURE", "TC_ORIGINATOR", "TC_REMARK"}),
		new Action("fixAssign",		new String[] {"TC_WORKAREA", "TC_RELEASE", "TC_COMPONENT", "TC_TO"}),
		new Action("hostCreate",	new String[] {"TC_HOST", "TC_LOGIN"}),
		new Action("hostDelete",	new String[] {"TC_HOST", "TC_LOGIN"}),
		new Action("notifyDelete",	new String[] {"TC_LOGIN", "TC_INTEREST", "TC_COMPONENT"}),
		new Action("releaseModify",	new String[] {"TC_RELEASE", "TC_OWNER"}),
		new Action("sizeAssign",	new String[] {"TC_RELEASE", "TC_DEFECT", "TC_FEATURE", "TC_COMPONENT", "TC_TO"}),
		new Action("testAssign",	new String[] {"TC_RELEASE", "TC_WORKAREA", "TC_ENVIRONMENT", "TC_TO"}),
		new Action("userCreate",	new String[] {"TC_LOGIN", "TC_NAME"}),
		new Action("userDelete",	new String[] {"TC_LOGIN"}),
		new Action("userModify",	new String[] {"TC_LOGIN", "TC_NAME"}),
		new Action("userView",		new String[] {"TC_LOGIN"}),
		new Action("verifyAssign",	new String[] {"TC_DEFECT", "TC_FEATURE", "TC_TO"}),
		new Action("workareaAssign",	new String[] {"TC_WORKAREA", "TC_RELEASE", "TC_TO"})
	};
}
