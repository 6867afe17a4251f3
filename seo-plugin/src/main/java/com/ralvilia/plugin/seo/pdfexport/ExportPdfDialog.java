/*
 * Builds a Swing dialog where the user picks the PDF file for an export job, sets two options and
 * starts the export. The content pane uses a CardLayout with the form as "card2" and a progress
 * panel as "card3". The form shows first because it is added first. The caller must call setJob
 * and setListener before the user clicks Export or the browse button. Both checkbox states and the
 * export directory are kept in Settings. onExport queues the switch to the progress card and then
 * hands the job to the listener.
 */
package com.ralvilia.plugin.seo.pdfexport;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

import com.app.core.gui.components.factory.ButtonFactory;
import com.app.core.gui.components.factory.CheckBoxFactory;
import com.ralvilia.plugin.seo.ui.details.PdfExportPanel;
import com.app.core.gui.support.help.HelpSupport;
import com.app.core.gui.support.messages.MessageDialogs;
import com.app.core.gui.support.messages.MessageType;
import com.app.core.resources.ImageKeys;
import com.app.core.resources.Images;
import com.app.core.settings.SettingKeys;
import com.app.core.settings.Settings;
import com.ralvilia.plugin.seo.export.pdf.ExportFile;
import com.ralvilia.plugin.seo.export.pdf.PdfExportDialog;

public class ExportPdfDialog extends JDialog {
	private static final long serialVersionUID = 1L;
	/**
	 * Set by setJob. chooseOutputFile and onExport dereference it, so setJob has to run before
	 * either of them.
	 */
	private ExportFile job;
	/**
	 * Receives the job in onExport. It is set only through setListener, and onExport needs it to
	 * be non-null.
	 */
	private PdfExportDialog listener;
	private ButtonGroup buttonGroup;
	private JPanel buttonPanel;
	private JButton cancelButton;
	private JPanel mainPanel;
	private JCheckBox finishedJobsCheckBox;
	private JButton helpButton;
	private JLabel fileLabel;
	private JPanel filePanel;
	private JSeparator fileSeparator;
	private JSeparator spacerSeparator;
	private JSeparator openSeparator;
	private JTextField filePathField;
	private JButton exportButton;
	private JCheckBox openPdfCheckBox;
	private JLabel statusLabel;
	private JButton browseButton;

	public ExportPdfDialog(JFrame parent, boolean modal) {
		super(parent, modal);
		initDialog();
	}

	/**
	 * Order matters here. initComponents packs the dialog, so setLocationRelativeTo places it at
	 * its real size, and the checkboxes exist before loadSettings selects them. The progress panel
	 * is added after the form, so the form stays the visible card.
	 */
	private void initDialog() {
		initComponents();
		setLocationRelativeTo(getParent());
		loadSettings();
		PdfExportPanel progressPanel = new PdfExportPanel();
		
		getContentPane().add(progressPanel, "card3");
		
		HelpSupport.register(helpButton, "report2pdf");
	}

	/**
	 * For each option, a missing setting is written as "true" and the checkbox is selected;
	 * otherwise the stored boolean is read. The item listeners are attached in initComponents, so
	 * the setSelected calls here can fire them and write the same value back to Settings.
	 */
	private void loadSettings() {
		boolean exportFinishedJobs = true;

		if (Settings.getString(SettingKeys.PDF_EXPORT_FINISHED_JOBS) == null) {
			Settings.setString(SettingKeys.PDF_EXPORT_FINISHED_JOBS, "true");
		} else {
			exportFinishedJobs = Settings.getBoolean(SettingKeys.PDF_EXPORT_FINISHED_JOBS);
		}

		finishedJobsCheckBox.setSelected(exportFinishedJobs);

		boolean openAfterExport = true;

		if (Settings.getString(SettingKeys.PDF_OPEN_FILE) == null) {
			Settings.setString(SettingKeys.PDF_OPEN_FILE, "true");
		} else {
			openAfterExport = Settings.getBoolean(SettingKeys.PDF_OPEN_FILE);
		}

		openPdfCheckBox.setSelected(openAfterExport);

		// Called only for its side effect. On first use it creates the exports directory and
		// stores its path.
		getExportDirectory();
	}
	
	public void setListener(PdfExportDialog listener) {
		this.listener = listener;
	}

	/**
	 * A job that already has a file keeps it, and the path field shows it. Otherwise the
	 * file is the export directory plus the job's file name. For example, "exports" and
	 * "report.pdf" give exports/report.pdf as an absolute path.
	 */
	public void setJob(ExportFile job) {
		this.job = job;

		if (job.getFile() != null) {
			filePathField.setText(job.getFile().getAbsolutePath());
			return;
		}

		String directoryPath = getExportDirectory();
		File directory = new File(directoryPath);
		File file = new File(directory, job.getFileName());
		job.setFile(file);

		filePathField.setText(file.getAbsolutePath());
	}

	/**
	 * Reads the live checkbox state rather than Settings. The two stay in step because every
	 * toggle is saved at once.
	 */
	public boolean isExportFinishedJobs() {
		return finishedJobsCheckBox.isSelected();
	}

	/**
	 * Opens a save dialog filtered to the job's extension and preselected to the job's file. On
	 * approval only the path field and the stored export directory change. The job's file is
	 * updated later, when onExport reads the field.
	 */
	public void chooseOutputFile() {
		JFileChooser chooser = new JFileChooser();
		chooser.setName("Select PDF file");

		String extension = job.getExtension();
		chooser.setFileFilter(new FileNameExtensionFilter(" PDF File (*.pdf)", extension));
		chooser.setSelectedFile(job.getFile());

		if (chooser.showSaveDialog(getParent()) == JFileChooser.APPROVE_OPTION) {
			File file = chooser.getSelectedFile();
			filePathField.setText(file.getAbsolutePath());

			// A chosen directory is stored as it is, while a chosen file stores its parent; for
			// example, /tmp/a.pdf stores /tmp. The next setJob for a job without a file then
			// starts there.
			if (file.isDirectory()) {
				Settings.setString(SettingKeys.PDF_EXPORT_DIRECTORY, file.getAbsolutePath());
			} else {
				Settings.setString(SettingKeys.PDF_EXPORT_DIRECTORY, file.getParentFile().getAbsolutePath());
			}
		}
	}

	/**
	 * Returns the stored directory. If none is stored, it creates "exports" under the working
	 * directory when that is missing and stores its absolute path, so later calls return the
	 * stored value.
	 */
	private String getExportDirectory() {
		String directory = Settings.getString(SettingKeys.PDF_EXPORT_DIRECTORY);

		if (directory == null) {
			File exportsDir = new File("exports");

			if (!exportsDir.exists()) {
				exportsDir.mkdir();
			}

			directory = exportsDir.getAbsolutePath();
			Settings.setString(SettingKeys.PDF_EXPORT_DIRECTORY, directory);
		}

		return directory;
	}

	/**
	 * Puts the message in the status label and switches back to the form card, so a message shown
	 * while the progress card is up returns the user to the form.
	 */
	public void showMessage(String message) {
		statusLabel.setText(message);

		((CardLayout) getContentPane().getLayout()).show(getContentPane(), "card2");
		getContentPane().repaint();
	}

	private void initComponents() {
		buttonGroup = new ButtonGroup();
		mainPanel = new JPanel();
		helpButton = ButtonFactory.createHelpButton();
		filePanel = new JPanel();
		finishedJobsCheckBox = CheckBoxFactory.createCheckBox("Export also Finished Jobs");
		fileLabel = new JLabel();
		filePathField = new JTextField();
		browseButton = new JButton();
		fileSeparator = new JSeparator();
		spacerSeparator = new JSeparator();
		openPdfCheckBox = CheckBoxFactory.createCheckBox("Open PDF File");
		openSeparator = new JSeparator();
		statusLabel = new JLabel();
		buttonPanel = new JPanel();
		exportButton = ButtonFactory.createButton("Export");
		cancelButton = ButtonFactory.createButton("Cancel");

		// Closing the window disposes it, the same as Cancel does.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Export to PDF");
		setIconImage(Images.getImage(ImageKeys.PDF_EXPORT));
		setLocationByPlatform(true);
		setPreferredSize(new Dimension(500, 300));
		setResizable(false);
		getContentPane().setLayout(new CardLayout());

		mainPanel.setMinimumSize(new Dimension(10, 1));
		mainPanel.setLayout(new GridBagLayout());

		// mainPanel has one column of three rows: the help button at row 0 pinned top-right,
		// filePanel at row 1 taking all spare space, and the button panel at row 2 aligned right.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
		mainPanel.add(helpButton, gridBagConstraints);

		filePanel.setPreferredSize(new Dimension(100, 100));
		// filePanel rows by gridy: 0 label, 1 path field and browse button, 2 separator, 3
		// finished-jobs checkbox, 4 separator, 5 open-PDF checkbox, 6 separator, 7 status label.
		// Components are added out of row order, and gridy sets their placement.
		filePanel.setLayout(new GridBagLayout());

		finishedJobsCheckBox.addItemListener(new FinishedJobsListener(this));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
		gridBagConstraints.insets = new Insets(10, 30, 10, 0);
		filePanel.add(finishedJobsCheckBox, gridBagConstraints);

		fileLabel.setText("PDF Report File:");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		filePanel.add(fileLabel, gridBagConstraints);

		// Read-only, so the path changes only through setJob and the file chooser. getOutputFile
		// reads this text.
		filePathField.setEditable(false);
		filePathField.setText("jTextField1");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// weightx 1.0 lets the path field take the row's spare width while the browse button keeps
		// its natural size.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		filePanel.add(filePathField, gridBagConstraints);

		browseButton.setText("...");
		browseButton.addActionListener(new BrowseListener(this));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 20);
		filePanel.add(browseButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(6, 0, 0, 0);
		filePanel.add(fileSeparator, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		filePanel.add(spacerSeparator, gridBagConstraints);

		openPdfCheckBox.addItemListener(new OpenPdfListener(this));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
		gridBagConstraints.insets = new Insets(10, 30, 10, 0);
		filePanel.add(openPdfCheckBox, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		filePanel.add(openSeparator, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 3;
		// weighty 1.0 gives the status row all spare vertical space, which pushes the rows above
		// toward the top.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(10, 0, 10, 0);
		filePanel.add(statusLabel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		mainPanel.add(filePanel, gridBagConstraints);

		exportButton.addActionListener(new ExportListener(this));
		buttonPanel.add(exportButton);

		cancelButton.addActionListener(new CancelListener(this));
		buttonPanel.add(cancelButton);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		mainPanel.add(buttonPanel, gridBagConstraints);

		getContentPane().add(mainPanel, "card2");

		// Sizes the dialog so initDialog can then position it.
		pack();
	}
	
	/**
	 * Disposes without calling the listener, so no export starts.
	 */
	void onCancel(ActionEvent evt) {
		dispose();
	}

	void onExport(ActionEvent evt) {
		// Takes the path from the field, not from job.getFile, so a file picked in the chooser
		// wins. A null result means the field was empty and the error has already been shown.
		File file = getOutputFile();

		if (file == null) {
			return;
		}

		// This is queued on the event thread, so the progress card appears only after this
		// handler, including listener.startExport, has returned.
		SwingUtilities.invokeLater(new ShowProgressRunnable(this));

		// The job is changed only after the empty-path check, so a rejected click leaves its file
		// and open-after flag untouched.
		job.setFile(file);
		job.setOpenAfter(openPdfCheckBox.isSelected());

		listener.startExport(job);
	}

	final void onBrowse(ActionEvent evt) {
		chooseOutputFile();
	}

	/**
	 * Saves each toggle right away, so the choice is kept in Settings even if the dialog is then
	 * cancelled.
	 */
	void onFinishedJobsToggled(ItemEvent evt) {
		Settings.setBoolean(SettingKeys.PDF_EXPORT_FINISHED_JOBS, finishedJobsCheckBox.isSelected());
	}

	/**
	 * Saves the open-after-export choice immediately, the same way onFinishedJobsToggled does.
	 */
	void onOpenPdfToggled(ItemEvent evt) {
		Settings.setBoolean(SettingKeys.PDF_OPEN_FILE, openPdfCheckBox.isSelected());
	}

	/**
	 * A null or empty field shows an invalid-input message and returns null. Whitespace-only text
	 * passes and becomes a File.
	 */
	private File getOutputFile() {
		String filePath = filePathField.getText();

		if ((filePath == null) || (filePath.isEmpty())) {
			MessageDialogs.show(MessageType.INVALID_INPUT, "Please enter a valid file path.", null);

			return null;
		}

		return new File(filePath);
	}

	public boolean isOpenPdfAfterExport() {
		return openPdfCheckBox.isSelected();
	}

}
