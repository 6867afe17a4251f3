// Stand-in for the host program's start: loads the SEO plug-in, opens the main window with its
// panels, then crawls a start URL (or opens a saved session) as the host does.
package com.host.app;

import com.app.base.control.ControlRegistry;
import com.crawler.app.gui.content.results.ResultsController;
import com.crawler.app.gui.content.results.table.ResultsTable;
import com.crawler.app.gui.content.results.table.panel.ResultsTablePanel;
import com.crawler.app.preview.PreviewProxy;
import com.desktop.app.TableRegistry;
import com.desktop.app.gui.main.panels.base.PluginPanel;
import com.host.app.gui.main.MainWindow;
import com.host.app.pagespeed.PageSpeedServer;
import com.ralvilia.app.env.AppEnvironment;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.XStreamEngine;
import com.ralvilia.core.plugin.AbstractPlugin;
import com.ralvilia.core.plugin.Plugin.UiComponent;
import com.ralvilia.core.session.JobPackageSession;
import com.ralvilia.core.session.SessionsManager;
import com.ralvilia.core.ui.JobDetailsPanel;

import de.phleisch.app.itsucks.core.Dispatcher;
import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public final class HostStart {

    private static final String USAGE = "usage: HostStart START_URL [--pages N] [--depth N] [--save FILE] [--license FILE]"
            + " | --open FILE [--license FILE]";

    private HostStart() {
    }

    public static void main(String[] args) throws Exception {
        String start = null;
        File save = null;
        File open = null;
        File license = null;
        int pages = 100;
        int depth = 5;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--save": save = new File(args[++i]); break;
                case "--open": open = new File(args[++i]); break;
                case "--license": license = new File(args[++i]); break;
                case "--pages": pages = Integer.parseInt(args[++i]); break;
                case "--depth": depth = Integer.parseInt(args[++i]); break;
                default: start = args[i];
            }
        }
        if ((start == null) == (open == null)) {
            System.err.println(USAGE);
            System.exit(2);
        }
        if (license != null) {
            AppEnvironment.getGlobalWorkDirectory().mkdirs();
            Files.copy(license.toPath(), new File(AppEnvironment.getGlobalWorkDirectory(), "license").toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }

        AbstractPlugin plugin = (AbstractPlugin) Class.forName("com.ralvilia.plugin.SEOPPlugin")
                .getDeclaredConstructor().newInstance();
        PluginsManager.getInstance().register(plugin);
        plugin.init();
        plugin.applicationStart();
        if (license != null) {
            plugin.reload();
        }

        JobPackageSession session = open == null ? null : (JobPackageSession) XStreamEngine.get().open(open);
        URL url = start == null ? null : new URL(start);
        String packageId = session == null ? url.getHost() : session.getJpSessionId();
        Dispatcher dispatcher = session == null ? new Dispatcher(packageId, pages, depth) : null;
        SessionsManager.getInstance().setSession(session == null ? dispatcher.getSession() : session);
        if (session != null) {
            plugin.load(session);
        }

        PluginPanel overview = (PluginPanel) plugin.getUiComponent(UiComponent.OVERALL_PANEL);
        ControlRegistry.getController().addEventObserver(overview);
        JobDetailsPanel details = (JobDetailsPanel) plugin.getUiComponent(UiComponent.DETAILS_PANEL);
        ResultsTablePanel statusPanel = (ResultsTablePanel) plugin.getStatusPanel(new ResultsController(details), new PreviewProxy());
        ResultsTable table = statusPanel.table;
        TableRegistry.tables.put(packageId, table);
        table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && table.getSelectedJob() != null) {
                details.update(table.getSelectedJob());
            }
        });
        JPanel processes = new JPanel();
        processes.setLayout(new BoxLayout(processes, BoxLayout.PAGE_AXIS));
        for (Object panel : plugin.getThirdPartyProcesses(packageId).values()) {
            processes.add((Component) panel);
        }

        SwingUtilities.invokeAndWait(() -> {
            MainWindow window = MainWindow.getInstance();
            window.setTitle(String.valueOf(plugin.getCustomValues().get("applicationNameVersion")));
            JTabbedPane tabs = new JTabbedPane();
            tabs.addTab("SEO Check", statusPanel);
            window.setTable(tabs, statusPanel);
            JPanel center = new JPanel(new BorderLayout());
            center.add(tabs, BorderLayout.CENTER);
            center.add(processes, BorderLayout.SOUTH);
            details.setPreferredSize(new Dimension(380, 0));
            JPanel side = new JPanel(new BorderLayout());
            side.add(overview, BorderLayout.NORTH);
            window.add(side, BorderLayout.WEST);
            window.add(center, BorderLayout.CENTER);
            window.add(details, BorderLayout.EAST);
            window.addComponentListener(new ComponentAdapter() {
                public void componentResized(ComponentEvent e) {
                    overview.xResizeHeight(side, 0);
                }
            });
            window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            window.setSize(1400, 850);
            window.setVisible(true);
            overview.setJobPackageId(packageId);
            table.refresh();
            overview.update();
        });
        if (System.getProperty("pagespeed.rootUrl") == null) {
            System.setProperty("pagespeed.rootUrl", PageSpeedServer.start());
        }
        if (session != null) {
            return;
        }
        dispatcher.setJobListener(job -> {
            HttpMetadata metadata = (HttpMetadata) job.getMetadata();
            System.out.println(job.getUrl() + "  " + (metadata == null ? "(no response)" : metadata.getStatusLine())
                    + "  " + plugin.getProcessResultString(job));
            try {
                SwingUtilities.invokeAndWait(() -> {
                    table.refresh();
                    overview.onStatisticsUpdated(dispatcher.getSession().getStatistics());
                    overview.update();
                });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        File saveFile = save;
        new Thread(() -> {
            dispatcher.run(url);
            if (saveFile != null) {
                try {
                    XStreamEngine.get().save(dispatcher.getSession(), saveFile);
                    System.out.println("Session saved to " + saveFile);
                } catch (Exception e) {
                    System.err.println("Cannot save the session: " + e);
                }
            }
        }, "crawl").start();
    }
}
