package com.ibm.vatc.tcadmin;

/**
 * English (United States) text table for the administrator program, supplied to tcResource as rows
 * of key and value through getContents. Every row holds exactly two elements, with the String key
 * first and its value second. Keep each key unique: the table has no repeated key, although
 * several values repeat, such as "seconds" under both STR_REFRESH_TIME and STR_SECONDS and "Help"
 * under STR_MENU_HELP, STR_HOVER_HELP and STR_BTN_HELP. Rows that share a value are separate
 * entries, so changing the wording of one leaves the others as they are.
 */
public class tcaResource_en_US extends tcResource
{
	/**
	 * The annotation makes the compiler reject this method if tcResource stops declaring a
	 * getContents with a matching signature. A rename or signature change in the superclass
	 * therefore fails the build here, instead of leaving this as an unrelated method that is never
	 * called for the table.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the one static array built when the class is initialized, not a copy. Every call
		// and every instance get the same rows, so a caller that writes into the outer array or
		// into a row changes the text for every later reader. Treat the result as read-only. The
		// final modifier on contents only stops the field from being reassigned; it does not
		// freeze the array or its rows.
		return contents;
	}

	public static final Object[][] contents =
		{ { "STR_ADMIN_TITLE", "TeamConnection Family Administrator"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_FAMILY", "Family"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_FAMILIES", "Families"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_INFO_NEW", "Select Family->Create Family to create a new Family"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_DIRECTORY", "Directory"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_FAMILY", "Family"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_OPEN", "Open Server..."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_CREATE_FAMILY", "Create Family..."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_COPY_FAMILY", "Copy Family..."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_ATTACH_ICON", "Attach Icon..."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_DELETE", "Delete"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_PROPERTIES", "Properties"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_EXIT", "Exit"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_VIEW", "View"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_TOOLBAR", "Toolbar"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_STATUS_BAR", "Status Bar"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_ICONS", "Icons"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_LIST", "List"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_DETAILS", "Details"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_TEXT", "Text"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_WINDOW", "Window"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_CASCADE", "Cascade"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_TILE", "Tile"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_HELP", "Help"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_HELP_SETTINGS", "Help Settings"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_GENERAL_HELP", "General Help"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_HELP_DOCS", "Softcopy Publications"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_HELP_INTERNET", "VATC Home Page"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_HELP_README", "Readme"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_PRODUCT_INFO", "Product Information"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_ADMIN_GUIDE", "Administrator's Guide"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_START_INFO",
				"Getting Started with the Team Connection Clients"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_USERS_GUIDE", "User's Guide"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MENU_CMDS_REF", "Commands Reference"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOVER_CREATE", "Create a new Family"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOVER_COPY", "Copy the selected Family"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOVER_ATTACH", "Attach an icon to an existing Family"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOVER_DELETE", "Delete the selected Family"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOVER_PROPERTIES", "Properties"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOVER_VIEW_ICON", "View Icons"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOVER_VIEW_LIST", "View List"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOVER_VIEW_TEXT", "View Text"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOVER_VIEW_DETAILS", "View Details"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOVER_WWW", "Internet Support"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOVER_HELP", "Help"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HELPSETTINGS_TITLE", "Help Settings"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BROWSER_LOCATION", "Browser location:"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_ACROREAD_LOCATION", "Acrobat Reader location:"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BOOKSHELF_LOCATION", "Softcopy publication location:"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_FINDBROWSER_TITLE", "Select the browser"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_FINDACROREAD_TITLE",
				"Select the Adobe Acrobat Reader"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FINDBOOKSHELF_TITLE",
				"Select a Softcopy Publication"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_UNTITLED", "Untitled"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_CONFIG_FIELDS", "Configurable Fields"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_CONFIG_TYPES", "Configurable Field Types"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_REQUIRED", "Required"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_GROUPS", "Groups"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PROCESSES", "Processes"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_USER_EXITS", "User Exits"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_AUTHORITIES", "Authority Groups"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_INTERESTS", "Interest Groups"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_REL_PROC", "Release Processes"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_COM_PROC", "Component Processes"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_SETTINGS", "Settings..."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_USER_EXITS_GB", "User exits"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_AUTHORITY_GB", "Authority"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_INTEREST_GB", "Interests"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_RELEASE_GB", "Release"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_COMPONENT_GB", "Component"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_OBJECTSLBL", "Objects"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_DEFINITIONLBL", "Definition"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_DEFECT", "Defect"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_FEATURE", "Feature"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PART", "Part"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_RELEASE", "Release"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_USER", "User"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_WORKAREA", "Workarea"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_SUPERUSER", "SuperUser"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_SECURITYTITLE",
				"Security for TeamConnection Users"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_NAME", "Name"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PATH", "Path"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PORT", "Port"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MAILER", "Mailer"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_LOGIN", "Login"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_USERID", "Userid"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOST", "Host"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PASSWORD", "Password"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_VERIFYPASSWORD", "Confirm Password"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_NONE", "None"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HOST_ONLY", "Host only"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PASSWORD_ONLY", "Password only"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PASSWORD_OR_HOST", "Password or host"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_AUTHENTICATIONLBL", "Security Level"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PASSWORDLENGTHLBL",
				"Password Minimum Length:"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_INVALIDATTEMPTSLBL",
				"Maximum Invalid Attempts:"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CONFIG_TYPES_TEXT",
				"The configurable field type defines the possible values for a field and the default, description of the field, help text for the field and its values.  To modify configurable field types, click Settings. "}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_TEXT",
				"A release process determines to what extent part changes are tracked.  To modify release processes, click Settings."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_COMPONENT_TEXT",
				"A component process determines how much planning and designing is required before a user can work on a defect or feature.  To modify component processes, click Settings."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USER_EXITS_TEXT",
				"A user exit enables the TeamConnection server to call a user-defined program during the processing of TeamConnection actions.  To configure user exits, click Settings."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_AUTHORITY_TEXT",
				"An authority group consists of actions normally performed by a particular type of user.  To modify authority groups, click Settings."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_INTEREST_TEXT",
				"An interest group is a group of actions that a certain type of user might want to be notified of.  To modify interest groups, click Settings."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_DEF",
				"To create or customize attributes for defects, "
					+ "click Settings."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_FEATURE_DEF",
				"To create or customize attributes for features, "
					+ "click Settings."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_PART_DEF",
				"To create or customize attributes for parts, "
					+ "click Settings."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_RELEASE_DEF",
				"To create or customize attributes for releases, "
					+ "click Settings."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_USER_DEF",
				"To create or customize attributes for users, "
					+ "click Settings."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_WORKAREA_DEF",
				"To create or customize attributes for workareas, "
					+ "click Settings."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_CONFIG_FIELD_TEXT",
				"A configurable field defines how the configurable field type is to be used by the object for which it is defined."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_CREATE_FAMILY",
				"Creating Family..."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_FAMILY",
				"Updating Family..."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_COPY_FAMILY",
				"Copying Family..."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_CREATE_OK",
				"Family was successfully " + "created."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MSG_UPDATE_OK",
				"Family was successfully " + "updated."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MSG_COPY_OK",
				"Family was successfully copied."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MSG_GATHER_DATA",
				"Gathering information, please "
					+ "wait..."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MSG_VERIFY_INFO",
				"Verifying family information"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_CREATE_DIR",
				"Creating directories"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MSG_COPY_FAMILY_NAME",
				"Copying family: "}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MSG_INIT_DB",
				"Initializing the Database"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_INTEREST",
				"Updating the Interest Groups"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_AUTHORITY",
				"Updating the Authority Groups"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_COMPROC",
				"Updating the Component Processes"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_RELPROC",
				"Updating the Release Processes"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_CONFIG",
				"Updating the Configurable Types"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_DEFECT",
				"Updating the Defect View"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_DEFECT_DOWN",
				"Updating the DefectDown View"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_FEATURE",
				"Updating the Feature View"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_FEATURE_DOWN",
				"Updating the FeatureDown View"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_PART",
				"Updating the Part View"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MSG_UPDATE_PARTFULL",
				"Updating the PartFull View"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_USERS",
				"Updating the Users View"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MSG_UPDATE_RELEASE",
				"Updating the Release View"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_WORKAREA",
				"Updating the Work area View"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_UPDATE_USEREXIT",
				"Updating the User exits"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MSG_CREATE_SU",
				"Creating the Initial " + "Superuser"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_WARN", "Warning"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_ERR", "Error"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_ERR_DIALOG_CREATE",
				"An error occurred creating the " + "error " + "dialog."}, //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_ERR_UNKNOWN_OPTION",
				"Unknown command line option:"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WARN_NO_LOAD_SETTINGS",
				"The settings file could not be found.  No "
					+ "settings were loaded. Creating {0}."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_WARN_NO_SAVE_SETTINGS",
				"The settings file "
					+ "{0} could not be opened."
					+ "  No settings were saved."}, //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_WARN_CREATE_FAMILY_STOPPED",
				"The family creation will stop when the current action has "
					+ "completed. (This may take a while.)"}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_ERR_FILES_NOT_FOUND",
				"There seems to have been an installation problem. I can't find all of the "
					+ "executables needed to create/update TeamConnection databases.  "
					+ "Please make sure your PATH environment variable has the directory of "
					+ "the TeamConnection server executables in it. \n"
					+ "Files not found:"},
			//$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			//$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_ERR_MORE_FILES_NOT_FOUND",
				"There seems to have been an installation problem. I can't find all of the "
					+ "files needed to create/update TeamConnection databases. Check for "
					+ "the existence of a directory with one or more of the files specified.\n"
					+ " If necessary, pass in this directory as a parameter to tcadmin "
					+ "(e.g. tcadmin -f x:\\teamc\\nls\\cfg\\enu). \n"
					+ "Files not found:"},
			//$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			//$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_ERR_CREATE_FAIL", "Creating the DB failed."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_COPY_PROC",
				"An error occurred copying "
					+ "the Processes files."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_ERR_COPY_USER",
				"An error occurred copying the User exits files."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_COPY_GRPS",
				"An error occurred copying the Groups files."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_COPY_CNFG",
				"An error occurred copying the Configurable files."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_COPY_REQD",
				"An error occurred copying the security file."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_INTEREST",
				"An error occurred updating the Interest Groups."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_AUTHORIT",
				"An error occurred updating the Authority Groups."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_COMPROC",
				"An error occurred updating the Component Processes."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_RELPROC",
				"An error occurred updating the Release Processes."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_CONFIG",
				"An error occurred updating the Configurable Types."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_DEFECT",
				"An error occurred updating the Defect View."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_DEFECT_DOWN",
				"An error occurred updating the DefectDown View."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_FEATURE",
				"An error occurred updating the Feature View."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_FEATURE_DOWN",
				"An error occurred updating the FeatureDown View."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_PART",
				"An error occurred updating the Part View."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_PARTFULL",
				"An error occurred updating the PartFull View."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_USERS",
				"An error occurred updating the Users View."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_RELEASE",
				"An error occurred updating the Release View."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_UPDATE_WORKAREA",
				"An error occurred updating the " + "Work area View."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_ERR_CREATE_SU",
				"An error occurred creating the "
					+ "Initial "
					+ "Superuser"}, //$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_WARN_NO_HELP", "Help not available"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ERR_CREATE_TCADMIN",
				"An error occurred creating a component for the main "
					+ "TC Admin window."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_ERR_INVALID_FAMILY",
				"An invalid family has "
					+ "been selected."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_ERR_FHCENV_CMD",
				"An error occurred running "
					+ "fhcenv.cmd. Please make sure your PATH environment variable has "
					+ "the directory containting fhcenv.cmd in it."},
			//$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			//$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_ERR_TC_ADMIN_DIR",
				"The directory name specified by "
					+ "TC_ADMIN_DIR is invalid."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_ADMIN_DIR_PARAM",
				"The directory name specified "
					+ "with the -f option is invalid."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_ADMIN_DIR",
				"Unable to identify the directory "
					+ "containing the files required by TCADMIN.  Please verify that LANG is "
					+ "set to a supported locale, or that NLSPATH is properly set, or use "
					+ "the -f parameter."},
			//$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_LOG_FILE_PARAM",
				"The log file name specified "
					+ "with the -log option is invalid."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_LOCAL_HOST",
				"An error occurred obtaining "
					+ "the local host name."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_DROP_DB",
				"An error occurred dropping " + "the database from DB2."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_INVALID_FAMILY_DIR",
				"An invalid directory has "
					+ "been specified."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_ERR_INVALID_FAMILY_NAME",
				"An invalid family name has "
					+ "been specified."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_WARN_NO_SECURITY",
				"The security file could not be "
					+ "found."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_ERR_SECURITY",
				"The security file could not be "
					+ "written."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_ERR_MONITOR_INITSHM",
				"The family monitor was unable "
					+ "to properly initialize shared memory."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_WARN_INTERRUPTED_SLEEP",
				"The system was unable to sleep for the amount of time "
					+ "specified."}, //$NON-NLS-1$
					//$NON-NLS-1$
			{ "STR_ERR_MIN_PW_LEN",
				"The password must equal or "
					+ "exceed the minimum password length."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_FAMILY_RUNNING",
				"Please halt this family before "
					+ "attempting to modify or delete it."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_START_HELP",
				"An error occurred starting "
					+ "the browser for help.  Please ensure that the "
					+ "Help Settings are correct."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_START_HELP_URL",
				"An error occurred starting "
					+ "the browser.  Please ensure that the "
					+ "Help Settings are correct."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_START_PDF",
				"An error occurred starting the "
					+ "Adobe Acrobat Reader.  "
					+ "Please ensure that the "
					+ "Help Settings are correct."},
			//$NON-NLS-1$ //$NON-NLS-1$
			//$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_ERR_FAMILY_NAME_IN_USE",
				"The family name specified is "
					+ "already in use."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_FAMILY_START",
				"The family name specified "
					+ "below cannot be started."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_FAMILY_PORT_IN_USE",
				"The family port {0} is "
					+ "already used by family {1}."},
			//$NON-NLS-1$ //$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ERR_PW_VPW_MISMATCH",
				"The password and the " //$NON-NLS-1$
					+ "confirm password "
					+ "do not match.  Please type them again."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_CONFIRM_DELETE", "Confirm Delete"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CONFIRM_DELETE_MESSAGE",
				"Are you sure you want to delete " + "{0}?"},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_CONFIRM_STOP_BOTH",
				"Confirm Stop"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CONFIRM_STOP_BOTH_MESSAGE",
				"Are you sure you want to stop the Family and Notification servers?"},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_ATTACH_ICON_TITLE",
				"Attach Icon to " + "Family"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_COPY_FAMILY_TITLE",
				"Copy " + "Family"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_FAMILY_SERVERS",
				"Family Servers"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_START_BOTH",
				"Start Both Servers"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_SERVER_NOT_RUN",
				"Family Server - Not Running"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_SERVER_RUNNING",
				"Family Server - Running"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_SERVER_STOPPING",
				"Family Server - Stopping"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_SERVER_STOPPED",
				"Family Server - Stopped"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_NOTIFY_NOT_RUN",
				"Notification Server - Not "
					+ "Running"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_NOTIFY_RUNNING",
				"Notification Server - Running"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_NOTIFY_STOPPING",
				"Notification Server - Stopping"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_NOTIFY_STOPPED",
				"Notification Server - Stopped"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MONITOR_TITLE",
				"Family Monitor window"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_REFRESH_TITLE",
				"Refresh Interval"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_REFRESH_TIME", "seconds"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_START", "Start"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_SAVE", "Save..."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_CLEAR", "Clear"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_DAEMONS", "Daemons:"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_MAINT_MODE", "Maintenance Mode"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_STOP", "Stop"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_STOP_BOTH", "Stop Both Servers"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_HITS_TITLE", "Hits:"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_SECONDS", "seconds"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_HITS", "Hits"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_INDEX", "Index"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PID", "PID"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PHASE", "Phase"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_STATUS_LINE", "Status Line"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_SERVER_OUTSIDE_MESSAGE",
				"The family is already running outside of tcadmin.\r\n"
					+ "Since it was started outside of tcadmin, the output is not available.\r\n"
					+ "Family information is displayed in the Family Monitor window.\r\n"
					+ "Pressing the Stop button will stop the family.\r\n"
					+ "You can then start the family within tcadmin by pressing the Start "
					+ "button.\r\n"},
			//$NON-NLS-1$
			//$NON-NLS-1$ //$NON-NLS-1$ //$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_NOTIFY_OUTSIDE_MESSAGE",
				"If the Notification Server was started outside of tcadmin, the output is "
					+ "not available.\r\n"},
			//$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_YES", "Yes"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_NO", "No"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_OPEN", "Open"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_APPLY", "Apply"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_CANCEL", "Cancel"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_HELP", "Help"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_OK", "OK"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_SET", "Set"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_DEFAULTS", "Defaults"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_SET_CONDITION",
				"Set Condition..."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_NEW_TYPE",
				"New Type..."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_MODIFY_TYPE",
				"Modify Type..."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_NEW_TYPE",
				"New Type"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MODIFY_TYPE",
				"Modify Type"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_DELETE_TYPE",
				"Delete Type..."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_NEW_VALUE",
				"Insert New Value"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_DELETE_VALUE",
				"Delete Value..."}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_TYPES_TITLE",
				"Field Type"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_TYPES_HELP_TEXT",
				"Help Text"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_SHOW_ALL_VALUES",
				"Show All Values"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_SHOW_SELECTED_VALUES",
				"Show Selected Values"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DRIVER_TYPES",
				"Driver Types"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEPEND_TYPES",
				"Dependent Types"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DETERMINE",
				"Determines"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ANY_VALUE",
				"Any Value"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_NO_TYPE",
				"No Type"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RES_MAT",
				"Resolve by Matching"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_UNIQUE_VALUE",
				"A Unique Name Value"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_MULTI_VALUE",
				"Multiple Name Values"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_AN_EXPRESSION",
				"An Expression"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_VALUE_HELP", "Help Text For Value"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_TYPE_VALUE_HELP",
				"Type the Help Text"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_NEW", "New..."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_RENAME", "Rename..."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_DELETE", "Delete"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_RECYCLE", "Recycle Daemon"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_RESET", "Reset"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_DEFAULT", "Default"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_PREVIEW", "Preview..."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_MODIFY", "Modify..."}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_INSERT", "Insert"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_UP", "up.gif"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_DOWN", "down.gif"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_RIGHT1", "right.gif"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_RIGHT2", "right2.gif"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_LEFT1", "left.gif"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_LEFT2", "left2.gif"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_SELECT_ALL", "Select All"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_DESELECT_ALL",
				"Deselect All"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_BROWSE", "Browse"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_EDIT", "Edit"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_BTN_PRECHECK", "Open Pre-check"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_PREACTION", "Open Pre-action"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_POSTACTION", "Open Post-action"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_BTN_FAILURE", "Open Failure"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PROPERTIES_TITLE",
				"Properties"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PROPERTIES_SETTINGS",
				" Settings"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_NO_TYPE", "(No Type)"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_NONE", "(None)"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_CFG_SETTINGS_TYPE",
				"Configurable Field Types"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_FIELDS",
				"Fields"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_TABLE",
				"Table"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_STANZA",
				"Stanza"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_TYPES",
				"Field Types"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_PAGE_DEFECT",
				"Defect Configurable Fields"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_PAGE_FEATURE",
				"Feature Configurable Fields"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_PAGE_PART",
				"Part Configurable Fields"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_PAGE_RELEASE",
				"Release Configurable Fields"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_PAGE_USER",
				"User Configurable Fields"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_PAGE_WORKAREA",
				"WorkArea Configurable Fields"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_CFG_PREVIEW",
				"Preview"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_DATABASE_NAME",
				"Database Name"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_NAME",
				"Field Name"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_TYPE",
				"Field Type"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_ATTRIBUTE",
				"Attribute"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_LABEL",
				"Field Label"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_TITLE",
				"Title"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_ACTIVE",
				"Active"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_REQUIRED",
				"Required on Create/Open"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_SHOWCREATE",
				"Show on Create/Open"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_OWNER",
				"Owner Modifiable"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_ORIGINATOR",
				"Originator Modifiable"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_SHOWACCEPT",
				"Required on Accept"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_MODIFY",
				"Modify Field"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FIELD_NEW",
				"New Field"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_OPTIONS",
				"Options"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_TABLE_DISPLAYED",
				"Displayed"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_TABLE_HIDDEN",
				"Hidden"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_TABLE_COLUMN_WIDTH",
				"Column Width"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_STANZA_LABEL",
				"Report label"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_STANZA_VALUE",
				"Attribute"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_TYPES_DISPLAYED",
				"Displayed"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_TYPES_VALUE",
				"Value"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_TYPES_DESCRIPTION",
				"Description"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_TYPES_DEFAULT",
				"Default"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_TYPES_MODIFY",
				"Modify"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_SHOW_ALL_ACTIONS",
				"Show All Actions"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_SHOW_SELECTED_ACTIONS",
				"Show Selected Actions"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_INTEREST",
				"Interest Group"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_AUTHORITY",
				"Authority Group"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_RELEASE",
				"Release Process"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_COMPONENT",
				"Component Process"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_ACTIONS",
				"Actions"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_SUBPROCESSES",
				"Subprocesses"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_NEW",
				"New"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_RENAME",
				"Rename"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_DELETE",
				"Delete"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_CURRENT_NAME",
				"Current Name"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_LD_PAGE_NEW_NAME",
				"New Name"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_ACTIONS",
				"Actions"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_PRECHECK",
				"Pre-Check"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_PREACTION",
				"Pre-Action"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_POSTACTION",
				"Post-Action"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_FAILURE",
				"Failure"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_TITLE",
				"User Exit Settings"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_TC_ACTION",
				"TeamConnection Action"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_PROGRAM",
				"Program"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_COMMENT",
				"Comment"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_PARAMETER",
				"User-Defined Parameter"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_ENVIRONMENT",
				"Environment Variable File"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USRE_INFORMATION",
				"Information for"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_PREFIX", "prefix"}, //$NON-NLS-1$
			{ "STR_DEFECT_NAME", "name"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_DEFECT_COMPNAME", "compName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_RELNAME", "releaseName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_OWNERLOGIN", "ownerLogin"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_STATE", "state"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_DEFECT_ANSWER", "answer"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_DEFECT_SEVERITY", "severity"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_ABSTRACT", "abstract"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_AGE", "age"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_DEFECT_ENVNAME", "envName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_DRIVERNAME", "driverName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_DUPLICATE", "duplicate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_LASTUPDATE", "lastUpdate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_ADDDATE", "addDate"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_DEFECT_ASSIGNDATE", "assignDate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_RESPONSEDATE",
				"responseDate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_ENDDATE", "endDate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_OWNERNAME", "ownerName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_OWNERAREA", "ownerArea"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_REFERENCE", "reference"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_ORIGINLOGIN", "originLogin"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_ORIGINNAME", "originName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_DEFECT_ORIGINAREA", "originArea"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_PREFIX", "prefix"}, //$NON-NLS-1$
			{ "STR_FEATURE_NAME", "name"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_FEATURE_COMPNAME", "compName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_OWNERLOGIN", "ownerLogin"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_OWNERNAME", "ownerName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_STATE", "state"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_FEATURE_ABSTRACT", "abstract"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_AGE", "age"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_FEATURE_DUPLICATE", "duplicate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_LASTUPDATE", "lastUpdate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_ADDDATE", "addDate"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_FEATURE_ASSIGNDATE", "assignDate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_RESPONSEDATE",
				"responseDate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_ENDDATE", "endDate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_OWNERAREA", "ownerArea"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_REFERENCE", "reference"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_ORIGINLOGIN", "originLogin"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_ORIGINNAME", "originName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_ORIGINAREA", "originArea"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_RELNAME", "releaseName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FEATURE_ANSWER", "answer"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PART_BASENAME", "basename"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_RELEASENAME",
				"releaseName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_COMPNAME", "compName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_COMMITTEDVERSION",
				"committedVersion"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_ADDDATE", "addDate"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PART_DROPDATE", "dropDate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_LASTUPDATE", "lastUpdate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_PATHNAME", "pathName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_CURRENTVERSION",
				"currentVersion"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_NUADDDATE", "nuAddDate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_NUDROPDATE", "nuDropDate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_NUPATHNAME", "nuPathName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_USERLOGIN", "userLogin"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_FMODE", "fmode"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_PART_FILETYPE", "fileType"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_CHANGETYPE", "changeType"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_WORKAREANAME",
				"workAreaName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_PARTTYPE", "partType"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_TEMPORARY", "temporary"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_BUILDERNAME",
				"builderName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_PARSERNAME", "parserName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_PARENTNAME", "parentName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_HASCHILDREN",
				"hasChildren"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_BUILDSTATUS",
				"buildStatus"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_TYPEOFRELATION",
				"typeOfRelation"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_PARAMETERS",
				"parameters"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_WORKAREACHANGE",
				"workAreaChange"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_TRANSLATION",
				"translation"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_TRANSSTATE",
				"transState"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PART_RESTRICTED",
				"restricted"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USER_LOGIN", "login"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_USER_NAME", "name"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_USER_AREA", "area"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_USER_ADDRESS", "address"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USER_ADDDATE", "addDate"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_USER_DROPDATE", "dropDate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USER_LASTUPDATE", "lastUpdate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_USER_SUPERUSER", "superUser"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_NAME", "name"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_RELEASE_COMPNAME", "compName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_RELPROCESS", "relProcess"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_USERLOGIN", "userLogin"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_USERNAME", "userName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_USERAREA", "userArea"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_ADDDATE", "addDate"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_RELEASE_DROPDATE", "dropDate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_LASTUPDATE", "lastUpdate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_DESCRIPTION",
				"description"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_TRACK", "track"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_RELEASE_APPROVE", "approve"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_FIX", "fix"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_RELEASE_LVL", "lvl"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_RELEASE_TEST", "test"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_RELEASE_DEVELOPMENTMODE",
				"developmentMode"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_AUTOPRUNE",
				"autoPrune"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_OUTPUTVERSIONS",
				"outputVersions"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_RELEASE_DBNAME", "dbName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_NAME", "name"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_WORKAREA_RELEASENAME",
				"releaseName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_DEFECTNAME",
				"defectName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_DEFECTREFERENCE",
				"defectReference"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_STATE", "state"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_TARGET", "target"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_ADDDATE", "addDate"}, //$NON-NLS-1$ //$NON-NLS-1$
			{ "STR_WORKAREA_USERLOGIN",
				"userLogin"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_USERNAME", "userName"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_USERAREA", "userArea"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_ACTUAL", "actual"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_LASTUPDATE",
				"lastUpdate"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_DEFECTPREFIX",
				"defectPrefix"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_DEFECTABSTRACT",
				"defectAbstract"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_DEFECTTYPE",
				"defectType"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_WORKAREA_BRANCHPOINT",
				"branchPoint"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_ABOUTTITLE",
				"Product Information"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FONTTITLE",
				"Set Font"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_SAVEASTITLE",
				"Save Composite As"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_PRODUCTTEXT",
				"IBM VisualAge TeamConnection Version 3 Release 0 Mod 2, 5639-F07"},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_COPYRIGHTTEXT",
				"(C)Copyright, IBM Corp., 1995, 1999.  All rights reserved. Licensed Materials -"},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_COPYRIGHTTEXT2",
				"Property of IBM. US Government Users Restricted Rights. Use, Duplication or "},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_COPYRIGHTTEXT3",
				"disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_TRADEMARKTEXT",
				"IBM is a registered trademark of International Business Machines Corporation."},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_TRADEMARKTEXT2",
				" "},
			//$NON-NLS-1$
			//$NON-NLS-1$
			{ "STR_FONT_FACENAME", "SansSerif"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_FONT_POINTSIZE", "14"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_REPORT_FONT_FACENAME",
				"Monospaced"}, //$NON-NLS-1$
				//$NON-NLS-1$
			{ "STR_REPORT_FONT_POINTSIZE",
				"12"}, //$NON-NLS-1$
				//$NON-NLS-1$
	};

}
