/*
 * Launches external viewers for the administration help: HTML help pages through the configured
 * browser, arbitrary URLs, and PDF books through the configured reader. Each method builds one
 * command line from static settings held by tcadmin (browser, helpPath, acrobatPath, bookshelfPath
 * and the TC_LANG entry of environment) plus the caller's argument. It then starts that command
 * with Runtime.exec and does not wait for it. The constants name the help page files that callers
 * pass as that argument; usrprop, for example, passes HDRUEINTRO. Any failure while building or
 * launching is reported in an ErrorDialog whose texts come from tcadmin.locResource, so those
 * settings and that bundle must be set before any call.
 */
package com.ibm.vatc.tcadmin;

import java.awt.Frame;
import java.io.File;

public class tcahelp
{
	/**
	 * Help page file names that startHelp resolves against the language folder. The names keep
	 * eight characters before the extension, so from page 100 on the prefix loses a letter:
	 * tcadmi99.htm is followed by tcadm100.htm. The constants are package-private, so only classes
	 * in this package can pass them.
	 */
	static final String Header_1 = "tcadmi03.htm";
	static final String HDRTCADMIN = "tcadmi04.htm";
	static final String HDRFAMSET = "tcadmi05.htm";
	static final String HDRFAMINFO = "tcadmi06.htm";
	static final String HDRFAMNAM = "tcadmi07.htm";
	static final String HDRFAMPATH = "tcadmi08.htm";
	static final String HDRFAMPORT = "tcadmi09.htm";
	static final String HDRFAMMAIL = "tcadmi10.htm";
	static final String HDRSECLFLD = "tcadmi11.htm";
	static final String HDRMINPW = "tcadmi12.htm";
	static final String HDRMAXATT = "tcadmi13.htm";
	static final String HDRSULOGIN = "tcadmi14.htm";
	static final String HDRSUUSER = "tcadmi15.htm";
	static final String HDRSUHOST = "tcadmi16.htm";
	static final String HDRSUPASSW = "tcadmi17.htm";
	static final String HDRSUSET = "tcadmi18.htm";
	static final String HDRSUNAME = "tcadmi19.htm";
	static final String HDRCONFLDS = "tcadmi20.htm";
	static final String HDRCFT4DEF = "tcadmi21.htm";
	static final String HDRWQ105 = "tcadmi22.htm";
	static final String HDRCFDEF = "tcadmi23.htm";
	static final String HDRWQ106 = "tcadmi24.htm";
	static final String HDRCFDESC = "tcadmi25.htm";
	static final String HDRCFHELP = "tcadmi26.htm";
	static final String HDRCONFDEF = "tcadmi27.htm";
	static final String HDRCF4DEF = "tcadmi28.htm";
	static final String HDRWQ123 = "tcadmi29.htm";
	static final String HDRWQ126 = "tcadmi30.htm";
	static final String HDRTVFDEF = "tcadmi31.htm";
	static final String HDRSVFDEF = "tcadmi32.htm";
	static final String HDRWQ161 = "tcadmi33.htm";
	static final String HDRWQ162 = "tcadmi34.htm";
	static final String HDRCONFFEA = "tcadmi35.htm";
	static final String HDRCF4FEA = "tcadmi36.htm";
	static final String HDRWQ166 = "tcadmi37.htm";
	static final String HDRWQ167 = "tcadmi38.htm";
	static final String HDRTVFFEA = "tcadmi39.htm";
	static final String HDRSVFFEA = "tcadmi40.htm";
	static final String HDRCONFFIL = "tcadmi41.htm";
	static final String HDRCF4PART = "tcadmi42.htm";
	static final String HDRWQ184 = "tcadmi43.htm";
	static final String HDRWQ185 = "tcadmi44.htm";
	static final String HDRTVFPART = "tcadmi45.htm";
	static final String HDRSVFPART = "tcadmi46.htm";
	static final String HDRCONFREL = "tcadmi47.htm";
	static final String HDRCF4REL = "tcadmi48.htm";
	static final String HDRWQ202 = "tcadmi49.htm";
	static final String HDRWQ203 = "tcadmi50.htm";
	static final String HDRTVFREL = "tcadmi51.htm";
	static final String HDRSVFREL = "tcadmi52.htm";
	static final String HDRCONFUSR = "tcadmi53.htm";
	static final String HDRCF4USER = "tcadmi54.htm";
	static final String HDRWQ220 = "tcadmi55.htm";
	static final String HDRWQ221 = "tcadmi56.htm";
	static final String HDRTVFUSER = "tcadmi57.htm";
	static final String HDRSVFUSER = "tcadmi58.htm";
	static final String HDRCONFWRK = "tcadmi59.htm";
	static final String HDRCF4WRK = "tcadmi60.htm";
	static final String HDRWQ238 = "tcadmi61.htm";
	static final String HDRWQ239 = "tcadmi62.htm";
	static final String HDRTVFWRK = "tcadmi63.htm";
	static final String HDRSVFWRK = "tcadmi64.htm";
	static final String HDRFLDNAM = "tcadmi65.htm";
	static final String HDRFLDTYP = "tcadmi66.htm";
	static final String HDRCFLIST = "tcadmi67.htm";
	static final String HDRCFTYPE = "tcadmi68.htm";
	static final String HDRCFATTR = "tcadmi69.htm";
	static final String HDRCFLABEL = "tcadmi70.htm";
	static final String HDRCFTITLE = "tcadmi71.htm";
	static final String HDRCFACT = "tcadmi72.htm";
	static final String HDRCFREQ = "tcadmi73.htm";
	static final String HDRWQ253 = "tcadmi74.htm";
	static final String HDRCFALLOW = "tcadmi75.htm";
	static final String HDRWQ254 = "tcadmi76.htm";
	static final String HDRWQ255 = "tcadmi77.htm";
	static final String HDRCOLSDIS = "tcadmi78.htm";
	static final String HDRWQ256 = "tcadmi79.htm";
	static final String HDRCOLWID = "tcadmi80.htm";
	static final String HDRWQ257 = "tcadmi81.htm";
	static final String HDRWQ258 = "tcadmi82.htm";
	static final String HDRFAMPROC = "tcadmi83.htm";
	static final String HDRRELPROC = "tcadmi84.htm";
	static final String HDRWQ270 = "tcadmi85.htm";
	static final String HDRWQ271 = "tcadmi86.htm";
	static final String HDRWQ272 = "tcadmi87.htm";
	static final String HDRHASSUBR = "tcadmi88.htm";
	static final String HDRWQ273 = "tcadmi89.htm";
	static final String HDRWQ274 = "tcadmi90.htm";
	static final String HDRCOMPROC = "tcadmi91.htm";
	static final String HDRWQ277 = "tcadmi92.htm";
	static final String HDRWQ278 = "tcadmi93.htm";
	static final String HDRWQ279 = "tcadmi94.htm";
	static final String HDRHASSUB = "tcadmi95.htm";
	static final String HDRUSRXITS = "tcadmi96.htm";
	static final String HDRUEINTRO = "tcadmi97.htm";
	static final String HDRACTS = "tcadmi98.htm";
	static final String HDRBEFCHK = "tcadmi99.htm";
	/**
	 * First of the three-digit pages, where the prefix shortens from tcadmi to tcadm to keep the
	 * eight-character name.
	 */
	static final String HDRBEFPRO = "tcadm100.htm";
	static final String HDRAFTSUCC = "tcadm101.htm";
	static final String HDRAFTFAIL = "tcadm102.htm";
	static final String HDRPRECHK = "tcadm103.htm";
	static final String HDRPREACT = "tcadm104.htm";
	static final String HDRPOSTACT = "tcadm105.htm";
	static final String HDRFAILURE = "tcadm106.htm";
	static final String HDRPROGEXE = "tcadm107.htm";
	static final String HDRUDPARM = "tcadm108.htm";
	static final String HDRCOMM = "tcadm109.htm";
	static final String HDREVFILE = "tcadm110.htm";
	static final String HDRFAMGRP = "tcadm111.htm";
	static final String HDRAUTHORT = "tcadm112.htm";
	static final String HDRWQ302 = "tcadm113.htm";
	static final String HDRWQ303 = "tcadm114.htm";
	static final String HDRAUTHGRP = "tcadm115.htm";
	static final String HDRHASACTS = "tcadm116.htm";
	static final String HDRWQ304 = "tcadm117.htm";
	static final String HDRWQ305 = "tcadm118.htm";
	static final String HDRINTGRPS = "tcadm119.htm";
	static final String HDRWQ308 = "tcadm120.htm";
	static final String HDRWQ309 = "tcadm121.htm";
	static final String HDRWQ310 = "tcadm122.htm";
	static final String HDRWQ311 = "tcadm123.htm";
	static final String HDRFAMPROG = "tcadm124.htm";
	static final String HDRFAMOSRV = "tcadm125.htm";
	static final String HDRDMNS = "tcadm126.htm";
	static final String HDRMMODE = "tcadm127.htm";
	static final String HDRFSMSG = "tcadm128.htm";
	static final String HDRNSMSG = "tcadm129.htm";
	static final String HDRFMHITS = "tcadm130.htm";
	static final String HDRWQ324 = "tcadm131.htm";
	static final String HDRWQ325 = "tcadm132.htm";
	static final String HDRLOCATDB = "tcadm133.htm";
	static final String HDRATTNAM = "tcadm134.htm";
	static final String HDRATTPATH = "tcadm135.htm";
	static final String HDRATTPORT = "tcadm136.htm";
	static final String HDRATTMAIL = "tcadm137.htm";
	static final String HDRFAMCOP = "tcadm138.htm";
	static final String HDRWQ330 = "tcadm139.htm";
	static final String HDRBROWLOC = "tcadm140.htm";
	static final String HDRACROLOC = "tcadm141.htm";
	static final String HDRSOFTLOC = "tcadm142.htm";
	static final String HDRNEWTYPE = "tcadm143.htm";
	static final String HDRNTNAME = "tcadm144.htm";
	static final String HDRNTRES = "tcadm145.htm";
	static final String HDRNTHELP = "tcadm146.htm";
	static final String HDRMODTYPE = "tcadm147.htm";
	static final String HDRSETCOND = "tcadm148.htm";
	static final String HDRWQ340 = "tcadm149.htm";
	static final String HDRDEPTYPE = "tcadm150.htm";
	static final String HDRWQ341 = "tcadm151.htm";
	static final String HDRWQ342 = "tcadm152.htm";
	static final String HDRWQ343 = "tcadm153.htm";
	static final String HDRWQ345 = "tcadm154.htm";
	static final String HDRADDICON = "tcadm155.htm";
	static final String HDRWKCFGFD = "tcadm156.htm";
	static final String HDRDFFLDTP = "tcadm157.htm";
	static final String HDRCRTMOD = "tcadm158.htm";
	static final String HDRCHGRPT = "tcadm159.htm";
	static final String HDRCHLBL = "tcadm160.htm";
	static final String HDRCHVAL = "tcadm161.htm";
	static final String HDRADDLINE = "tcadm162.htm";
	static final String HDRDELLINE = "tcadm163.htm";
	static final String HDRADDFLD = "tcadm164.htm";
	static final String HDRCHGTRPT = "tcadm165.htm";
	static final String HDRCHPOS = "tcadm166.htm";
	static final String HDRREMCOL = "tcadm167.htm";
	static final String HDRADDCOL = "tcadm168.htm";
	static final String HDRCHWID = "tcadm169.htm";
	static final String HDRCFGPROC = "tcadm170.htm";
	static final String HDRSTGAUTH = "tcadm171.htm";
	static final String Header_170 = "tcadm172.htm";
	static final String HDRFAMILY = "tcadm173.htm";
	static final String HDRFAMOPEN = "tcadm174.htm";
	static final String HDRFAMFAM = "tcadm175.htm";
	static final String HDRFAMCOPY = "tcadm176.htm";
	static final String HDRFAMCRTI = "tcadm177.htm";
	static final String HDRFAMDEL = "tcadm178.htm";
	static final String HDRFAMOSET = "tcadm179.htm";
	static final String HDRFAMEXIT = "tcadm180.htm";
	static final String HDRFAMPOP = "tcadm181.htm";
	static final String HDRVIEW = "tcadm182.htm";
	static final String HDRWQ349 = "tcadm183.htm";
	static final String HDRWQ350 = "tcadm184.htm";
	static final String HDRVIEWDET = "tcadm185.htm";
	static final String HDRVIEWFLO = "tcadm186.htm";
	static final String HDRVIEWICO = "tcadm187.htm";
	static final String HDRVIEWTXT = "tcadm188.htm";
	static final String HDRHELP = "tcadm189.htm";
	static final String HDRHELPSET = "tcadm190.htm";
	static final String HDRHELPGEN = "tcadm191.htm";
	static final String HDRSOFTPUB = "tcadm192.htm";
	static final String HDRWQ352 = "tcadm193.htm";
	static final String HDRREADME = "tcadm194.htm";
	static final String HDRHELPINF = "tcadm195.htm";
	static final String HDRPUSHB = "tcadm196.htm";
	static final String HDRWQ360 = "tcadm197.htm";
	static final String HDRAPPPB = "tcadm198.htm";
	static final String HDRATTPB = "tcadm199.htm";
	static final String HDRBROWPB = "tcadm200.htm";
	static final String HDRCANPB = "tcadm201.htm";
	static final String HDRCLEARPB = "tcadm202.htm";
	static final String HDRCRTPB = "tcadm203.htm";
	static final String HDRDEFPB = "tcadm204.htm";
	static final String HDRDELPB = "tcadm205.htm";
	static final String HDRDELLPB = "tcadm206.htm";
	static final String HDRWQ361 = "tcadm207.htm";
	static final String HDRDELVPB = "tcadm208.htm";
	static final String HDRDSALLPB = "tcadm209.htm";
	static final String HDRDISPCPB = "tcadm210.htm";
	static final String HDREDITPB = "tcadm211.htm";
	static final String HDRHLPPB = "tcadm212.htm";
	static final String HDRINSAPB = "tcadm213.htm";
	static final String HDRMODPB = "tcadm214.htm";
	static final String HDRWQ362 = "tcadm215.htm";
	static final String HDRINSBPB = "tcadm216.htm";
	static final String HDRINSNVPB = "tcadm217.htm";
	static final String HDRMDOWNPB = "tcadm218.htm";
	static final String HDRMUPPB = "tcadm219.htm";
	static final String HDRNEWPB = "tcadm220.htm";
	static final String HDRWQ363 = "tcadm221.htm";
	static final String HDROKPB = "tcadm222.htm";
	static final String HDRWQ364 = "tcadm223.htm";
	static final String HDROPREACT = "tcadm224.htm";
	static final String HDROPRECHK = "tcadm225.htm";
	static final String HDRWQ368 = "tcadm226.htm";
	static final String HDROVERPB = "tcadm227.htm";
	static final String HDRWQ370 = "tcadm228.htm";
	static final String HDRPREVPB = "tcadm229.htm";
	static final String HDRWQ371 = "tcadm230.htm";
	static final String HDRREMCPB = "tcadm231.htm";
	static final String HDRRENPB = "tcadm232.htm";
	static final String HDRRESPB = "tcadm233.htm";
	static final String HDRSAVEPB = "tcadm234.htm";
	static final String HDRSALLPB = "tcadm235.htm";
	static final String HDRWQ372 = "tcadm236.htm";
	static final String HDRSETPB = "tcadm237.htm";
	static final String HDRSSBOTH = "tcadm238.htm";
	static final String HDRSTOPPB = "tcadm239.htm";
	static final String HDRUNDOPB = "tcadm240.htm";
	static final String HDRUPDPB = "tcadm241.htm";
	/**
	 * Last entry; the table holds 240 constants, one for each consecutive file from tcadmi03.htm
	 * through tcadm242.htm, so no two constants name the same page.
	 */
	static final String HDRINDEX_START = "tcadm242.htm";


	public static void startHelp(String arguments, Frame parent)
	{
		try
		{
			// The StringBuffer constructor throws NullPointerException for a null browser, which
			// the catch below turns into the error dialog; a null helpPath, by contrast, is
			// appended as the text "null".
			StringBuffer address = new StringBuffer(tcadmin.browser);
			address.append("   file:///");
			address.append(tcadmin.helpPath);
			// File.separator puts the platform separator into the URL path, so on Windows the path
			// part holds backslashes rather than forward slashes.
			address.append(File.separator);
			address.append("help");
			address.append(File.separator);
			// getProperty returns null when TC_LANG is absent, and append then inserts "null",
			// giving a help/null folder. exec does not check that the page exists, so no error
			// dialog appears for that case.
			address.append(tcadmin.environment.getProperty("TC_LANG"));
			address.append(File.separator);
			address.append(arguments);
			// exec returns once the process has started; an IOException, for example when the
			// browser program cannot be found, lands in the catch below.
			Runtime.getRuntime().exec(address.toString());
		}
		catch(Throwable e)
		{
			// Catching Throwable means any error raised while building or launching the command
			// ends here and is shown to the user instead of propagating to the caller.
			ErrorDialog error = ErrorDialog.getErrorDialog(parent, (String)tcadmin.locResource.handleGetObject("STR_ERR"), (String)tcadmin.locResource.handleGetObject("STR_ERR_START_HELP"));
			error.setVisible(true);
		}
	}

	/**
	 * Builds the same command as the two-argument startHelp, for callers without a window; null is
	 * passed as the owner of the error dialog.
	 */
	public static void startHelp(String arguments)
	{
		try
		{
			StringBuffer address = new StringBuffer(tcadmin.browser);
			address.append("   file:///");
			address.append(tcadmin.helpPath);
			address.append(File.separator);
			address.append("help");
			address.append(File.separator);
			address.append(tcadmin.environment.getProperty("TC_LANG"));
			address.append(File.separator);
			address.append(arguments);
			Runtime.getRuntime().exec(address.toString());
		}
		catch(Throwable e)
		{
			ErrorDialog error = ErrorDialog.getErrorDialog(null, (String)tcadmin.locResource.handleGetObject("STR_ERR"), (String)tcadmin.locResource.handleGetObject("STR_ERR_START_HELP"));
			error.setVisible(true);
		}
	}

	public static void startHelpURL(String arguments, Frame parent)
	{
		try
		{
			// exec splits the command on whitespace, so a URL containing spaces would reach the
			// browser as several separate arguments.
			StringBuffer address = new StringBuffer(tcadmin.browser);
			address.append("   ");
			address.append(arguments);
			Runtime.getRuntime().exec(address.toString());
		}
		catch(Throwable e)
		{
			ErrorDialog error = ErrorDialog.getErrorDialog(parent, (String)tcadmin.locResource.handleGetObject("STR_ERR"), (String)tcadmin.locResource.handleGetObject("STR_ERR_START_HELP_URL"));
			error.setVisible(true);
		}
	}

	/**
	 * Starts the PDF reader at acrobatPath on a book. The second token is bookshelfPath and
	 * arguments joined with nothing between them, so bookshelfPath must end with a separator or
	 * arguments must begin with one. For example, /books/ plus guide.pdf gives /books/guide.pdf.
	 */
	public static void startPDF(String arguments, Frame parent)
	{
		try
		{
			StringBuffer address = new StringBuffer(tcadmin.acrobatPath);
			address.append("   ");
			address.append(tcadmin.bookshelfPath);
			address.append(arguments);
			Runtime.getRuntime().exec(address.toString());
		}
		catch(Throwable e)
		{
			// Failures show the STR_ERR_START_PDF message, with parent as the owner of the dialog.
			ErrorDialog error = ErrorDialog.getErrorDialog(parent, (String)tcadmin.locResource.handleGetObject("STR_ERR"), (String)tcadmin.locResource.handleGetObject("STR_ERR_START_PDF"));
			error.setVisible(true);
		}
	}
}
