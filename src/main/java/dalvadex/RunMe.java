/*
 * A Swing window collects the target path, service name, version and template folder. On Create it
 * stores these as properties and builds the directory structure from the template. The Create
 * button and Enter in any text field share one handler. The debug checkbox shows or hides a log
 * area that the other classes write to. Failures are reported in a dialog that lists the stack
 * frames from this project's package.
 */
package dalvadex;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class RunMe extends JFrame implements ActionListener{
	private static final long serialVersionUID = 1L;
	private static final int textSize = 32;
	
	private JButton button;
	private JTextField textField_PATH;
	private JTextField textField_SERVICE;
	private JTextField textField_VERSION;
	private JTextField textField_TEMPLATE_PATH;
	private JCheckBox cbDBug;

	private JTextArea textArea;
	/**
	 * Refreshed from the checkbox at the start of each run; errorSearch reads it to decide whether
	 * to log.
	 */
	private boolean debug = true;
	
	private static final String TAG = "X-RUN-ME";
	private static final String Project = "dalvadex";
	
	
	public RunMe(){
		button = new JButton("Create");
		button.setMnemonic(KeyEvent.VK_A);
		button.setActionCommand("create");
		button.addActionListener(this);
		button.setToolTipText("Click to Create");

		JLabel path_lbl = new JLabel("Domain Path: ", SwingConstants.LEFT);
		textField_PATH = new JTextField(textSize);
		// Backslashes typed here become slashes on each run, because SetProperties splits on '/'
		// and takes the last two segments as DOMAIN and CATEGORY.
		textField_PATH.setText("D:/Example/Domain/Category");
		textField_PATH.addActionListener(this);

		JLabel service_lbl = new JLabel("Service Name: ", SwingConstants.LEFT);
		textField_SERVICE = new JTextField(textSize);
		textField_SERVICE.setText("example_GetExample");
		textField_SERVICE.addActionListener(this);

		JLabel version_lbl = new JLabel("Version: ", SwingConstants.LEFT);
		textField_VERSION = new JTextField(5);
		// The value must contain _v, since SetProperties takes the part after it as VERSIONUM; for
		// example, _v1 gives 1.
		textField_VERSION.setText("_v1");
		textField_VERSION.addActionListener(this);
		
		JLabel template_lbl = new JLabel("Template: ", SwingConstants.LEFT);
		textField_TEMPLATE_PATH = new JTextField(16);
		textField_TEMPLATE_PATH.setText("template");
		textField_TEMPLATE_PATH.addActionListener(this);
		
		cbDBug = new JCheckBox("dBug!");
		cbDBug.setSelected(false);
		
		textArea = new JTextArea();
		// Disabled so the user cannot type into the log; the other classes still write to it
		// through append and setText.
		textArea.setEnabled(false);
		textArea.setVisible(true);
		textArea.setRows(18);
		textArea.setWrapStyleWord(true);
		
		JScrollPane scroll = new JScrollPane(textArea);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLocationRelativeTo(null);

		setTitle(RunMe.TAG);
		Container cp = getContentPane();
		cp.setLayout(new BoxLayout(cp, BoxLayout.PAGE_AXIS));
		cp.setName(RunMe.TAG);

		JPanel pathPane = new JPanel();
		pathPane.setLayout(new FlowLayout(FlowLayout.LEFT));
		pathPane.add(path_lbl);
		pathPane.add(textField_PATH);
		
		JPanel servicePane = new JPanel();
		servicePane.setLayout(new FlowLayout(FlowLayout.LEFT));
		servicePane.add(service_lbl);
		servicePane.add(textField_SERVICE);
		
		JPanel templatePane = new JPanel();
		templatePane.setLayout(new FlowLayout(FlowLayout.LEFT));
		templatePane.add(template_lbl);
		templatePane.add(textField_TEMPLATE_PATH);
		templatePane.add(version_lbl);
		templatePane.add(textField_VERSION);
		templatePane.add(cbDBug);
		templatePane.add(button);
		
		cp.add(pathPane);
		cp.add(servicePane);
		cp.add(templatePane);

		// The log's scroll pane is in the frame only while debug is checked, and pack resizes the
		// frame to fit it in or leave it out.
		cbDBug.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (cbDBug.isSelected()) {
					cp.add(scroll);
					RunMe.this.validate();
					RunMe.this.repaint();
					RunMe.this.pack();
				} else {
					cp.remove(scroll);
					RunMe.this.validate();
					RunMe.this.repaint();
					RunMe.this.pack();
				}
			}
		});

		pack();
	}
	

	@Override
	public void actionPerformed(ActionEvent ae) {
		debug = cbDBug.isSelected();
		textArea.setText("");
		try {
			new SetProperties(
				textField_PATH.getText().replace("\\","/"), 
				textField_SERVICE.getText(),
				textField_VERSION.getText(),
				textField_TEMPLATE_PATH.getText().replace("\\","/"),
				textArea, 
				debug
			);
			
			// Runs only after SetProperties has returned, because it reloads the properties file
			// that SetProperties just wrote.
			new CreateStructure(textArea, debug);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(
				RunMe.this, 
				"something is wrong, please report." + "\n\n" + errorSearch(e), 
				"Error!", 
				JOptionPane.ERROR_MESSAGE
			);
			e.printStackTrace();
			return;
		}
		// Shown only after a run that did not fail.
		JOptionPane.showMessageDialog(
			RunMe.this, 
			"Done.",
			RunMe.TAG, 
			JOptionPane.INFORMATION_MESSAGE
		);
	}
	
	/**
	 * Keeps only the stack frames whose text contains the project name, one per line, so the
	 * dialog points at this program's code rather than library frames. An empty result is still
	 * returned.
	 */
	private String errorSearch(Exception e){
		StackTraceElement[] stack = e.getStackTrace();
		String str = "";
		for (StackTraceElement line : stack) {
			if (line.toString().contains(Project)) {
				str += line.toString() + "\n";
			}
		}
		if (debug) textArea.append("Error:\n" + str);
		return str;
	}

	public static void main(String[] args){
		RunMe window = new RunMe();
		window.setVisible(true);
	}
}
