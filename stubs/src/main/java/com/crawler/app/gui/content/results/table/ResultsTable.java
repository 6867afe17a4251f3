// Stand-in for the host program's results table: one row per job of the session, filterable.
package com.crawler.app.gui.content.results.table;

import com.desktop.app.gui.main.panels.filter.FilterAction;
import com.desktop.app.gui.main.panels.filter.FilterRule;
import com.desktop.app.gui.main.panels.filter.FilterableTable;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.plugin.AbstractPlugin;
import com.ralvilia.core.session.SessionsManager;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

public class ResultsTable extends JTable implements FilterableTable {

    private final List<ResultColumn> columns;
    private final List<UrlDownloadJob> jobs = new ArrayList<UrlDownloadJob>();
    private final Model model = new Model();
    private final TableRowSorter<Model> sorter = new TableRowSorter<Model>(model);

    /** widths pair with columns by index; a width of 0 hides the column. */
    public ResultsTable(List<ResultColumn> columns, List<Float> widths) {
        this.columns = columns;
        setModel(model);
        setRowSorter(sorter);
        setRowHeight(24);
        for (int i = 0; i < columns.size(); i++) {
            TableColumn column = getColumnModel().getColumn(i);
            int width = Math.round(widths.get(i) * 10);
            column.setPreferredWidth(width);
            if (width == 0) {
                column.setMinWidth(0);
                column.setMaxWidth(0);
            }
        }
    }

    /** Reloads the rows from the session's job list. */
    public void refresh() {
        jobs.clear();
        for (Job job : SessionsManager.getInstance().getSession().getJobList().getJobs()) {
            jobs.add((UrlDownloadJob) job);
        }
        model.fireTableDataChanged();
    }

    public UrlDownloadJob getSelectedJob() {
        int row = isEditing() ? getEditingRow() : getSelectedRow();
        return row < 0 ? null : jobs.get(convertRowIndexToModel(row));
    }

    public void applyFilter(FilterRule rule) {
        if (rule == null) {
            sorter.setRowFilter(null);
            return;
        }
        final Pattern pattern = Pattern.compile(rule.getRegex());
        final boolean include = rule.getAction() == FilterAction.INCLUDE;
        final FilterRule r = rule;
        sorter.setRowFilter(new RowFilter<Model, Integer>() {
            public boolean include(Entry<? extends Model, ? extends Integer> entry) {
                String value = filterValue(jobs.get(entry.getIdentifier()), r);
                return pattern.matcher(value).find() == include;
            }
        });
    }

    private static String filterValue(UrlDownloadJob job, FilterRule rule) {
        switch (rule.getColumn()) {
            case STATUS:
                HttpMetadata metadata = (HttpMetadata) job.getMetadata();
                return metadata == null ? "" : metadata.getStatusLine();
            case PARENT_ID:
                return String.valueOf(job.getParentId());
            default:
                StringBuilder codes = new StringBuilder();
                for (AbstractPlugin plugin : PluginsManager.getInstance().getPlugins().values()) {
                    codes.append(plugin.getProcessResultString(job));
                }
                return codes.toString();
        }
    }

    private class Model extends AbstractTableModel {

        public int getRowCount() {
            return jobs.size();
        }

        public int getColumnCount() {
            return columns.size();
        }

        public String getColumnName(int column) {
            return columns.get(column).getTitle();
        }

        public Class getColumnClass(int column) {
            return columns.get(column).getValueClass();
        }

        /** Cells of a column with its own value class (e.g. icon buttons) take clicks. */
        public boolean isCellEditable(int row, int column) {
            return columns.get(column).getValueClass() != String.class;
        }

        public Object getValueAt(int row, int column) {
            return columns.get(column).getValue(jobs.get(row), row);
        }
    }
}
