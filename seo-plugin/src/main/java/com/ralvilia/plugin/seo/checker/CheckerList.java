/*
 * Runs one download's SEO checks over parsed page data. setHtmlData should be called before
 * runChecks, which passes the held data, null if unset, to every checker. runChecks works in two
 * passes: first each checker gets the package-wide OverallStats and runs its check, then every
 * result is added to the job's stats.
 */
package com.ralvilia.plugin.seo.checker;

import com.ralvilia.plugin.seo.analysis.ExternalLinksChecker;
import com.ralvilia.plugin.seo.analysis.H1Checker;
import com.ralvilia.plugin.seo.analysis.H2Checker;
import com.ralvilia.plugin.seo.analysis.ImgTagChecker;
import com.ralvilia.plugin.seo.analysis.InlinksChecker;
import com.ralvilia.plugin.seo.analysis.InternalLinksChecker;
import com.ralvilia.plugin.seo.analysis.LinkChecker;
import com.ralvilia.plugin.seo.analysis.LinksChecker;
import com.ralvilia.plugin.seo.analysis.MetaDescriptionChecker;
import com.ralvilia.plugin.seo.analysis.OutlinksChecker;
import com.ralvilia.plugin.seo.analysis.PageTitleChecker;
import com.ralvilia.plugin.seo.stats.JobSeoStats;
import com.ralvilia.plugin.seo.stats.OverallStats;
import com.narrowteq.util.html.parser.HtmlData;

import de.phleisch.app.itsucks.io.http.impl.HttpMetadata;
import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.util.Arrays;
import java.util.List;

/**
 * The checks of one download, in the order their codes are listed. LinksChecker fills the four
 * link checkers' results, so it runs before their results are added.
 */
public class CheckerList {

    private final List<BaseChecker> checkers;

    private HtmlData htmlData;

    public CheckerList(UrlDownloadJob job, HttpMetadata metadata) {
        // These four are kept as locals so the same instances go to LinksChecker and into the
        // list; separate instances would leave the listed results unfilled.
        BaseChecker inlinks = new InlinksChecker();
        BaseChecker outlinks = new OutlinksChecker();
        BaseChecker internalLinks = new InternalLinksChecker();
        BaseChecker externalLinks = new ExternalLinksChecker();
        // Arrays.asList gives a fixed-size list of eleven checkers. Its order is both the run
        // order and the order in which results are collected.
        checkers = Arrays.asList(new LinkChecker(), new PageTitleChecker(),
                new MetaDescriptionChecker(), new H1Checker(), new H2Checker(), new ImgTagChecker(),
                new LinksChecker(metadata.getContentType(), job, inlinks, outlinks, internalLinks, externalLinks),
                inlinks, outlinks, internalLinks, externalLinks);
    }

    public void setHtmlData(HtmlData htmlData) {
        this.htmlData = htmlData;
    }

    /**
     * Runs every check against the package totals, then adds each result to the job's stats.
     */
    public void runChecks(JobSeoStats jobStats) {
        // All checkers share the parent package's totals, so warnings from every page add to the
        // same counts.
        OverallStats stats = jobStats.getParent().getOverallStats();
        for (BaseChecker checker : checkers) {
            // Stats must be set before check, because addProperty increments them for warning
            // statuses.
            checker.setStats(stats);
            checker.check(htmlData);
        }
        // Results are collected only after every check has run, so results that LinksChecker fills
        // in for later checkers are complete.
        for (BaseChecker checker : checkers) {
            jobStats.add(checker.getResult());
        }
    }
}
