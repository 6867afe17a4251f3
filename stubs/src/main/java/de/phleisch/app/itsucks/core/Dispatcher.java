// Stand-in for the crawler engine's dispatcher: crawls same-host pages from a start URL over
// HTTP, bounded in pages and depth, fills the session's link graph and statistics, sends each
// download through the registered plug-ins' data processors, and fires the start/finish events.
package de.phleisch.app.itsucks.core;

import com.app.base.control.ControlRegistry;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.darcy.core.job.statistics.StatisticsMonitor;
import com.narrowteq.util.UrlUtils;
import com.ralvilia.core.PluginsManager;
import com.ralvilia.core.plugin.AbstractPlugin;
import com.ralvilia.core.plugin.PluginDataProcessor;
import com.ralvilia.core.session.JobPackageSession;

import de.phleisch.app.itsucks.event.dispatcher.DispatcherEvent;
import de.phleisch.app.itsucks.event.impl.CoreEvents;
import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.Job;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;
import de.phleisch.app.itsucks.processing.DataChunk;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.HTMLElementName;
import net.htmlparser.jericho.Source;

public class Dispatcher {

    private final String id;
    private final int maxPages;
    private final int maxDepth;
    private final JobPackageSession session;
    private Consumer<UrlDownloadJob> jobListener = job -> { };
    private long nextJobId = 1;

    public Dispatcher(String id, int maxPages, int maxDepth) {
        this.id = id;
        this.maxPages = maxPages;
        this.maxDepth = maxDepth;
        this.session = new JobPackageSession(id, id);
    }

    public String getId() {
        return id;
    }

    public JobPackageSession getSession() {
        return session;
    }

    /** Called after each download has gone through the data processors. */
    public void setJobListener(Consumer<UrlDownloadJob> jobListener) {
        this.jobListener = jobListener;
    }

    public void run(URL start) {
        JobPackageStatistics statistics = session.getStatistics();
        StatisticsMonitor.getInstance().setJobPackageStatistics(statistics);
        session.getInitialDomains().add(UrlUtils.getBaseDomain(start));
        statistics.setStartTime(System.currentTimeMillis());

        Deque<UrlDownloadJob> queue = new ArrayDeque<UrlDownloadJob>();
        Set<String> seen = new HashSet<String>();
        seen.add(start.toString());
        queue.add(newJob(start, 0, 0));
        ControlRegistry.getController().fireEvent(new DispatcherEvent(CoreEvents.EVENT_DISPATCHER_START, this));

        while (!queue.isEmpty()) {
            UrlDownloadJob job = queue.poll();
            byte[] body = download(job);
            HttpMetadata metadata = (HttpMetadata) job.getMetadata();
            if (metadata != null && metadata.getContentType() != null && metadata.getContentType().isHtml()) {
                for (URL link : links(job.getUrl(), body)) {
                    session.getUrlGraph().addLink(job.getUrl(), link);
                    if (link.getHost().equalsIgnoreCase(start.getHost()) && job.getDepth() < maxDepth
                            && seen.size() < maxPages && seen.add(link.toString())) {
                        queue.add(newJob(link, job.getId(), job.getDepth() + 1));
                    }
                }
            }
            processData(job, body);
            statistics.setDuration(System.currentTimeMillis() - statistics.getStartTime());
            jobListener.accept(job);
        }
        ControlRegistry.getController().fireEvent(new DispatcherEvent(CoreEvents.EVENT_DISPATCHER_FINISH, this));
    }

    private UrlDownloadJob newJob(URL url, long parentId, int depth) {
        UrlDownloadJob job = new UrlDownloadJob(url, id, id);
        job.setId(nextJobId++);
        job.setParentId(parentId);
        job.setDepth(depth);
        session.getJobList().add(job);
        return job;
    }

    /** Fetches the URL without following redirects; the body is kept only for text content. */
    private byte[] download(UrlDownloadJob job) {
        job.setState(Job.STATE_IN_PROGRESS);
        try {
            HttpURLConnection c = (HttpURLConnection) job.getUrl().openConnection();
            c.setInstanceFollowRedirects(false);
            c.setConnectTimeout(10000);
            c.setReadTimeout(20000);
            int code = c.getResponseCode();
            String reason = c.getResponseMessage();
            HttpMetadata metadata = new HttpMetadata(code, code + " " + (reason == null ? "" : reason), c.getContentType());
            job.getDataRetriever().setMetadata(metadata);
            byte[] body = new byte[0];
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            if (in != null) {
                try (InputStream is = in) {
                    body = is.readAllBytes();
                }
            }
            if (code >= 300 && code < 400 && c.getHeaderField("Location") != null) {
                session.getUrlGraph().addLink(job.getUrl(), new URL(job.getUrl(), c.getHeaderField("Location")));
            }
            job.getDataRetriever().setSize(body.length);
            session.getStatistics().addDownload(body.length);
            job.setState(Job.STATE_FINISHED);
            return body;
        } catch (Exception e) {
            job.setState(Job.STATE_ERROR);
            return new byte[0];
        }
    }

    private static Set<URL> links(URL page, byte[] body) {
        Set<URL> links = new java.util.LinkedHashSet<URL>();
        Source source = new Source(new String(body, java.nio.charset.StandardCharsets.UTF_8));
        for (Element a : source.getAllElements(HTMLElementName.A)) {
            String href = a.getAttributeValue("href");
            try {
                URL url = new URL(page, href.trim());
                if (url.getProtocol().startsWith("http")) {
                    links.add(new URL(url.getProtocol(), url.getHost(), url.getPort(), url.getFile()));
                }
            } catch (Exception e) {
                // no href, or not a URL
            }
        }
        return links;
    }

    /** As the engine does it: a new processor per download, then supports, init, process. */
    private static void processData(UrlDownloadJob job, byte[] body) {
        if (job.getMetadata() == null) {
            return;
        }
        for (AbstractPlugin plugin : PluginsManager.getInstance().getPlugins().values()) {
            try {
                PluginDataProcessor processor = (PluginDataProcessor) plugin.getMetadata()
                        .getDataProcessorClass().getDeclaredConstructor().newInstance();
                if (processor.supports(job)) {
                    processor.init();
                    processor.process(new DataChunk(body));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
