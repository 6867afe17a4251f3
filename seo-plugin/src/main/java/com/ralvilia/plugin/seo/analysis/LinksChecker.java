/*
 * Hands a page's link lists to four other checkers instead of filling its own result. check reads
 * the current session's initial domains and URL graph, looks up the page by its download job's
 * URL, and splits the page's outgoing references into internal and external by base domain. Each
 * of the four checkers passed to the constructor then receives one Value entry listing its share.
 * External links are also registered as link endpoints in the shared stats, together with the
 * download job's id.
 */
package com.ralvilia.plugin.seo.analysis;

import com.ralvilia.core.session.SessionsManager;
import com.ralvilia.plugin.seo.checker.BaseChecker;
import com.ralvilia.plugin.seo.stats.CheckerResultProperty;
import com.ralvilia.plugin.seo.stats.Status;
import com.narrowteq.darcy.core.UrlGraph;
import com.narrowteq.darcy.core.UrlReference;
import com.narrowteq.util.UrlUtils;
import com.narrowteq.util.html.parser.HtmlData;

import de.phleisch.app.itsucks.io.http.contenttypes.HttpContentType;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *  Reads the page's links from the session's URL graph and hands them
 *  to the related checkers.
 * 
 */
public class LinksChecker extends BaseChecker {

    private static final Log log = LogFactory.getLog(LinksChecker.class);

    private static final String label = "Links";
    private final boolean html;
    private final UrlDownloadJob downloadJob;
    /**
     * Receives the set returned by getCUrl for the page URL. The other three checkers receive all
     * children, the internal children and the external children.
     */
    private final BaseChecker selfChecker;
    private final BaseChecker childrenChecker;
    private final BaseChecker internalChecker;
    private final BaseChecker externalChecker;

    public LinksChecker(HttpContentType contentType, UrlDownloadJob downloadJob,
            BaseChecker self, BaseChecker children,
            BaseChecker internal, BaseChecker external) {

        this.downloadJob = downloadJob;

        this.selfChecker = self;
        this.childrenChecker = children;
        this.internalChecker = internal;
        this.externalChecker = external;

        // False when the content type is null or not HTML; such pages then get empty child lists.
        html = contentType != null && contentType.isHtml();
    }

    @Override
    public void run() {
    }

    @Override
    public void check(HtmlData data) {
        try {
            // Any exception is logged with its message only and is not rethrown. A failure partway
            // through can therefore leave some of the four checkers without their Value entry.
            analyzeLinks();
        } catch (Exception e) {
            log.error("Cannot process page links: " + e.getMessage());
        }
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public String getDescription() {
        return "SEO analysis of the links specified by this page.";
    }

    private void analyzeLinks() {
        // Both values come from the session held by the SessionsManager singleton at the time
        // check runs.
        Set<String> initialDomains = SessionsManager.getInstance().getSession().getInitialDomains();
        UrlGraph urlGraph = SessionsManager.getInstance().getSession().getUrlGraph();

        URL cUrl = this.downloadJob.getUrl();

        List<URL> internalChildren = new ArrayList<URL>();
        List<URL> externalChildren = new ArrayList<URL>();

        // Filled regardless of content type, while the child lists stay empty unless the page is
        // HTML. All four Value properties below are added in either case.
        Set<UrlReference> parents = urlGraph.getCUrl(cUrl);
        List<URL> children = new ArrayList<URL>();

        if (html) {
            Set<UrlReference> childRefs = urlGraph.getChildren(cUrl);
            for (UrlReference ref : childRefs) {
                URL refUrl = ref.getUrl();

                children.add(refUrl);

                // A child is internal only when its base domain appears in the session's initial
                // domains; every other child is external.
                if (initialDomains.contains(UrlUtils.getBaseDomain(refUrl))) {
                    internalChildren.add(refUrl);
                } else {
                    externalChildren.add(refUrl);
                    this.stats.getLinkEndpoints().add(refUrl, true, this.downloadJob.getId());
                }
            }
        }

        // Self
        {
            // Each block adds the property to the target checker's result before setting its
            // messages, the same order the page checkers use for their own Value entries.
            CheckerResultProperty p = new CheckerResultProperty("Value", Status.TITLE_VALUE);
            selfChecker.getResult().add(p);
            p.setMessages(parents);
        }
        // Children
        {
            CheckerResultProperty p = new CheckerResultProperty("Value", Status.TITLE_VALUE);
            childrenChecker.getResult().add(p);
            p.setMessages(children);
        }
        // Internal
        {
            CheckerResultProperty p = new CheckerResultProperty("Value", Status.TITLE_VALUE);
            internalChecker.getResult().add(p);
            p.setMessages(internalChildren);
        }
        // External
        {
            CheckerResultProperty p = new CheckerResultProperty("Value", Status.TITLE_VALUE);
            externalChecker.getResult().add(p);
            p.setMessages(externalChildren);
        }


    }
}
