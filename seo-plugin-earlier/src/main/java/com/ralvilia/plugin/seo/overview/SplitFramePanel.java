/*
 * Lays out two empty bordered panels in one column of a GridBagLayout: a black-bordered top box
 * and a red-bordered bottom box, both stretched to the full width.
 */
package com.ralvilia.plugin.seo.overview;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class SplitFramePanel extends JPanel {
    private JPanel topBox;
    private JPanel bottomBox;

    public SplitFramePanel() {
        buildUi();
    }

    private void buildUi() {
        topBox = new JPanel();
        bottomBox = new JPanel();

        setLayout(new GridBagLayout());
        topBox.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The top box fills horizontally but has no weighty, so it keeps its preferred height and
        // sits in the first-line-start corner.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0D;
        add(topBox, gridBagConstraints);

        bottomBox.setBorder(BorderFactory.createLineBorder(new Color(255, 51, 51)));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        // gridy 1 puts the bottom box directly under the top box in the same column.
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        // Only this box has weighty, so it takes the extra vertical space.
        gridBagConstraints2.anchor = GridBagConstraints.NORTH;
        gridBagConstraints2.weightx = 1.0D;
        gridBagConstraints2.weighty = 1.0D;
        add(bottomBox, gridBagConstraints2);
    }
}
