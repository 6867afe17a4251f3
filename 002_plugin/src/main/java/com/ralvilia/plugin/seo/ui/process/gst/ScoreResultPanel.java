package com.ralvilia.plugin.seo.ui.process.gst;

import com.ralvilia.app.ui.domponents.utils.ButtonFactory;
import com.ralvilia.app.ui.domponents.utils.TooltipUtils;
import com.ralvilia.core.ui.process.ResultPanel;
import com.ralvilia.core.ui.process.ThirdProcessPanel;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Lays out the "Score:" title, the score badge and the re-run button from left to right.
 */
public class ScoreResultPanel extends ResultPanel {

    /**
     * Loaded from the classpath when the panel is built; if the image is absent, getResource
     * yields null and the ImageIcon constructor throws.
     */
    private Icon restartIcon = new ImageIcon(ScoreResultPanel.class.getResource("/com/ralvilia/plugin/seo/ui/process/gst/restart_services.png"));

    private javax.swing.JButton rerunButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JLabel scoreLabel;
    private javax.swing.JLabel titleLabel;

    /**
     * Creates new form ScoreResultPanel
     *
     * @param process
     */
    public ScoreResultPanel(ThirdProcessPanel process) {
        super(process);
        initComponents();
        // The listener re-runs the process of the given ThirdProcessPanel, not of this panel.
        rerunButton.addActionListener(new RerunListener(this, process));
        TooltipUtils.setTooltip(rerunButton, "Re-run this test.");

    }

    /**
     * Shown as given, with no formatting, e.g. "85/100" to match the placeholder.
     */
    public void update(String val) {
        scoreLabel.setText(val);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        scoreLabel = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        rerunButton = ButtonFactory.createIconButton(restartIcon);

        this.setBackground(new java.awt.Color(255, 255, 255));
        // Zero minimum width lets the row shrink fully; the height stays at 80.
        setMinimumSize(new java.awt.Dimension(0, 80));
        setPreferredSize(new java.awt.Dimension(257, 80));
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        titleLabel.setText("Score:");
        titleLabel.setMaximumSize(new java.awt.Dimension(50, 14));
        titleLabel.setMinimumSize(new java.awt.Dimension(50, 14));
        titleLabel.setPreferredSize(new java.awt.Dimension(50, 14));
        add(titleLabel);

        // The red background shows only because the label is made opaque below.
        scoreLabel.setBackground(new java.awt.Color(221, 75, 57));
        scoreLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        scoreLabel.setForeground(new java.awt.Color(255, 255, 255));
        scoreLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Placeholder until update() is called.
        scoreLabel.setText("60/100");
        scoreLabel.setMaximumSize(new java.awt.Dimension(60, 30));
        scoreLabel.setMinimumSize(new java.awt.Dimension(60, 17));
        scoreLabel.setOpaque(true);
        scoreLabel.setPreferredSize(new java.awt.Dimension(60, 17));
        add(scoreLabel);

        buttonPanel.setBackground(new java.awt.Color(255, 255, 255));

        // Right alignment pushes the button to the far edge of the space left after the labels.
        java.awt.FlowLayout flowLayout1 = new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT);
        flowLayout1.setAlignOnBaseline(true);
        buttonPanel.setLayout(flowLayout1);

        rerunButton.setBackground(new java.awt.Color(255, 255, 255));
        rerunButton.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        buttonPanel.add(rerunButton);

        add(buttonPanel);
    }

}
