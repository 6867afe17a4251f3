/*
 * Shows one white row with a bold "Score:" title, a red score box and a re-run button pushed to
 * the right edge. The constructor builds the widgets, then wires the button to RerunListener,
 * which runs the process panel's process again. update(String) replaces the score text as given.
 */
package com.ralvilia.plugin.seo.ui.process.gst;

import com.ralvilia.app.ui.domponents.utils.ButtonFactory;
import com.ralvilia.app.ui.domponents.utils.TooltipUtils;
import com.ralvilia.core.ui.process.ResultPanel;
import com.ralvilia.core.ui.process.ThirdProcessPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ScoreResultPanel extends ResultPanel {

    /**
     * Loaded from the classpath as the field is initialised, which is before initComponents() runs
     * and needs it.
     */
    private Icon restartIcon = new ImageIcon(ScoreResultPanel.class.getResource("/com/ralvilia/plugin/seo/ui/process/gst/restart_services.png"));

    private JButton rerunButton;
    private JPanel buttonPanel;
    private JLabel scoreLabel;
    private JLabel titleLabel;

    /**
     * Creates new form ScoreResultPanel
     *
     * @param processPanel
     */
    public ScoreResultPanel(ThirdProcessPanel processPanel) {
        super(processPanel);
        // initComponents() must come first, because it creates rerunButton, which the next line
        // uses.
        initComponents();
        rerunButton.addActionListener(new RerunListener(this, processPanel));
        TooltipUtils.setTooltip(rerunButton, "Re-run this test.");

    }

    /**
     * Sets the text unchanged; the box colour and size stay the same whatever the value.
     */
    public void update(String val) {
        scoreLabel.setText(val);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        titleLabel = new JLabel();
        scoreLabel = new JLabel();
        buttonPanel = new JPanel();
        rerunButton = ButtonFactory.createIconButton(restartIcon);

        this.setBackground(Color.WHITE);
        setMinimumSize(new Dimension(0, 80));
        setPreferredSize(new Dimension(257, 80));
        // BoxLayout places the title, the score box and the button panel from left to right. The
        // button panel takes the space that remains.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 13)); // NOI18N
        titleLabel.setText("Score:");
        // Minimum, preferred and maximum sizes are all 50x14, so BoxLayout cannot stretch the
        // title.
        titleLabel.setMaximumSize(new Dimension(50, 14));
        titleLabel.setMinimumSize(new Dimension(50, 14));
        titleLabel.setPreferredSize(new Dimension(50, 14));
        add(titleLabel);

        scoreLabel.setBackground(new Color(221, 75, 57));
        scoreLabel.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        scoreLabel.setForeground(Color.WHITE);
        scoreLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // "60/100" is shown until update() is first called.
        scoreLabel.setText("60/100");
        // Height may grow from 17 to 30 inside the 80 pixel row, while the width stays at 60.
        scoreLabel.setMaximumSize(new Dimension(60, 30));
        scoreLabel.setMinimumSize(new Dimension(60, 17));
        // A JLabel paints its background only when opaque; without this call the red box would not
        // appear.
        scoreLabel.setOpaque(true);
        scoreLabel.setPreferredSize(new Dimension(60, 17));
        add(scoreLabel);

        buttonPanel.setBackground(Color.WHITE);

        // Right alignment keeps the re-run button at the trailing edge of the row.
        FlowLayout buttonPanelLayout = new FlowLayout(FlowLayout.RIGHT);
        buttonPanelLayout.setAlignOnBaseline(true);
        buttonPanel.setLayout(buttonPanelLayout);

        rerunButton.setBackground(Color.WHITE);
        rerunButton.setHorizontalAlignment(SwingConstants.TRAILING);
        buttonPanel.add(rerunButton);

        add(buttonPanel);
    }

}
