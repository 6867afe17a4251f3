/*
 * Shows the page speed score as a colored badge beside a re-run button. buildLayout creates the
 * widgets, then the constructor wires the re-run button. update later relabels and recolors the
 * badge from a PageSpeedResult, or resets it to "N/A".
 */
package com.ralvilia.plugin.seo.ui.process.gst;

import com.common.toolkit.gui.components.helpers.ButtonFactory;
import com.common.toolkit.gui.components.helpers.TooltipHelper;
import com.ralvilia.core.ui.process.ResultPanel;
import com.ralvilia.core.ui.process.ThirdProcessPanel;
import com.ralvilia.plugin.seo.pagespeed.PageSpeedResult;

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

public class SpeedTestResultPanel extends ResultPanel {

    private static final Color RED_COLOR = new Color(221, 75, 57);
    private static final Color ORANGE_COLOR = new Color(253, 161, 0);
    private static final Color GREEN_COLOR = new Color(0, 154, 45);
    private Icon restartIcon = new ImageIcon(SpeedTestResultPanel.class.getResource("/com/ralvilia/plugin/seo/ui/process/gst/restart_services.png"));
    private JButton rerunButton;
    private JPanel buttonPanel;
    private JLabel scoreValue;
    private JLabel scoreTitle;

    public SpeedTestResultPanel(ThirdProcessPanel processPanel) {
       super(processPanel);
       // Must run first because it creates rerunButton, which the next line needs.
       buildLayout();
       rerunButton.addActionListener(new RerunButtonListener(this, processPanel));
       TooltipHelper.setTooltip(rerunButton, "Re-run this test.");
    }

    /**
     * Null data and a score of -1 both show a red "N/A". Any other score shows "score/100" with a
     * color chosen by threshold.
     */
    public void update(Object data) {
        if (data == null) {
            scoreValue.setBackground(RED_COLOR);
            scoreValue.setText("N/A");
        } else {
            // Non-null data must be a PageSpeedResult, or the cast fails.
            final int score = ((PageSpeedResult) data).getScore();
            if (score == -1) {
                scoreValue.setBackground(RED_COLOR);
                scoreValue.setText("N/A");
            } else {
                Color scoreBackgroundColor = GREEN_COLOR;
                // Below 65 is red, 65 to 84 is orange, and 85 or more is green. For example, 64 is
                // red, 65 is orange, 84 is orange and 85 is green.
                if (score < 65) {
                    scoreBackgroundColor = RED_COLOR;
                } else if (score < 85) {
                    scoreBackgroundColor = ORANGE_COLOR;
                }
                scoreValue.setBackground(scoreBackgroundColor);
                scoreValue.setText(score + "/100");
            }
        }
    }

    private void buildLayout() {

        scoreTitle = new JLabel();
        scoreValue = new JLabel();
        buttonPanel = new JPanel();
        rerunButton = ButtonFactory.createIconButton(restartIcon);

        setBackground(Color.WHITE);
        setMinimumSize(new Dimension(0, 80));
        setPreferredSize(new Dimension(257, 80));
        // The line axis places title, badge and button panel left to right in the order they are
        // added.
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

        scoreTitle.setFont(new Font("Tahoma", Font.BOLD, 13));
        scoreTitle.setText("Score:");
        scoreTitle.setMaximumSize(new Dimension(50, 14));
        scoreTitle.setMinimumSize(new Dimension(50, 14));
        scoreTitle.setPreferredSize(new Dimension(50, 14));
        add(scoreTitle);

        // Red, matching the initial "N/A" state.
        scoreValue.setBackground(RED_COLOR);
        scoreValue.setFont(new Font("Tahoma", Font.BOLD, 14));
        scoreValue.setForeground(Color.WHITE);
        scoreValue.setHorizontalAlignment(SwingConstants.CENTER);
        scoreValue.setText("N/A");
        // The badge can grow from 17 to 30 pixels high but stays 60 wide.
        scoreValue.setMaximumSize(new Dimension(60, 30));
        scoreValue.setMinimumSize(new Dimension(60, 17));
        // A JLabel paints its background only when opaque, so without this the score colors would
        // not show.
        scoreValue.setOpaque(true);
        scoreValue.setPreferredSize(new Dimension(60, 17));
        add(scoreValue);

        buttonPanel.setBackground(Color.WHITE);
        // Right alignment pushes the re-run button to the far edge of its panel.
        FlowLayout buttonPanelLayout = new FlowLayout(FlowLayout.RIGHT);
        buttonPanelLayout.setAlignOnBaseline(true);
        buttonPanel.setLayout(buttonPanelLayout);

        rerunButton.setBackground(Color.WHITE);
        rerunButton.setHorizontalAlignment(SwingConstants.TRAILING);
        buttonPanel.add(rerunButton);

        add(buttonPanel);
    }
}
