/*
 * Shows a window for editing a user exit's actions: the centre holds an ActnPage loaded from the
 * given usrModel, and the bottom holds OK, Cancel and Help buttons. OK and Cancel record the
 * user's choice by setting the model's writeable flag to true or false, then close the window.
 * Help opens the user exit introduction page through tcahelp. main can run the window on its own
 * by reading settings from a file named userexit in the working directory.
 */
package com.ibm.vatc.tcadmin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class usrprop extends JFrame implements ActionListener
{
	private ListResourceBundle locResource = tcadmin.locResource;

	private JButton	CancelPushButton;
	private JButton	HelpPushButton;
	private JButton	OKPushButton;
	private JPanel	ButtonPanel;
	private FlowLayout ButtonPanelFlowLayout;
	private ActnPage ActionsPage;
	private famicon currIcon;
	private usrModel userExit;

	private Object lastTop;
	
	static final int ACTIONS = 0;
	static final int PRECHECK = 1;
	static final int PREACTION = 2;
	static final int POSTACTION = 3;
	static final int FAILURE = 4;
	
	/**
	 * Builds the frame around an already loaded model; the same usrModel reference is kept here
	 * and passed to the ActnPage.
	 */
	public usrprop(usrModel userExit)
	{
		this.userExit = userExit;
		setIconImage(Toolkit.getDefaultToolkit().getImage(tcadmin.class.getResource("fg.gif")));

		JFrame frm_about = this;

		Container contentPane = frm_about.getContentPane();
		contentPane.setLayout(new BorderLayout(0, 0));

		frm_about.setBounds(new Rectangle(100, 150, 668, 375));
		frm_about.setTitle((String)locResource.handleGetObject("STR_USRE_TITLE"));

		contentPane.add("South", getButtonPanel());
		contentPane.add("Center", getActionsPage());

		// Runs after the button panel is built; the lazy getters hand back the same button
		// objects, so each button gets exactly one listener.
		initConnections();

		//add a window handler to close the window
		frm_about.addWindowListener(new WindowAdapter()
		{
			// Closing by the title bar only disposes the frame and leaves the writeable flag
			// unset, unlike OK and Cancel.
			public void windowClosing(WindowEvent e) { dispose(); }
		});
	}

	public void actionPerformed(ActionEvent e)
	{
		Object object = e.getSource();

		if (object == getHelpPushButton() )
			tcahelp.startHelp(tcahelp.HDRUEINTRO, this);

		else if (object == getCancelPushButton())
		{
			userExit.setWriteable(false);
			dispose();
		}
		else if(object == getOKPushButton())
		{
			userExit.setWriteable(true);
			dispose();
		}
	}

	private JButton getCancelPushButton()
	{
		if (CancelPushButton == null)
		{
			CancelPushButton = new JButton((String)locResource.handleGetObject("STR_BTN_CANCEL"));
			CancelPushButton.setFont(tcadmin.getDefaultFont());
		}
		return CancelPushButton;
	}
	private JButton getHelpPushButton()
	{
		if (HelpPushButton == null)
		{
			HelpPushButton = new JButton((String)locResource.handleGetObject("STR_BTN_HELP"));
			HelpPushButton.setFont(tcadmin.getDefaultFont());
		}
		return HelpPushButton;
	}

	private JButton getOKPushButton()
	{
		if (OKPushButton == null)
		{
			OKPushButton = new JButton((String)locResource.handleGetObject("STR_BTN_OK"));
			OKPushButton.setFont(tcadmin.getDefaultFont());
		}
		return OKPushButton;
	}

	private JPanel getButtonPanel()
	{
		if (ButtonPanel == null)
		{
			ButtonPanel = new JPanel(getButtonPanelFlowLayout());
			ButtonPanel.setBackground(Color.lightGray);
			// By now ButtonPanel is assigned, so these getButtonPanel calls return it rather than
			// building a new one. The buttons run left to right as OK, Cancel, Help, pushed to the
			// right edge by the layout.
			getButtonPanel().add("OKPushButton", getOKPushButton());
			getButtonPanel().add("CancelPushButton", getCancelPushButton());
			getButtonPanel().add("HelpPushButton", getHelpPushButton());
		}
		return ButtonPanel;
	}

	/**
	 * Returns a new right-aligned layout with 10-pixel horizontal and vertical gaps on each call;
	 * if construction throws, a message is printed and null is returned.
	 */
	private FlowLayout getButtonPanelFlowLayout()
	{
		FlowLayout ButtonPanelFlowLayout = null;
		try
		{
			ButtonPanelFlowLayout = new FlowLayout();
			ButtonPanelFlowLayout.setAlignment(FlowLayout.RIGHT);
			ButtonPanelFlowLayout.setVgap(10);
			ButtonPanelFlowLayout.setHgap(10);
		}
		catch(Throwable e) { System.err.println("Exception creating FlowLayout"); }

		return ButtonPanelFlowLayout;
	}

	/**
	 * Unlike the other getters, this builds a new ActnPage on every call and fills it from the
	 * model with loadUserExit; the constructor is its only caller.
	 */
	private ActnPage getActionsPage()
	{
		ActionsPage = new ActnPage(userExit);
		ActionsPage.setBackground(Color.lightGray);
		ActionsPage.loadUserExit();
		return ActionsPage;
	}

	private void initConnections()
	{
		getOKPushButton().addActionListener(this);
		getCancelPushButton().addActionListener(this);
		getHelpPushButton().addActionListener(this);
	}

	public static void main(String[] args)
	{
		try { UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");	}
		catch(Exception exc) { System.err.println("Exception in setting look and feel"); }

		try
		{
			usrModel userExit = new usrModel(new File("userexit"));
			userExit.ReadSettings();
			(new usrprop(userExit)).setVisible(true);
		}
		catch (Throwable exception) //in case it is an error
		{
			System.err.println("Exception occurred in main() of usrprop");
			// Any failure while reading the settings or building the window ends the program with
			// status 0 after printing the message.
			System.exit(0);
		}
	}
}
