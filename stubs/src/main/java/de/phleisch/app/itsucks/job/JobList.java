// Stand-in for the crawler engine's job list of one package.
package de.phleisch.app.itsucks.job;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JobList {

    private final List<Job> jobs = new CopyOnWriteArrayList<Job>();

    public void add(Job job) {
        jobs.add(job);
    }

    public List<Job> getJobs() {
        return jobs;
    }

    public Job getFirstJob() {
        return jobs.isEmpty() ? null : jobs.get(0);
    }
}
