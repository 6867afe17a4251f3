// Stand-in for the crawler engine's download metadata base.
package de.phleisch.app.itsucks.io;

public class Metadata {
}
