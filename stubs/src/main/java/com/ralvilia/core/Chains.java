// Stand-in for the host program's feature ranges: a feature is free only inside a range that setChain set and resetChain did not clear.
package com.ralvilia.core;

import java.util.ArrayList;
import java.util.List;

public final class Chains {

    public static final Chains instance = new Chains();

    private final List<int[]> ranges = new ArrayList<int[]>();

    private Chains() {
    }

    public synchronized boolean isFree(int id) {
        for (int[] r : ranges) {
            if (r[0] <= id && id <= r[1]) {
                return true;
            }
        }
        return false;
    }

    public synchronized void setChain(int from, int to) {
        ranges.add(new int[] {from, to});
    }

    public synchronized void resetChain(int from, int to) {
        ranges.removeIf(r -> r[0] >= from && r[1] <= to);
    }
}
