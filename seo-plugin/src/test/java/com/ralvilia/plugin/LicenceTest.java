/*
 * Checks that the plugin stays in trial mode in three cases: with no licence, with a file that is
 * not a licence, and when an invalid licence is saved, which must throw. It then checks that the
 * overview's first split button stays disabled after the dispatcher-finish event.
 */
package com.ralvilia.plugin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alee.extended.button.WebSplitButton;
import com.ralvilia.core.Chains;
import com.ralvilia.core.LmException;
import com.ralvilia.core.plugin.Plugin.UiComponent;
import com.ralvilia.plugin.license.LicenseChecker;
import com.ralvilia.plugin.seo.SwingTrees;
import com.ralvilia.plugin.seo.overview.SeoOverviewPanel;

import de.phleisch.app.itsucks.event.impl.CoreEvents;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenceTest {

    @Test
    void withoutALicenceOrWithAFileThatIsNotOneThePluginStaysInTrial(@TempDir Path work) throws Exception {
        // Set before the plugin is created, so it looks for its licence in an empty temporary
        // directory.
        System.setProperty("app.workdir", work.toString());
        SEOPPlugin plugin = new SEOPPlugin();
        plugin.init();
        assertFalse(Chains.instance.isFree(1301));

        File fake = work.resolve("license").toFile();
        // The junk is saved under the name "license" and reload is called, so the checker reads a
        // file it must reject.
        Files.writeString(fake.toPath(), "0123456789not a licence at all");
        plugin.reload();
        assertFalse(Chains.instance.isFree(1301));
        assertFalse(Chains.instance.isFree(1302));

        File other = work.resolve("other.lic").toFile();
        Files.writeString(other.toPath(), "0123456789bm90IGEgbGljZW5jZQ==");
        // saveLicense must refuse a second invalid file with LmException instead of accepting it.
        assertThrows(LmException.class, () -> new LicenseChecker().saveLicense(other));

        SeoOverviewPanel overview = (SeoOverviewPanel) plugin.getUiComponent(UiComponent.OVERALL_PANEL);
        overview.processEvent(CoreEvents.EVENT_DISPATCHER_FINISH);
        // In trial mode the first WebSplitButton found in tree order must be disabled.
        assertFalse(SwingTrees.all(overview, WebSplitButton.class).get(0).isEnabled());
    }
}
